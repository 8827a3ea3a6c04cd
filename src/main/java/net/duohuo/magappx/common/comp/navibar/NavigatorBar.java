/*
 * Wraps an activity's top navigation bar. init binds the bar's views from the activity and adds
 * touch-alpha feedback, and chained setters fill in the title, action icons and back text. A tap
 * on back finishes the activity. A tap on the bar scrolls to the top through a registered
 * ScollerTopCallback, or else through the activity's listview. If the layout has no navigator_bar,
 * init returns an unbound instance with null view fields; most view methods then throw
 * NullPointerException, except setTitle, which checks for null.
 */
package net.duohuo.magappx.common.comp.navibar;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.common.view.ScrollToTopHelper;

public class NavigatorBar implements ScrollToTopHelper {

    @BindView(R.id.navi_back)
    LinearLayout naviBackV;

    @BindView(R.id.navi_title)
    TextView naviTitleV;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    /**
     * Optional in the layout; when absent it stays null and setSecondAction throws.
     */
    @Nullable
    @BindView(R.id.navi_action_second)
    ImageView naviActionSecondV;

    /**
     * Optional; setThirdAction throws when the layout lacks it.
     */
    @Nullable
    @BindView(R.id.navi_action_third)
    ImageView naviActionThirdV;

    /**
     * Optional; both setActionText overloads dereference it.
     */
    @Nullable
    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;

    /**
     * Marked nullable here, but the binding looks up navi_bar as required, so binding throws when
     * the layout lacks it.
     */
    @Nullable
    @BindView(R.id.navi_bar)
    RelativeLayout naviBarV;

    /**
     * Optional; setTitleClick dereferences it, so that call needs the layout to contain
     * navi_title_more.
     */
    @Nullable
    @BindView(R.id.navi_title_more)
    ImageView naviTitleMoreV;

    @BindView(R.id.navigator_bar)
    View navigatorBar;

    @BindView(R.id.navi_line)
    View lineV;

    Activity activity;


    @BindView(R.id.navi_back_text)
    TextView naviBackTextV;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;

    View blankForStatueV;

    /**
     * Creates the wrapper and binds it to the activity's views. The activity reference is stored
     * even when nothing is bound, so finish and naviBarClick's listview fallback still work.
     */
    public static NavigatorBar init(Activity activity) {
        NavigatorBar navigatorBar = new NavigatorBar();
        navigatorBar.activity = activity;
        // A layout without navigator_bar skips binding; the caller gets an instance whose view
        // fields are all null.
        if (activity.findViewById(R.id.navigator_bar) == null) {
            return navigatorBar;
        }
        // Binds against the activity's window, so every id is looked up across the whole activity
        // layout.
        ButterKnife.bind(navigatorBar, activity);
        if(activity.findViewById(R.id.blank_for_statue)!=null){
            navigatorBar.blankForStatueV = activity.findViewById(R.id.blank_for_statue);

        }
        IUtil.touchAlpha(navigatorBar.naviActionV);
        IUtil.touchAlpha(navigatorBar.naviBackV);
        IUtil.touchAlpha(navigatorBar.naviActionSecondV);
        IUtil.touchAlpha(navigatorBar.naviActionTextV);
        return navigatorBar;
    }

    /**
     * Toggles navi_bar, which is a different view from navigator_bar, the one colored by
     * setBackgroundColor.
     */
    public void show() {
        naviBarV.setVisibility(View.VISIBLE);
    }

    public void hide() {
        naviBarV.setVisibility(View.GONE);
    }

    public void setBackgroundColor(int color) {
        navigatorBar.setBackgroundColor(color);
    }

    public String getTitle() {
        return naviTitleV.getText().toString();
    }

    public TextView getNaviBackTextView() {
        return naviBackTextV;
    }

    public NavigatorBar setTitle(CharSequence title) {
        if (naviTitleV != null) {
            naviTitleV.setText(title);
        }
        return this;
    }

    /**
     * Hides the title's more-arrow and makes the title itself clickable.
     */
    public NavigatorBar setTitleClick(View.OnClickListener listener) {
        naviTitleMoreV.setVisibility(View.GONE);
        naviTitleV.setOnClickListener(listener);
        return this;
    }

