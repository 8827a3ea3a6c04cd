/*
 * Renders one row of a ranking list from an AnimateItem and handles taps on it. The constructor
 * inflates the row layout. bindView then fills the row from the item and from the row's list
 * position: rank number and colour, avatar, certification tag, level and medal icons, a likes and
 * replies summary, and the follow button. Tapping the follow button opens the user's home page
 * when already following; otherwise, after login, it sends a follow request through
 * attentionToNet, which changes the item's isFans flag and asks for a redraw on success. Tapping
 * the row opens the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 排行榜
 */
public class AnimateDataView extends DataView<AnimateItem> {
    /**
     * These view fields and the colour ints below are assigned by AnimateDataView_ViewBinding, so
     * they are null or zero until that binding has run on this object.
     */
    @BindView(R.id.user_name)
    TextView usernameV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tagv)
    FrescoImageView headTag;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.ranking)
    TextView randkingV;
    @BindView(R.id.head_tag)
    ImageView headTagV;
    @BindView(R.id.attention)
    Button attentionV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    /**
     * Rank colours are resolved against the context's theme when binding runs; every rank after
     * third uses grey_light.
     */
    @BindColor(R.color.rank_first)
    int rankFirst;
    @BindColor(R.color.rank_second)
    int rankSecond;
    @BindColor(R.color.rank_third)
    int rankThird;
    @BindColor(R.color.grey_light)
    int grey_light;

    /**
     * Inflates the row without a parent and passes it to setView; bindView relies on the bound
     * fields being set before it runs.
     */
    public AnimateDataView(Context context) {
        super(context);
        View view =  LayoutInflater.from(context).inflate(R.layout.animate_item, null);
        setView(view);
    }

    @Override
    public void bindView(AnimateItem data) {
        // A null item leaves the row exactly as it was last bound, including any earlier rank,
        // images and button state.
        if(data==null){
            return;
        }
        // The rank comes from the zero-based list position, not from the item: position 0 shows
        // "1" and position 9 shows "10".
        this.randkingV.setText((this.getPosition() + 1) + "");
        // Only ranks one to three get a badge and their own colour. For example, position 2 gives
        // rank 3, the third badge and rankThird, while position 3 gives rank 4, a hidden badge and
        // grey_light. Every branch sets both visibility and colour, so a reused row keeps no old
        // styling.
        switch (this.getPosition() + 1) {
            case 1:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_first);
                this.randkingV.setTextColor(rankFirst);
                break;
            case 2:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_second);
                this.randkingV.setTextColor(rankSecond);
                break;
            case 3:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_third);
                this.randkingV.setTextColor(rankThird);
                break;
            default:
                headTagV.setVisibility(View.GONE);
                this.randkingV.setTextColor(grey_light);
                break;
        }

        headV.loadView(data.getHead(), R.color.image_def, true);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the certification tag.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        this.usernameV.setText(data.getName());
        FrescoResizeUtil.loadPic(levelV, data.getGroupIcoSrc());

        // The medal is only loaded when a URL exists and is hidden otherwise, so a reused
        // row does not keep an earlier medal image.
        if(!TextUtils.isEmpty(data.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }

        // Joins the two counts into one line; for example, 12 likes and 3 replies give 收到12个赞 ·
        // 3条回复.
        StringBuilder builder = new StringBuilder();
        builder.append("收到").append(data.getApplaudCount()).append("个赞").append(" · ")
                .append(data.getReplyCount()).append("条回复");
        desV.setText(builder);

        // Login is checked first, so the stored user id is compared only when someone is logged
        // in. The follow button is hidden on the viewer's own row.
        boolean isSelf = UserApi.checkLogin()&&Ioc.get(UserPreference.class).getUserId() == data.getUserId();
        attentionV.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Background and label are recomputed from isFans on every bind. This is how the flag
        // change made in attentionToNet becomes visible after notifyChange.
        attentionV.setBackgroundResource(data.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(data.isIsFans() ? "已关注" : "关注");
    }

    /**
     * When already following, the button opens the user's home page instead of unfollowing.
     * Otherwise isFans is captured before UserApi.afterLogin, and the follow request is sent from
     * the login callback; when that callback runs is up to UserApi.
     */
    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        if(getData()==null){
            return;
        }
        final boolean isFans = getData().isIsFans();
        if (isFans) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
        } else {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (!isFans) {
                        attentionToNet("https://app.sample-host.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                    }else{
                        ActionSheet actionSheet = new ActionSheet(context);
                        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                        TextView v = (TextView) view.findViewById(R.id.name);
                        v.setTextColor(context.getResources().getColor(R.color.grey_light));
                        v.setText("确定要取消关注吗");
                        actionSheet.addItemView(view);
                        actionSheet.setItems("取消关注", "取消关注并将我从对方关注列表中删除");
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer integer) {
                                if (1 == integer) {
                                    attentionToNet("https://app.sample-host.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                                } else if (2 == integer) {
                                    attentionToNet("https://app.sample-host.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                                }
                            }
                        });
                        actionSheet.show((Activity) context);
                    }
                }
            });
        }
    }

    /**
     * Needs a bound item, because getData() is dereferenced; the click handlers check it for null
     * before reaching here. The request sends user_id, and adds remove_his only when cancel is
     * true. The follow call passes false and -1, so only user_id goes out. isFans is set to
     * !cancel before the request is sent, and notifyChange runs only on a successful result, which
     * makes bindView redraw the button from the new flag.
     */
    public void attentionToNet(String url, boolean cancel, int value) {
        Net net = Net.url(url);
        if (cancel) {
            net.param("remove_his", value);
        }
        getData().setIsFans(!cancel);
        net.param("user_id", getData().getUserId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    notifyChange();
                }

            }
        });
    }

    /**
     * Bound to item_view, so a tap on the row opens the user's home page; nothing happens before
     * an item is bound.
     */
    @OnClick(R.id.item_view)
    public void headClick(){
        if(getData()==null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
