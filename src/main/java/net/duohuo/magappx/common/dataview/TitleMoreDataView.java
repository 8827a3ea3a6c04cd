/*
 * Binds a section header from a TitleMoreItem: a title plus an optional more button, and tapping
 * the button opens the item's more link. Inside the button, either a text label with an arrow or a
 * follow indicator is shown, depending on the item's follow flag. A null item hides the whole
 * header box.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class TitleMoreDataView extends DataView<TitleMoreItem> {

    @BindView(R.id.title_more_box)
    View titleMoreBox;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.more)
    @ClickAlpha
    View moreV;

    @BindView(R.id.title_line_first)
    View titleLineFirstV;
    @BindView(R.id.more_follow)
    View followV;
    @BindView(R.id.more_text)
    TextView textV;
    @BindView(R.id.more_arrow)
    View arrrowV;

    /**
     * Binds to an existing view supplied by the caller instead of inflating a layout.
     */
    public TitleMoreDataView(Context context, View view) {
        super(context, view);
    }


    @Override
    public void bindView(TitleMoreItem item) {
        if (item == null) {
            titleMoreBox.setVisibility(View.GONE);
            return;
        }
        String title = item.getTitle();
        // isTitleShow controls the visibility of the header box, and isMoreShow controls only the
        // more button.
        titleMoreBox.setVisibility(item.isTitleShow() ? View.VISIBLE :View.GONE);
        moreV.setVisibility(item.isMoreShow() ?View.VISIBLE :View.GONE);
        titleV.setText(title);
        // When a more title is present, the label is set to a fixed string rather than to that
        // title. Otherwise the label keeps its previous text.
        if (!TextUtils.isEmpty(item.getMoreTitle())) {
            textV.setText("全部");
        }
        resetVisible(item.isFollow());
    }

    /**
     * Follow mode shows the follow view and hides the arrow. The text label becomes INVISIBLE
     * rather than GONE, so it still takes up its space.
     */
    private void resetVisible( boolean isFollow) {
        textV.setVisibility(isFollow ? View.INVISIBLE : View.VISIBLE);
        arrrowV.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        followV.setVisibility(isFollow ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.more)
    public void moreClick(View view) {
        // Opens the more link of the item this view currently holds.
        UrlScheme.toUrl(context, getData().getMoreLink());
    }
}
