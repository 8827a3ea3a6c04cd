/*
 * Lists one certification of the user, with the check mark on the row whose certId equals the
 * adapter's myCertId value. A tap posts that row's certId to API.User.changeCurrentCert and, on
 * success, refreshes the whole DataPageAdapter so the check moves. A failed post changes nothing
 * and shows no message.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

/**
 * A certification of the user, checked when it is the one shown (the adapter's "myCertId"); a tap
 * shows it instead and reloads the list.
 */
public class UserAuthenticationDataView extends DataView<UserAuthenticationItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.check)
    ImageView checkV;

    public UserAuthenticationDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_authentication_item, null));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url(API.User.changeCurrentCert);
                net.param("cert_id", getData().certId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The adapter is cast to DataPageAdapter, so this view must sit in a list
                        // backed by one.
                        if (result.success()) {
                            ((DataPageAdapter) getAdapter()).refresh();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void bindView(UserAuthenticationItem cert) {
        iconV.loadView(cert.icon, R.color.image_def);
        nameV.setText(cert.name);
        desV.setText(cert.des);
        // A null certId never matches, and INVISIBLE rather than GONE keeps the check's space, so
        // checked and unchecked rows keep the same layout.
        checkV.setVisibility(cert.certId != null && cert.certId.equals(get("myCertId")) ? View.VISIBLE : View.INVISIBLE);
    }
}
