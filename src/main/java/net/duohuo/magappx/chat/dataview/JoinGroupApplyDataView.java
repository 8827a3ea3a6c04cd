/*
 * Shows one request to join a group: the applicant's avatar, optional certification badge, name
 * and reason, plus an agree button whose look depends on the request status. Agreeing or deleting
 * posts the request id to the server. When agree succeeds, the bean is marked with status 2 and
 * the view is asked to refresh. When delete succeeds, the swipe menu closes and the row is removed
 * from the adapter. Both handlers read the request through getData.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView extends DataView<GroupApplyBean> {

    public JoinGroupApplyDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_join_group_apply,null));
    }

    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.tv_agree)
    Button agreeV;
    @BindView(R.id.tvDelete)
    TextView deleteV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @Override
    public void bindView(GroupApplyBean groupApplyBean) {
        avatarV.loadView(groupApplyBean.getHead(), R.drawable.default_avatar, true);
        // A null or empty cert URL hides the badge. The other branch restores VISIBLE in case an
        // earlier bind hid it.
        if (TextUtils.isEmpty(groupApplyBean.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(groupApplyBean.getCertPicUrl(), R.color.image_def);
        }

        nameV.setText(groupApplyBean.getName());
        contentV.setText(groupApplyBean.getReason());
        // Only status 0 counts as pending. Any other value, including the 2 set after a successful
        // agree, shows the grey agreed label and turns clicking off.
        if (groupApplyBean.getStatus() == 0) {
            agreeV.setBackgroundResource(R.drawable.btn_round_link_n);
            agreeV.setTextColor(getContext().getResources().getColor(R.color.white));
            agreeV.setGravity(Gravity.CENTER);
            agreeV.setText("同意");
            // Clickability is set in both branches because the same view may be rebound with a
            // different status.
            agreeV.setClickable(true);
        } else {
            agreeV.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            agreeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            // The agreed text sits right-aligned on a transparent background, unlike the centered
            // pending button.
            agreeV.setGravity(Gravity.RIGHT | Gravity.CENTER);
            agreeV.setText("已同意");
            agreeV.setClickable(false);

        }
    }

    @OnClick(R.id.tv_agree)
    public void agreeClick(View view) {
        Net net = Net.url("https://app.forum.example/mag/easemob/ChatGroups/agreedApplyJoinMember");
        // The request's own id, not a user or group id, identifies what the server should accept.
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The status is changed locally instead of reloading the list. With status 2,
                    // a rebind takes the agreed branch of bindView.
                    getData().setStatus(2);
                    notifyChange();
                }
            }
        });

    }

    @OnClick(R.id.tvDelete)
    public void deleteClick(View view) {
        Net net = Net.url("https://app.forum.example/mag/easemob/ChatGroups/deleteApplyJoinMember");
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the request stays listed and the swipe menu stays open.
                if (result.success()) {
                    swipeMenuLayoutV.quickClose();
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });

    }
}
