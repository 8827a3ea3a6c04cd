/*
 * Shows a filter bar for a comment list with three controls: a poster-only toggle, a hot sort, and
 * a time-order sort that flips on each tap. Each click handler first restyles text colour,
 * underline, label and icon, and updates the shared posterOnly/isHot/isAsc flags. It then reports
 * the new value through the optional callback. Hot and order exclude each other: choosing one
 * underlines it and greys the other. bindView only shows or hides the bar.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView extends DataView {

    @BindView(R.id.poster)
    TextView posterV;

    @BindView(R.id.hotline)
    View hotlineV;

    @BindView(R.id.orderline)
    View orderlineV;

    @BindView(R.id.order)
    TextView orderV;

    @BindView(R.id.hot)
    TextView hotV;

    @BindView(R.id.ordericon)
    ImageView ordericonV;

    @BindView(R.id.hoticon)
    ImageView hoticonV;

    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey_light;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * Optional; each handler skips the report when this is null, so clicks made before
     * setCommentChoiceCallback change only the visuals.
     */
    CommentChoiceCallback commentChoiceCallback;

    boolean posterOnly = false;//只看楼主

    boolean isHot = false;//是否最热

    /**
     * The first tap on the order control flips this to false and shows 最新 with icon_up_f.
     */
    boolean isAsc = true;//true 列表升序状态 false 降序状态

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied at this point.
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
    }

    /**
     * Wraps a view the caller has already inflated instead of inflating item_show_comment_choice.
     */
    public ShowCommentChoiceDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(Object data) {
        // A null item hides the whole choice layout; any non-null value shows it.
        if (data == null) {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        } else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
            // Compares the value's toString() with "video"; a match hides the poster toggle but
            // keeps its space. bindView never sets the toggle visible again, so later binds of
            // this view leave it hidden.
            if (data.toString().equals("video")) {
                getRootView().findViewById(R.id.poster).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.poster)
    public void onSelectPoster() {
        // A dark text and border mark poster-only as active; light ones mark it inactive.
        posterOnly = !posterOnly;
        posterV.setTextColor(posterOnly ? grey_dark : grey_light);
        posterV.setBackgroundResource(posterOnly ? R.drawable.btn_rectangle_grey_dark_border : R.drawable.btn_rectangle_grey_border);
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isPoster(posterOnly);
        }
    }

    @OnClick(R.id.hotlayout)
    public void onSelectHot() {
        // Selecting hot puts the order control back to its idle look (light text, 最早, icon_down_n)
        // and sets isAsc to false. The next order tap then flips isAsc to true and shows 最早 with
        // icon_down_f.
        hotlineV.setVisibility(View.VISIBLE);
        hotV.setTextColor(grey_dark);
        orderlineV.setVisibility(View.INVISIBLE);
        orderV.setTextColor(grey_light);
        orderV.setText("最早");
        ordericonV.setImageResource(R.drawable.icon_down_n);
        isAsc = false;
        isHot = true;
        if (commentChoiceCallback != null) {
            // isHot is set to true above, so the callback receives true here.
            commentChoiceCallback.isHot(isHot);
        }
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder() {
        // Every tap flips the direction, including a tap that leaves hot mode; starting from the
        // initial true, successive taps give false, true, false.
        isAsc = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");
        ordericonV.setImageResource(isAsc ? R.drawable.icon_down_f : R.drawable.icon_up_f);
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        // The callback hears only order(isAsc) here, not isHot(false).
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    /**
     * Each method receives the new state of one control right after the click that changed it.
     */
    public interface CommentChoiceCallback {
        void isPoster(boolean poster);

        void isHot(boolean hot);

        void order(boolean asc);
    }
}
