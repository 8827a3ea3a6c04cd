/*
 * Renders the header card for an initiator item and handles its follow and profile taps. bindView
 * first shows or hides the label, row and divider views together, depending on whether an item
 * exists. It then fills the avatar, level icon, name and follow button. The follow button and row
 * tap behave as in AnimateDataView: an existing follow opens the user's home page; otherwise a
 * follow request is sent after login through attentionToNet, which changes the item's isFans flag
 * and triggers notifyChange on success.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 发起人信息Header
 */
public class AnimateHeadDataView extends DataView<InitiatorItem> {


    /**
     * Assigned by AnimateHeadDataView_ViewBinding; itemV is also the view whose tap reaches
     * headClick.
     */
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView usernameV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.label)
    View labelV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.attention)
    Button attentionV;
    @BindView(R.id.item_view)
    View itemV;

    /**
     * Inflates the header layout without a parent and hands it to DataView through setView.
     */
    public AnimateHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_animate_head_two, null);
        setView(view);
    }

    @Override
    public void bindView(InitiatorItem data) {
        // A null item hides the label, the row and the divider, so the header collapses to
        // nothing. A non-null item makes all three visible again, which undoes an earlier null
        // bind.
        boolean isEmpty = data == null ? true : false;
        labelV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        itemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        lineV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            return;
        }
        headV.loadView(data.getHead(), R.color.image_def, true);
        FrescoResizeUtil.loadPic(levelV, data.getGroupIcoSrc());
        this.usernameV.setText(data.getName());
        // The follow button is hidden on the logged-in user's own header; the id comparison runs
        // only after checkLogin returns true.
        boolean isSelf = UserApi.checkLogin()&&Ioc.get(UserPreference.class).getUserId() == data.getUserId();
        attentionV.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Button style and text are recomputed from isFans on every bind, which is what redraws
        // the button after attentionToNet calls notifyChange.
        attentionV.setBackgroundResource(data.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(data.isIsFans() ? "已关注" : "关注");
    }

    /**
     * Already following: opens the user's home page. Not following: isFans is captured as false,
     * and the follow request is sent from UserApi's login callback.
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
                        View view =  LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                        TextView v = (TextView) view.findViewById(R.id.name);
                        v.setTextColor(context.getResources().getColor(R.color.grey_light));
                        v.setText("确定要取消关注吗");
                        actionSheet.addItemView(view);
                        actionSheet.setItems("取消关注","取消关注并将我从对方关注列表中删除");
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer integer) {
                                if(1 == integer){
                                    attentionToNet("https://app.sample-host.example/mag/user/v1/UserRelation/removeRelation",true,0);
                                }else if(2 == integer){
                                    attentionToNet("https://app.sample-host.example/mag/user/v1/UserRelation/removeRelation",true,1);
                                }
                            }
                        });
                        actionSheet.show((Activity)context);
                    }
                }
            });
        }
    }

    /**
     * Requires a bound item. It sends user_id, plus remove_his only when cancel is true; the
     * follow call passes false and -1, so -1 is never sent. isFans becomes !cancel before the
     * request, and the view is redrawn only when the result reports success.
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
     * Does nothing until an item is bound; while there is no item, bindView keeps this row hidden.
     */
    @OnClick(R.id.item_view)
    public void headClick(){
        if(getData()==null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
