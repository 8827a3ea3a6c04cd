/*
 * Shows one page of a shared gift list as grid cells. It indexes into the whole list by page and
 * pageSize instead of copying a slice. Each cell is built fresh on every call, and the selection
 * frame follows each item's isSelect, so a redraw after that flag changes moves the frame.
 */
package net.duohuo.magappx.common.adapter;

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
import net.duohuo.magappx.common.dataview.model.GiftListItem;

import java.util.List;

/**
 * One page of the gift grid: the gifts page * pageSize to the page's end, each with picture, name
 * and price; the selected gift is framed.
 */
public class GridViewAdpter extends BaseAdapter {

    Context context;
    /**
     * The whole gift list, shared by every page. No copy is made, so changes to it show up after
     * notifyDataSetChanged.
     */
    List<GiftListItem> items;
    int page;
    int pageSize;

    public GridViewAdpter(Context context, List<GiftListItem> items, int page, int pageSize) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Items left from this page's start, capped at pageSize. With 10 items and pageSize 8,
        // page 0 shows 8 and page 1 shows min(8, 10 - 8) = 2.
        return Math.min(pageSize, items.size() - page * pageSize);
    }

    @Override
    public GiftListItem getItem(int position) {
        // The position is local to the page; adding page * pageSize gives the index in the whole
        // list. With pageSize 8, page 1 position 1 is item 9.
        return items.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, so it is unique across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftListItem item = getItem(position);
        // convertView is never reused; every call builds a new cell with its views.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setBackgroundResource(item.getIsSelect() == 1 ? R.drawable.bg_round_link_frame : 0);
        int size = IUtil.dip2px(context, 50);
        FrescoImageView picV = new FrescoImageView(context);
        cell.addView(picV, size, size);
        picV.setWidthAndHeight(size, size);
        picV.loadView(item.getPic_tburl(), R.color.image_def);
        TextView nameV = new TextView(context);
        nameV.setText(item.getName());
        cell.addView(nameV);
        TextView priceV = new TextView(context);
        priceV.setText(item.getPrice_str());
        priceV.setTextSize(10);
        cell.addView(priceV);
        return cell;
    }
}
