/*
 * Reuses the comment-choice layout as an order-only bar for a reply list. The constructor hides
 * the poster and hot controls. bindView shows or hides the bar and sets a fixed hint label. Only
 * the order control reacts to clicks: it flips isAsc and reports the result through the optional
 * callback.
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

public class ShowCommentDetailChoiceDataView extends DataView {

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

    @BindView(R.id.comment_hint)
    TextView commentHintV;

    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey_light;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    CommentChoiceCallback commentChoiceCallback;

    boolean posterOnly = false;//只看楼主

    boolean isHot = false;//是否最热

    boolean isAsc = true;//true 列表升序状态 false 降序状态

    public ShowCommentDetailChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
        // These reads need posterV and hotV to be set once setView returns. INVISIBLE keeps the
        // hidden controls' space in the row, unlike GONE.
        posterV.setVisibility(View.INVISIBLE);
        hotV.setVisibility(View.INVISIBLE);
    }


    @Override
    public void bindView(Object data) {
        // Null hides the bar; any other value shows it, and its content is not inspected.
        if (data == null) {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        } else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }
        // This runs on every bind, whichever branch ran above.
        commentHintV.setText("I 全部回复");
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder() {
        // isAsc starts at true, so the first tap gives false, with label 最新 and icon_down_f; the
        // next tap restores 最早 with icon_up_f.
        isAsc = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");
        ordericonV.setImageResource(isAsc ? R.drawable.icon_up_f : R.drawable.icon_down_f);
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    /**
     * Declared apart from ShowCommentChoiceDataView.CommentChoiceCallback, so an owner listening
     * to both bars implements two distinct types.
     */
    public interface CommentChoiceCallback {
        void isPoster(boolean poster);

        void isHot(boolean hot);

        void order(boolean asc);
    }
}
