/*
 * Shows a level-up notice with a message, faded in at the bottom of the screen, with a close
 * button and a link to the user group description. Closing through dismiss() also sends a GET to
 * that description link and ignores the reply. Following the link closes the window with
 * superDismiss instead, so that request is not sent.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

public class GradeUpWindow extends PopupWindow {

    Activity mActivity;

    public GradeUpWindow(Activity activity, String s){
        super(LayoutInflater.from(activity).inflate(R.layout.layout_grade_up, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity = activity;
        // Attaches the close and gradedes click handlers declared with @OnClick.
        ButterKnife.bind(this,getContentView());
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        TextView des = (TextView) getContentView().findViewById(R.id.des);
        des.setText(s);
    }

    public void show(Activity activity){
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // After the window is placed, fades the inner layout from transparent to opaque over 200
        // ms.
        ObjectAnimator
                .ofFloat(getContentView().findViewById(R.id.layout), "alpha", new float[]{0f,1f})
                .setDuration(200)
                .start();
    }

    @OnClick(R.id.close)
    public void onClickLayout(){
        dismiss();
    }

    @OnClick(R.id.gradedes)
    public void toGradeDes(){
        // Opens the link before closing the window.
        UrlScheme.toUrl(mActivity, API.User.aboutusergroup+ mActivity.getResources().getString(R.string.link));
        superDismiss();
    }



    /**
     * Runs for the close button and for any other call to dismiss(), firing the request after the
     * window has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Net
                .url(API.User.aboutusergroup + mActivity.getResources().getString(R.string.link))
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {

                    }
                });
    }

    public void superDismiss() {
        super.dismiss();
    }

}
