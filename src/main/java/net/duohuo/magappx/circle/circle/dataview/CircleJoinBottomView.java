/*
 * Drives a join or leave button for a circle or forum from a JoinInfo. bindView and reset set the
 * label, chosen by type, and the background, and record the state in isjoined. After login, a tap
 * posts follow or unfollow, and asks for confirmation first when leaving. A successful reply makes
 * reset switch the state, and every reply fires circle_join_change with the circle id and the
 * resulting isjoined.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

public class CircleJoinBottomView extends DataView<JoinInfo> {


    @ClickAlpha
    @BindView(R.id.join)
    TextView joinV;

    /**
     * Mirrors the shown state. It, not the JoinInfo, decides which request a tap sends, and only
     * reset writes it.
     */
    private boolean isjoined;
    /**
     * Wraps an existing view instead of inflating include_join.
     */
    public CircleJoinBottomView(Context context, View view) {
        super(context, view);
    }
    public CircleJoinBottomView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.include_join,null));
    }

    @Override
    public void bindView(JoinInfo data) {
        reset(data.isJoined);
    }

    @OnClick(R.id.join)
    public void joinClick(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack(){
            @Override
            public void onLogin() {
                // Example: when isjoined is true, the unfollow endpoint is used behind a confirm
                // dialog; when false, the follow request is posted straight away.
                final Net net = Net.url(isjoined
                        ? "https://app.forum.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://app.forum.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id",getData().circle_id);
                if(isjoined){
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only the positive button sends the request; any other choice leaves
                            // the state unchanged.
                            if(which==Dialog.BUTTON_POSITIVE){
                                net.post(new Task<Result>(){
                                    @Override
                                    public void onResult(Result result) {
                                        if(result.success()){
                                            reset(false);
                                        }
                                        // On success reset has already flipped isjoined, so the
                                        // event reports the new state; on failure it reports the
                                        // unchanged one.
                                        Ioc.get(EventBus.class).fireEvent("circle_join_change", CircleJoinBottomView.this.getData().circle_id+"", isjoined);
                                    }
                                });
                            }
                        }
                    });

                }else{
                    net.post(new Task<Result>(){
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                reset(true);
                            }
                            Ioc.get(EventBus.class).fireEvent("circle_join_change", CircleJoinBottomView.this.getData().circle_id+"", isjoined);
                        }
                    });
                }


            }
        });

    }

    public void reset(boolean isjoined){
        if(isjoined){
            // A type of 1 selects the forum strings; every other value uses the circle strings.
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_joined : R.string.circle_info_button_joined);
        }else{
            joinV.setText(getData().type == 1 ? R.string.forum_info_button_join : R.string.circle_info_button_join);
        }
        joinV.setBackgroundResource(isjoined ? R.drawable.btn_round_disable_n : R.drawable.btn_round_link_n);
        this.isjoined = isjoined;
    }
}
