/*
 * Shows one circle row: bindView copies a CircleItem's icon, name, short description, join state
 * and new-message flag into the row's views. Tapping the row opens the item's link and clears its
 * new-message flag. Tapping add or exit runs the same handler: after login it posts a follow or
 * unfollow request keyed by the circle id and flips the item's joined flag. Both click paths
 * change the shared CircleItem and then call notifyChange.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class JoinCircleDataView extends DataView<CircleItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDotV;

    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;

    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitV;

    @BindView(net.duohuo.magapp.R.id.item_view)
    @ClickAlpha
    View itemV;

    public JoinCircleDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null);
        setView(v);
    }


    @Override
    public void bindView(CircleItem item) {
        if (item == null){
            return;
        }
        iconV.loadView(item.getIconSmall(), net.duohuo.magapp.R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context, 5));
        nameV.setText(item.getName());
        desV.setText(item.getSimpledes());

        // Once joined, the add button is hidden and the exit button is shown.
        addV.setVisibility(item.isjoined() ? View.GONE : View.VISIBLE);
        exitV.setVisibility(item.isjoined() ? View.VISIBLE : View.GONE);
        msgDotV.setVisibility(item.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // With no link nothing happens, so hasNewMsg stays set and the dot stays visible.
        if (TextUtils.isEmpty(getData().getLink())){
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        getData().setHasNewMsg(false);
        notifyChange();
    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick(){
        // The context must be an Activity here or the cast throws ClassCastException; the request
        // is sent only once afterLogin calls onLogin.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen from the current flag: joined true selects the
                // cancel-attention call, false the attention call, so a joined circle sends a
                // cancel request.
                Net net = Net.url(getData().joined ? "https://server.example/mag/circle/v1/show/circleCancleAttention" : "https://server.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // circle_join_change is fired only from this reply callback, so other
                        // listeners hear of the change after the request returns.
                        Ioc.get(EventBus.class).fireEvent("circle_join_change");
                    }
                });
                // The flag flips right after post is called, before any reply arrives, so the add
                // and exit buttons swap at once; the endpoint above was already picked from the
                // old value.
                getData().joined = !getData().joined;
                notifyChange();
            }
        });
    }
}
