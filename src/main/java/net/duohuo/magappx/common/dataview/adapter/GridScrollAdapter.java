/*
 * Adapts one page of a shared icon list for a grid. A position is an offset into the page, turned
 * into a list index by page and pageSize. Each cell is a 40dp icon over a single-line name, and a
 * tap hands the icon's link to UrlScheme.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

import java.util.List;

/**
 * One page of a paged icon grid: count icons starting at page * pageSize; a tap opens the icon's
 * link.
 */
public class GridScrollAdapter extends BaseAdapter {

    Context context;
    List<IconNavigatorScrollItem.ItemsBean> items;
    int page;
    int count;
    /**
     * Icons per full page. Together with count it defines the slice from page * pageSize up to
     * page * pageSize + count.
     */
    int pageSize;

    public GridScrollAdapter(Context context, List<IconNavigatorScrollItem.ItemsBean> items, int page, int count, int pageSize) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.count = count;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // count, not items.size(), bounds the grid, so a last page can hold fewer than pageSize
        // icons. page * pageSize + count must not exceed items.size(), or getItem throws.
        return count;
    }

    @Override
    public IconNavigatorScrollItem.ItemsBean getItem(int position) {
        // For example, page 2, pageSize 8 and position 3 read items[19].
        return items.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are unique only within the page.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IconNavigatorScrollItem.ItemsBean item = getItem(position);
        // convertView is not reused, so every call builds a fresh cell and nothing from an earlier
        // position carries over.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = IUtil.dip2px(context, 40);
        FrescoImageView iconV = new FrescoImageView(context);
        cell.addView(iconV, size, size);
        iconV.setWidthAndHeight(size, size);
        iconV.loadView(item.pic, R.color.image_def);
        TextView nameV = new TextView(context);
        nameV.setText(item.name);
        nameV.setTextSize(12);
        nameV.setSingleLine();
        cell.addView(nameV);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so the listener captures this cell's own icon.
                UrlScheme.toUrl(context, item.link);
            }
        });
        return cell;
    }
}
