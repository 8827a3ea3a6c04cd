/*
 * Inflates the screen_shot_popup_window layout, runs ButterKnife.bind on it and loads the
 * screenshot at imagePath into screenPicV, with image_def as the placeholder color. show pins the
 * window to the right edge, vertically centred, over the activity. The three click methods each
 * dismiss first. Then one opens ScreenShotActivity with the path, one starts showPost through
 * UrlSchemeProxy, and one does nothing more.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.ScreenShotActivity;

/**
 * Offered after the user took a screenshot: its thumbnail, to share it (as a share card) or to
 * write a post; a tap elsewhere in the box closes it.
 */
public class ScreenShotPopupWindow extends PopupWindow {

    FrescoImageView screenPicV;

    View screenShareV;

    View screenPostV;

    Activity activity;

    String imagePath;

    public ScreenShotPopupWindow(Activity activity, String imagePath) {
        super(LayoutInflater.from(activity).inflate(R.layout.screen_shot_popup_window, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.imagePath = imagePath;
        // Must run before the next line, which reads screenPicV.
        ButterKnife.bind(this, getContentView());
        screenPicV.loadLocalImage(imagePath, R.color.image_def);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }

    void screenShareClick() {
        dismiss();
        // The path is passed under the extra key "imagePath".
        activity.startActivity(new Intent(activity, ScreenShotActivity.class).putExtra("imagePath", imagePath));
    }

    void screenPostClick() {
        dismiss();
        UrlSchemeProxy.showPost(activity).go();
    }

    void screenBoxClick() {
        dismiss();
    }
}
