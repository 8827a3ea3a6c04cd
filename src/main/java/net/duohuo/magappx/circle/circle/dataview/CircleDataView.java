/*
 * Shows one circle row from a CircleItem: icon, name, description, a join toggle and a new-message
 * dot. Tapping the row opens the item's link and clears the dot. Tapping the add or exit button
 * posts a follow or unfollow request once login succeeds, and flips the local joined flag. Both
 * paths call notifyChange, so the row is drawn again from the changed item.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CircleDataView extends DataView<CircleItem> {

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

    @ClickAlpha
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;

    public CircleDataView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null));
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.loadView(data.getIconSmall(), net.duohuo.magapp.R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context,5));
        nameV.setText(data.getName());
        desV.setText(data.getSimpledes());
        addV.setImageResource(data.isjoined() ? net.duohuo.magapp.R.drawable.btn_added_circle : net.duohuo.magapp.R.drawable.btn_add_circle);
        // The add button is hidden for items whose id is zero or negative, so only rows with a
        // positive circle id offer following.
        addV.setVisibility(data.getId() > 0 ? View.VISIBLE : View.GONE);
        msgDotV.setVisibility(data.isHasNewMsg() ? View.VISIBLE : View.GONE );
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A row without a link does nothing on tap and keeps its message dot.
        if (TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        // The dot is cleared only after navigation has started, and notifyChange re-runs bindView
        // to hide it.
        getData().setHasNewMsg(false);
        notifyChange();
    }
    @OnClick({R.id.add,net.duohuo.magapp.R.id.exit})
    public void addClick(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack(){

            @Override
            public void onLogin() {
                // The current joined flag picks the endpoint: true unfollows and false follows.
                Net net = Net.url(getData().joined
                        ? "https://app.forum.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://app.forum.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getId());
                net.post(new Task<Result>(){
                    @Override
                    public void onResult(Result result) {
                        // Other listeners learn of the change through a bare circle_join_change
                        // event, fired once the server replies.
                        Ioc.get(EventBus.class).fireEvent("circle_join_change");
                    }
                });
                // The flag flips right after the post is issued, without waiting for onResult, so
                // bindView shows the other button image at once.
                getData().joined = !getData().joined;
                notifyChange();
            }
        });
    }
}