    public NavigatorBar setAction(int resId, View.OnClickListener l) {
        naviActionV.setImageResource(resId);
        naviActionV.setOnClickListener(l);
        naviActionV.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the action but keeps whatever image naviActionV already has.
     */
    public NavigatorBar setAction(View.OnClickListener listener) {
        naviActionV.setOnClickListener(listener);
        naviActionV.setVisibility(View.VISIBLE);
        return this;
    }

    public NavigatorBar setSecondAction(int resId, View.OnClickListener l) {
        naviActionSecondV.setImageResource(resId);
        naviActionSecondV.setOnClickListener(l);
        naviActionSecondV.setVisibility(View.VISIBLE);
        return this;
    }
    public NavigatorBar setThirdAction(int resId, View.OnClickListener l) {
        naviActionThirdV.setImageResource(resId);
        naviActionThirdV.setOnClickListener(l);
        naviActionThirdV.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets text and listener and shows the view. The one-argument overload further down only
     * replaces the text.
     */
    public NavigatorBar setActionText(String actionText, View.OnClickListener l) {
        naviActionTextV.setText(actionText);
        naviActionTextV.setOnClickListener(l);
        naviActionTextV.setVisibility(View.VISIBLE);
        return this;
    }

    public NavigatorBar setNaviBackTitle(String title) {
        naviBackTextV.setText(title);
        return this;
    }

    /**
     * The cast needs navi_bar's parent to be a LinearLayout; any other parent throws
     * ClassCastException. The height is in pixels, so setNaviBarHeight(120) makes navi_bar 120 px
     * tall.
     */
    public NavigatorBar setNaviBarHeight(int height){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)naviBarV.getLayoutParams();
        params.height = height;
        naviBarV.setLayoutParams(params);
        return this;
    }

    @OnClick(R.id.navi_back)
    public void finish() {
        activity.finish();
    }

    /**
     * A registered callback takes priority; the return stops the listview fallback from also
     * scrolling.
     */
    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        if(scollerTopCallback!=null){
            scollerTopCallback.scollToTop();
            return;
        }
        // Fallback for activities without a callback: smooth-scrolls the view with id listview, if
        // there is one, to position 0.
        ListView listView = (ListView)activity.findViewById(R.id.listview);
        if(listView!=null){
            listView.smoothScrollToPosition(0);
        }
    }

    public NavigatorBar setIconNaviBack(int id){
        iconNaviBackV.setImageResource(id);
        return this;
    }

    /**
     * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public NavigatorBar setIconNaviBackVisible(int visible){
        iconNaviBackV.setVisibility(visible);
        return this;
    }

    public void hideAction(){
        naviActionV.setVisibility(View.GONE);
    }

    public void showAction(){
        naviActionV.setVisibility(View.VISIBLE);
    }

    /**
     * Does not show the text view or change its listener, unlike the two-argument overload.
     */
    public void setActionText(String text){
        naviActionTextV.setText(text);
    }

    public void hideBack() {
        naviBackV.setVisibility(View.GONE);
    }

    public void hideLineV() {
        lineV.setVisibility(View.GONE);
    }

    public void setVisible(boolean visible) {
        naviBarV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns navi_bar's visibility constant, not a boolean.
     */
    public int getNavigatorVisible(){
        return naviBarV.getVisibility();
    }

    public void setNaviLineBackgroundColor(int color){
        lineV.setBackgroundColor(color);
    }

    /**
     * The view is appended only when navigator_bar is a ViewGroup; otherwise the call does
     * nothing.
     */
    public void addView(View rightView) {
        if(navigatorBar instanceof ViewGroup){
            ((ViewGroup)navigatorBar).addView(rightView);
        }

    }

    public View getNaviActionV() {
        return naviActionV;
    }

    /**
     * Set through ScrollToTopHelper; while it is non-null, naviBarClick uses it instead of the
     * listview.
     */
    ScollerTopCallback scollerTopCallback;
    @Override
    public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
        this.scollerTopCallback = scollerTopCallback;
    }
}
