/*
 * Gives every screen the same start-up path. setContentView calls onContentSet, which wraps the
 * layout under a newly built navigation bar when needed, then binds views and injects fields, so
 * subclasses can use getNavigator and their fields right after setContentView. The font scale is
 * read when the context attaches. A "setting_font" event flags the screen to be recreated on its
 * next resume so the new scale takes effect. Touch dispatch watches every gesture for an edge
 * swipe back, which video mode or setSwipeBackEnable can turn off. At most one progress dialog is
 * tracked at a time.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.WordImageView;

/**
 * Base of the app's screens: once the layout is set it puts a navigation bar above it (unless the
 * layout has its own or hasNavigatorBar(false) was called), binds the views, injects the extras
 * and services and wraps the bar as NavigatorBar. A drag to the right from the left edge closes
 * the screen.
 */
public class MagBaseActivity extends FragmentActivity {

    /**
     * Set again by every onContentSet and null before setContentView, so getNavigator and
     * videoModeChange need the layout to be set first.
     */
    NavigatorBar navigatorBar;

    /**
     * The layout's own root, kept even when it is wrapped in the box with the bar.
     */
    View rootView;

    DialogFragment progressDialog;

    boolean hasNavigatorBar = true;

    boolean swipeBackEnable = true;

    /**
     * Where the current gesture started; read by the swipe check when the finger lifts.
     */
    float downX, downY;

    /**
     * Set by the font event and acted on in onResume, so a screen in the background is recreated
     * only when it comes back.
     */
    boolean fontChanged;

