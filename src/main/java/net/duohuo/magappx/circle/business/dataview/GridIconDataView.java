/*
 * Splits an icon navigator's items into pages of a ViewPager. Each page is a GridView showing up
 * to line × lineItemCount icons, and a PageDotView tracks the pages. On each bind, bindView first
 * sizes the icon box from the row count and from whether there is more than one page. It then
 * reuses or inflates one GridView per page from the gridViews cache and trims any surplus pages.
 * Finally it gives the list to a new ViewPagerAdapter and binds the dots to the pager.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.adapter.GridScrollAdapter;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.view.PageDotView;

public class GridIconDataView extends DataView<IconNavigatorScrollItem> {
    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.dots)
    PageDotView dotView;

    private final LayoutInflater inflater;

    /**
     * Starts at 8, but bindView replaces it with lineItemCount × line before any paging is done.
     */
    private int pageSize = 8;
    private int pageCount = 1;

    /**
     * Page cache that is kept across binds: it grows by inflating new pages and shrinks from the
     * end, so after a bind it holds exactly pageCount views.
     */
    List<View> gridViews = new ArrayList<>();
    private GridScrollAdapter gridScrollAdapter;
    private final int pad;

    public GridIconDataView(Context context, View view) {
        super(context, view);
        inflater = LayoutInflater.from(context);
        // 10dp converted to pixels; used as the left and right padding of each page and, halved,
        // as the top and bottom padding.
        pad = IUtil.dip2px(context, 10);

    }

    @Override
    public void bindView(IconNavigatorScrollItem object) {
        // A null item hides the whole box; nothing else is touched.
        if (object == null) {
            iconBoxV.setVisibility(View.GONE);
            return;
        }
        iconBoxV.setVisibility(View.VISIBLE);

        int lineItemCount = object.getLineItemCount();
        int line = object.getLine();
        pageSize = lineItemCount * line;
        // The box is already visible and pageSize already updated here, so an empty or null item
        // list leaves the previous pages and dots in place.
        if (object.getItems() == null || object.getItems().size() == 0) {
            return;
        }
        List<IconNavigatorScrollItem.ItemsBean> items = object.getItems();
        // Rounds up so a partly filled last page still counts, e.g. 11 items with pageSize 8 gives
        // ceil(1.375) = 2 pages.
        pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconBoxV.getLayoutParams();
        // One row uses 83dp and two or more rows use 160dp; each height grows by 15dp when there
        // is more than one page.
        if (line == 1) {
            layoutParams.height = IUtil.dip2px(context, pageCount > 1 ? 98 : 83);
        } else {
            layoutParams.height = IUtil.dip2px(context, pageCount > 1 ? 175 : 160);
        }
        iconBoxV.setLayoutParams(layoutParams);

        if (mPager != null) {
            // Clears the pager's child views so the pages can be attached again by the new
            // adapter.
            mPager.removeAllViews();
        }
        GridView gridView;
        for (int i = 0; i < pageCount; i++) {
            // A reused GridView gets the column count and adapter of the current bind reapplied.
            if (i < gridViews.size()) {
                gridView = (GridView) gridViews.get(i);
            } else {
                gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
                gridView.setPadding(pad, pad / 2, pad, pad / 2);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViews.add(gridView);
            }
            // A single row uses lineItemCount columns; otherwise the columns are pageSize / 2,
            // e.g. 2 lines of 5 give pageSize 10 and 5 columns.
            if (line == 1) {
                gridView.setNumColumns(lineItemCount);
            } else
                gridView.setNumColumns(pageSize / 2);

            int finalPageSize;
            // Every page holds pageSize items except the last, which holds the rest; with 11 items
            // and pageSize 8, page 0 gets 8 and page 1 gets 11 − 8 = 3.
            if (items.size() > (i + 1) * pageSize) {
                finalPageSize = pageSize;
            } else {
                finalPageSize = items.size() - pageSize * i;
            }
            // Each page's adapter receives the full item list together with the page index, that
            // page's item count and pageSize.
            gridScrollAdapter = new GridScrollAdapter(context, items, i, finalPageSize, pageSize);
            gridView.setAdapter(gridScrollAdapter);
        }
        // GridViews beyond pageCount are taken off the pager and dropped from gridViews, which
        // is what the pager adapter receives.
        for (int i = pageCount; i < gridViews.size(); i++) {
            View view = gridViews.get(i);
            mPager.removeView(view);
        }
        // Removes from the tail so that indices 0..pageCount−1 keep the pages configured above.
        while (gridViews.size() > pageCount) {
            gridViews.remove(gridViews.size() - 1);
        }

        // A new pager adapter is built on every bind from the trimmed gridViews list.
        mPager.setAdapter(new ViewPagerAdapter(gridViews));
        dotView.removeAllViews();
        dotView.setDotSize(IUtil.dip2px(context, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        // The dot count comes from pageCount as computed in this bind.
        dotView.bindPgeView(mPager, pageCount);
    }


}
