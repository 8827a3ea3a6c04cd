/*
 * Renders the entries of a TextComponentItem as rows inside icon_box, each with an icon, a title,
 * a label text and an optional label image. Rows are reused across binds: each row's child views
 * are cached in a holder kept as the row's tag, and rows stay in the views list in bind order.
 * Rows beyond the current item count are hidden, not removed. Tapping a row's item_box passes the
 * link stored as that box's tag to UrlScheme.toUrl.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;

public class TextComponentDataView extends DataView<TextComponentItem> implements View.OnClickListener{
    @BindView(R.id.icon_box)
    LinearLayout iconBoxV;
    /**
     * Corner radius in pixels for both image views, converted once from 5dp in the constructor.
     */
    private int radius;
    /**
     * Pixel size used as both width and height for the icon and the label image, converted once
     * from 40dp.
     */
    private int width;
    /**
     * Every row inflated so far, indexed by item position. The list only grows, so a later bind
     * with fewer items reuses the first rows and keeps the rest.
     */
    private List<View> views = new ArrayList<>();
    TopBlankDataView topBlankDataView;
    public TextComponentDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_center_box, null);
        setView(view);
        radius = IUtil.dip2px(context, 5);
        // Top spacing is handled by a separate helper bound to the top_blank view of the same
        // layout.
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        int widthDip = 40;
        width = IUtil.dip2px(context, widthDip);
    }

    @Override
    public void bindView(TextComponentItem items) {
        // Null data or a null item list leaves the rows from the previous bind untouched.
        if (items == null||items.getItems()==null) return;
        topBlankDataView.setData(items.getTop_blank());
        for (int i = 0; i < items.getItems().size(); i++) {
            TextComponentItem.ItemsBean itemsBean = items.getItems().get(i);
            TextViewHolder holder ;
            View childV;
            // Position i reuses the i-th cached row and reads its holder from the tag. Otherwise a
            // new row is inflated, its child views are looked up once, and it is appended to views
            // so that list index and item position stay aligned.
            if (i<views.size()) {
                childV = views.get(i);
                holder = (TextViewHolder) childV.getTag();
            }else {
                childV = LayoutInflater.from(context).inflate(R.layout.item_user_center, null);
                holder = new TextViewHolder();
                holder.picV = (FrescoImageView) childV.findViewById(R.id.pic);
                holder.titleV = (TextView) childV.findViewById(net.duohuo.core.R.id.title);
                holder.labelV = (TextView) childV.findViewById(R.id.label);
                holder.labelPicV = (FrescoImageView) childV.findViewById(R.id.label_pic);
                holder.itemBoxV = childV.findViewById(R.id.item_box);
                holder.itemLineV = childV.findViewById(R.id.item_line);
                childV.setTag(holder);
                views.add(childV);
            }
            // The divider line is hidden for the first row only.
            if (i==0) {
                holder.itemLineV.setVisibility(View.GONE);
            }
            holder.picV.asCircle(radius);
            holder.picV.setWidthAndHeight(width, width);
            holder.picV.loadView(itemsBean.getPic(), R.color.image_def);
            holder.titleV.setText(itemsBean.getTitle());
            holder.labelV.setText(itemsBean.getLabeltext());
            // The label image is hidden when its URL is empty, but it is still sized and loaded
            // either way.
            holder.labelPicV.setVisibility(TextUtils.isEmpty(itemsBean.getLabelpic())?View.GONE:View.VISIBLE);
            holder.labelPicV.asCircle(radius);
            holder.labelPicV.setWidthAndHeight(width,width);
            holder.labelPicV.loadView(itemsBean.getLabelpic(),R.color.image_def);
            // All rows share this instance as their listener. The link travels on the clicked
            // view's tag, so onClick needs no position.
            holder.itemBoxV.setOnClickListener(this);
            holder.itemBoxV.setTag(itemsBean.getLink());

            // a reused child may have been hidden by an earlier bind with fewer items
            childV.setVisibility(View.VISIBLE);
            // A freshly inflated row has no parent and is attached here once. Reused rows are
            // already children of iconBoxV.
            if (childV.getParent() == null) {
                iconBoxV.addView(childV);
            }
        }
        // Children from index items.size() onward are hidden. For example, after binding 5 rows
        // and then 3, children 3 and 4 become GONE, and a later bind that reaches them makes them
        // visible again.
        for (int i=items.getItems().size(); i < iconBoxV.getChildCount(); i++) {
            View child = iconBoxV.getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the String link that bindView set on this item box.
        String link = (String) v.getTag();
        UrlScheme.toUrl(context,link);

    }

    /**
     * One row's child views, cached as that row's tag so that reuse skips the findViewById
     * lookups.
     */
    private static class TextViewHolder  {

        FrescoImageView picV;
        TextView titleV;
        TextView labelV;
        FrescoImageView labelPicV;
        View itemBoxV;
        View itemLineV;
    }
}
