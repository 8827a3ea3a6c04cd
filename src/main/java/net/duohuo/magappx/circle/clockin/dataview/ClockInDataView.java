/*
 * Binds a check-in circle's summary into the list head and turns taps on it into navigation or a
 * check-in request. bindView fills the views from the model. After login, clockClick either opens
 * the task picker when the circle has tasks, or sends circleId and taskId to the punch-card API
 * and tells the listener when the server reports success. The other buttons open related screens
 * by circle id, and only the post entry asks for login. circleId and taskId are fixed in the
 * constructor, so every action uses those ids.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Head of the check-in list: the circle's cover and name, the check-in button and the entries to
 * the experience post, finish list, ranking and reminder.
 */
public class ClockInDataView extends DataView<ClockInModel> {

    /**
     * Called only after a direct check-in that the server reports as successful, never when the
     * task picker is opened instead.
     */
    public interface OnClockListener {
        void clockSuccess();
    }

    @BindView(R.id.cover)
    FrescoImageView coverV;
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.clock)
    TextView clockV;

    String circleId;

    /**
     * Set once in the constructor and sent unchanged as task_id with a direct check-in.
     */
    String taskId;

    OnClockListener onClockListener;

    public ClockInDataView(Context context, String circleId, String taskId) {
        super(context);
        this.circleId = circleId;
        this.taskId = taskId;
        setView(View.inflate(context, R.layout.clock_in_head_view, null));
    }

    public void setOnClockListener(OnClockListener onClockListener) {
        this.onClockListener = onClockListener;
    }

    @Override
    public void bindView(ClockInModel data) {
        coverV.loadView(data.cover_pic, R.color.image_def);
        iconV.loadView(data.icon, R.color.image_def);
        nameV.setText(data.name);
        // For example, user_num 12 and punch_card_num 30 give "12人参与 · 已打卡30次".
        desV.setText(data.user_num + "人参与 · 已打卡" + data.punch_card_num + "次");
        clockV.setText(data.is_punch_card ? "已打卡" : "打卡");
        // Once the user has checked in, the button is disabled, so clockClick cannot send a second
        // check-in until new data with is_punch_card false is bound.
        clockV.setEnabled(!data.is_punch_card);
    }

    /**
     * A circle with tasks lets the user pick one first; otherwise the check-in is sent at once.
     */
    @OnClick(R.id.clock)
    public void clockClick() {
        // A tap before any data is bound does nothing, because has_task is read from the model.
        if (getData() == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The task page does the choosing, so no request is sent from here and the
                // listener is not called.
                if (getData().has_task) {
                    UrlSchemeProxy.clockInTask(context).circleId(circleId).go();
                    return;
                }
                Net net = Net.url(API.Clock.punchCard);
                net.param("circle_id", circleId);
                net.param("task_id", taskId);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure the server's own message is shown instead of the success
                        // text.
                        Ioc.get(IDialog.class).showToastShort(context, result.success() ? "打卡成功" : result.msg());
                        if (result.success() && onClockListener != null) {
                            onClockListener.clockSuccess();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.record)
    public void recordClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.recordPost(context).circleId(circleId).go();
            }
        });
    }

    @OnClick(R.id.finish)
    public void finishClick() {
        UrlSchemeProxy.finisList(context).circleId(circleId).go();
    }

    @OnClick(R.id.rank)
    public void rankClick() {
        // The current check-in count goes along when it is known; before data arrives, null is
        // passed.
        UrlSchemeProxy.rankList(context).circleId(circleId).pushCardNum(getData() == null ? null : getData().punch_card_num).go();
    }

    @OnClick(R.id.remind)
    public void remindClick() {
        UrlSchemeProxy.clockInRemind(context).circleId(circleId).go();
    }
}
