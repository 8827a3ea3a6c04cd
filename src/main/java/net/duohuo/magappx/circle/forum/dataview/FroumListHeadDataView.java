/*
 * Fills the header of a circle's post list from a ThreadCircle: icon, name, info text, an optional
 * short description, a join button, up to three moderator avatars and up to four member avatars.
 * bindView runs after the constructor has inflated the layout and ButterKnife has filled the
 * annotated fields, and it reads getMember().get(0) for both avatar rows. Tapping the member area
 * opens the circle's member screen. Tapping the join button, once UserApi reports a login, posts a
 * join or leave request and flips the local joined flag on success.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.main.login.UserApi;

public class FroumListHeadDataView extends DataView<ThreadCircle> {
    @BindView(R.id.store_name)
    TextView title;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView icon;
    @BindView(R.id.leav)
    FrescoImageView leav;
    @BindView(R.id.infor)
    TextView inforV;
    @BindView(R.id.is_add)
    TextView isAdd;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.moderators_view)
    View moderatorsView;

    @BindView(R.id.active_user)
    View activeUserView;

    @BindView(R.id.moderators_count)
    TextView moderatorsCount;

    /**
     * Fixed-size arrays; bindView shows only as many entries as there are moderators or fans and
     * hides the rest.
     */
    @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3})
    FrescoImageView[] userHead;

    @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4})
    FrescoImageView[] head;

    public FroumListHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.fourm_head_view, null);
        setView(view);
    }

    @Override
    public void bindView(final ThreadCircle threadCircle) {
        // An id of 0 hides the join button entirely; the joined or not-joined styling below is
        // still applied to it but not seen.
        if (threadCircle.getId() == 0) {
            isAdd.setVisibility(View.GONE);
        } else {
            isAdd.setVisibility(View.VISIBLE);
        }
        icon.loadView(threadCircle.getIcon(), R.color.image_def);
        title.setText(threadCircle.getName());
        leav.setVisibility(View.GONE);
        inforV.setText(threadCircle.getInfo());
        des.setVisibility(TextUtils.isEmpty(threadCircle.getSimpleDes()) ? View.GONE : View.VISIBLE);
        des.setText(threadCircle.getSimpleDes());
        if (threadCircle.isJoined()) {
            isAdd.setText("已加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
            isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
        } else {
            isAdd.setText("加入");
            isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            isAdd.setBackgroundResource(R.drawable.bg_round_link);
        }

        // Both avatar sections read only the first element of the member list.
        if (threadCircle.getMember().get(0) != null && threadCircle.getMember().get(0).getModerators() != null && threadCircle.getMember().get(0).getModerators().size() > 0) {
            List<ThreadCircle.Member.Moderators> moderators = threadCircle.getMember().get(0).getModerators();
            // Caps the moderator heads at three. For example, five moderators give count 3, all
            // three heads shown and the text "5"; one moderator gives count 1, hides heads 2 and
            // 3, and shows that moderator's name instead of a number.
            int count = moderators.size() > 3 ? 3 : moderators.size();
            moderatorsView.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                userHead[i].setVisibility(View.VISIBLE);
                userHead[i].loadView(moderators.get(i).getHead(), R.color.image_def, true);
            }
            for (int i = count; i < userHead.length; i++) {
                userHead[i].setVisibility(View.GONE);
            }
            if (moderators.size() == 1) {
                moderatorsCount.setText(moderators.get(0).getName());
            } else {
                moderatorsCount.setText(moderators.size() + "");
            }
            // With moderators shown, the member area drops its horizontal padding; without them it
            // gets 10 dp on all four sides, converted to pixels for the screen density.
            activeUserView.setPadding(0, IUtil.dip2px(context, 10), 0, IUtil.dip2px(context, 10));
        } else {
            moderatorsView.setVisibility(View.GONE);
            activeUserView.setPadding(IUtil.dip2px(context, 10), IUtil.dip2px(context, 10), IUtil.dip2px(context, 10), IUtil.dip2px(context, 10));
        }
        List<ThreadCircle.Member.FansList> fansLists = threadCircle.getMember().get(0) != null ? threadCircle.getMember().get(0).getFansList() : null;
        if (fansLists != null) {
            // Same capping as above with four slots; for example, two fans show head[0] and
            // head[1] and hide head[2] and head[3].
            int count = (threadCircle.getMember().get(0).getFansList().size() > 4) ? 4 : threadCircle.getMember().get(0).getFansList().size();
            for (int i = 0; i < count; i++) {
                head[i].loadView(fansLists.get(i).getHead(), R.drawable.default_avatar, true);
                head[i].setVisibility(View.VISIBLE);
            }
            for (int i = count; i < head.length; i++) {
                head[i].setVisibility(View.GONE);
            }
        }
        // A new listener is set on every bind so it captures the circle passed to this call, not
        // an earlier one.
        activeUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.threadMember(context).circle_id(threadCircle.getId()).fid(threadCircle.getFid()).go();
            }
        });
    }

    @OnClick(R.id.is_add)
    public void isAddClick() {
        // The request is built only inside onLogin, so nothing is sent until UserApi reports a
        // logged-in user.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url = "";
                // Chooses the endpoint from the joined flag at the moment of the tap: a joined
                // circle leads to the cancel call, otherwise to the attention call.
                if (getData().isJoined()) {//已经加入了 要取消关注
                    url = "https://app.forum-host.example/mag/circle/v1/show/circleCancleAttention";
                } else {//没有关注
                    url = "https://app.forum-host.example/mag/circle/v1/show/circleAttention";
                }
                Net request = Net.url(url);
                request.param("circle_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The flag is flipped only on a successful result, so a failed request
                        // leaves the button text and colors as they were; the event name lets
                        // other listeners on the shared EventBus refresh their own join state.
                        if (result.success()) {
                            getData().setJoined(!(getData().isJoined()));//状态取反
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            notifyChange();
                        }
                    }
                });
            }
        });
    }
}