    /**
     * The chosen text size (TextSizeShowActivity's index, 1 by default) is the screen's font scale,
     * 0.9 + 0.1 x index.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration font = new Configuration();
        // Index 1 gives a scale of 1.0 and index 3 gives 0.9 + 0.3 = 1.2. The override has to be
        // applied before resources are first read, which is why it happens here and not in
        // onCreate.
        font.fontScale = 0.9f + 0.1f * CacheUtils.getInt(base, CacheUtils.fontCurrentIndex, 1);
        applyOverrideConfiguration(font);
    }

    /**
     * An open screen takes a new text size ("setting_font") when it shows again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toString() tags this screen's listener, and the same tag removes it in onDestroy.
        Ioc.get(EventBus.class).registerListener("setting_font", toString(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fontChanged = true;
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // recreate builds a new instance, which runs attachBaseContext again and reads the new
        // index.
        if (fontChanged) {
            fontChanged = false;
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ioc.get(EventBus.class).unregisterListener("setting_font", toString());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentSet();
    }

    private void onContentSet() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout that was just set.
        rootView = content.getChildAt(0);
        // The first init looks for a bar already in the layout; a null back text view means there
        // is none.
        navigatorBar = NavigatorBar.init(this);
        if (hasNavigatorBar && navigatorBar.getNaviBackTextView() == null) {
            // The layout leaves content and goes under the new bar in a vertical box. With height
            // 0 and weight 1, it fills whatever the 48 dp bar and its line leave.
            content.removeView(rootView);
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(newNavigatorBar());
            box.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(box);
            // Init runs again so NavigatorBar binds the views of the bar just built.
            navigatorBar = NavigatorBar.init(this);
        }
        // Binding and injection come last so they see the final view tree, bar included, before
        // the subclass continues after setContentView.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
    }

    /**
     * The bar NavigatorBar binds: back, title, action (picture or text), a second action left of it
     * and the line below.
     */
    private View newNavigatorBar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setId(R.id.navigator_bar);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundResource(R.color.navigator_bg);
        RelativeLayout naviBar = new RelativeLayout(this);
        naviBar.setId(R.id.navi_bar);
        bar.addView(naviBar, ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(this, 48));
        LinearLayout back = new LinearLayout(this);
        back.setId(R.id.navi_back);
        back.setGravity(Gravity.CENTER_VERTICAL);
        ImageView backIcon = new ImageView(this);
        backIcon.setId(R.id.icon_navi_back);
        back.addView(backIcon);
        back.addView(newText(R.id.navi_back_text, "返回"));
        naviBar.addView(back, rule(RelativeLayout.ALIGN_PARENT_LEFT));
        // The title is centred across the whole bar, not in the space between back and the
        // actions.
        naviBar.addView(newText(R.id.navi_title, getTitle()), rule(RelativeLayout.CENTER_HORIZONTAL));
        naviBar.addView(newAction(R.id.navi_action), rule(RelativeLayout.ALIGN_PARENT_RIGHT));
        RelativeLayout.LayoutParams leftOfAction = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftOfAction.addRule(RelativeLayout.LEFT_OF, R.id.navi_action);
        leftOfAction.alignWithParent = true;
        // alignWithParent means that while the main action is GONE, the second action sits at the
        // right edge instead.
        naviBar.addView(newAction(R.id.navi_action_second), leftOfAction);
        TextView actionText = newText(R.id.navi_action_text, null);
        // Hidden at first, at the same right edge as the picture action.
        actionText.setVisibility(View.GONE);
        naviBar.addView(actionText, rule(RelativeLayout.ALIGN_PARENT_RIGHT));
        View line = new View(this);
        line.setId(R.id.navi_line);
        line.setBackgroundResource(R.color.list_line);
        // The line is 1 pixel high, not 1 dp.
        bar.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        return bar;
    }

    /**
     * An action of the bar: its picture (a placeholder) fills a box a finger can tap and carries
     * its word.
     */
    private ImageView newAction(int id) {
        ImageView action = new WordImageView(this);
        action.setId(id);
        action.setVisibility(View.GONE);
        // The box is at least 44 dp wide. Padding of 10 dp top and bottom inside the 48 dp bar
        // leaves a 28 dp tall picture, which FIT_XY stretches to the box.
        action.setMinimumWidth(IUtil.dip2px(this, 44));
        action.setScaleType(ImageView.ScaleType.FIT_XY);
        action.setPadding(IUtil.dip2px(this, 4), IUtil.dip2px(this, 10), IUtil.dip2px(this, 4), IUtil.dip2px(this, 10));
        return action;
    }

    private TextView newText(int id, CharSequence text) {
        TextView textView = new TextView(this);
        textView.setId(id);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp on each side and no vertical padding, with the text centred vertically in the
        // bar's full height.
        textView.setPadding(IUtil.dip2px(this, 12), 0, IUtil.dip2px(this, 12), 0);
        return textView;
    }

    private RelativeLayout.LayoutParams rule(int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(verb);
        return params;
    }

    /**
     * Called before setContentView; false leaves the screen without a navigation bar.
     */
    public void hasNavigatorBar(boolean hasNavigatorBar) {
        // onContentSet reads the flag only once, so calling this after setContentView has no
        // effect on the bar.
        this.hasNavigatorBar = hasNavigatorBar;
    }

    public NavigatorBar getNavigator() {
        return navigatorBar;
    }

    public View getRootView() {
        return rootView;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The bar exists only after setContentView. A title set earlier goes only to the window,
        // and the built bar picks it up through getTitle.
        if (navigatorBar != null) {
            navigatorBar.setTitle(title);
        }
    }

    /**
     * A full-screen video hides the navigation bar and turns the swipe back off.
     */
    public void videoModeChange(boolean videoMode) {
        // Only a bar whose back text view was found gets hidden or shown.
        if (navigatorBar.getNaviBackTextView() != null) {
            navigatorBar.setVisible(!videoMode);
        }
        swipeBackEnable = !videoMode;
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }

    public void showProgress(String text) {
        // Any earlier dialog is dismissed first, so only one is tracked and none is left open
        // without a handle.
        hideProgress();
        progressDialog = Ioc.get(IDialog.class).showProgress(this, text);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public void finishWithoutAnim() {
        finish();
        // Zero animations right after finish cancel the closing transition.
        overridePendingTransition(0, 0);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeBackEnable) {
            int width = getWindow().getDecorView().getWidth();
            float dx = ev.getX() - downX;
            // The gesture must start in the left tenth, move right by more than a third of the
            // width, and move more than twice its vertical drift; both fractions use integer
            // division. On a 1080 px window, down at x 80 and up at x 500 with 100 px vertical
            // drift: 80 < 108, dx 420 > 360 and 420 > 200, so the screen closes.
            if (downX < width / 10 && dx > width / 3 && dx > 2 * Math.abs(ev.getY() - downY)) {
                finish();
                // The consumed up event never reaches the views, so releasing does not also fire a
                // click.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
