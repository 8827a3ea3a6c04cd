/*
 * Binds a UserAuthenticationHeadItem into user_authentication_head: its icon, with the image_def
 * colour as placeholder, and its name. It has no click handling and reads no adapter values.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;

/**
 * Head of 我的认证: the certification the user shows now.
 */
public class UserAuthenticationHeadView extends DataView<UserAuthenticationHeadItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    public UserAuthenticationHeadView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_authentication_head, null));
    }

    @Override
    public void bindView(UserAuthenticationHeadItem cert) {
        iconV.loadView(cert.icon, R.color.image_def);
        nameV.setText(cert.name);
    }
}
