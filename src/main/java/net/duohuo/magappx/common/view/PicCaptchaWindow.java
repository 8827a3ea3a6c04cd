/*
 * Shows an image captcha in a full-width popup at the bottom of the screen, with an input and a
 * submit button. Submitting posts the typed code for checking. On success the popup fires
 * "pic_captcha_success" on the event bus and closes; on failure it shows the error view. The
 * loading icon also blocks a second submission while a request is in flight. Tapping the image
 * loads a new one.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class PicCaptchaWindow extends PopupWindow {

    Activity mActivity;


    @BindView(R.id.next)
    TextView nextV;
    @BindView(R.id.piccode)
    FrescoImageView piccodeV;
    @BindView(R.id.edit)
    TextView editV;
    @BindView(R.id.error)
    View errorV;
    @BindView(R.id.loading)
    View loadingV;
    LoadingIcon loadingIcon;

    public PicCaptchaWindow(Activity context) {
        // Width is the display width and height fills the parent.
        super(LayoutInflater.from(context).inflate(R.layout.layout_pic_captcha, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mActivity = context;
        ButterKnife.bind(this, getContentView());
        loadingIcon = new LoadingIcon(loadingV);
        setFocusable(true);
        // Gives the popup a background, which older platform versions need before a tap outside
        // the window or the back key can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Sets the button's starting state, since the text watcher has not fired yet.
        onCaptchaChange();
        // The current time in the query makes each URL unique, so the image cache cannot serve the
        // previous picture.
        FrescoResizeUtil.loadPic(piccodeV, "https://api.sample-site.example/captcha" +
                "?time=" + System.currentTimeMillis());
    }

    public void show() {
        // Skips attaching a window to an activity that is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View layout = getContentView().findViewById(R.id.layout);
        // Fades the content in over 200 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(layout, "alpha", 0, 1);
        oa.setDuration(200);
        oa.start();
    }

    @OnClick(R.id.next)
    public void onNext() {
        // Ignores taps while a check is still pending.
        if (loadingIcon.isLoading()) {
            return;
        }
        if (TextUtils.isEmpty(editV.getText().toString())) {
            Ioc.get(IDialog.class).showToastShort(mActivity, "请填写验证码");
            return;
        }
        loadingIcon.loading();

        Net request = Net.url("https://api.sample-site.example/mag/user/v1/User/verifyPicSecurityCode");
        request.param("security_code", editV.getText().toString());
        request.showProgress(false);

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Loading stops on both success and failure, so the user can submit again.
                loadingIcon.stopLoading();

                if (result.success()) {
                    errorV.setVisibility(View.GONE);
                    Ioc.get(IDialog.class).showToastShort(mActivity, "验证成功");
                    Ioc.get(EventBus.class).fireEvent("pic_captcha_success");

                    dismiss();
                } else {
                    // On a wrong code the popup stays open and shows the error view, so the user
                    // can retry.
                    errorV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                // A network error only ends loading and leaves the error view unchanged.
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @OnTextChanged(R.id.edit)
    public void onCaptchaChange() {
        // An empty input makes the button unclickable and dims it to 0.8 alpha.
        nextV.setClickable(!TextUtils.isEmpty(editV.getText().toString()));
        ViewHelper.setAlpha(nextV, TextUtils.isEmpty(editV.getText().toString()) ? 0.8f : 1);
    }

    @OnClick(R.id.piccode)
    public void onRefreshPic() {
        // Refetches with a new timestamp so a fresh image is shown.
        FrescoResizeUtil.loadPic(piccodeV, "https://api.sample-site.example/captcha" +
                "?time=" + System.currentTimeMillis());
    }
}
