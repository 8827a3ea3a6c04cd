/*
 * Shows a strip of equal-width text cells inside text_box, separated by thin vertical line views.
 * Each cell shows a title and a description, and tapping it opens the cell's link. The whole block
 * is hidden unless bindView receives a NavigatorTextItem. Cells and lines live in two parallel
 * lists whose indexes match item positions. bindTextBean resizes existing cells, creates new cell
 * and line pairs as needed, and trims extras from the end of both lists. Cell height starts at
 * 60dp and is scaled up by the cached font index.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;
import net.duohuo.magappx.common.util.CacheUtils;

public class TextNavigatorDataView extends DataView<Object> {

    @BindView(R.id.text_navi_item)
    View textNaviItemV;

    @BindView(R.id.text_box)
    LinearLayout textBoxV;

    /**
     * Cells in item order. Index i always pairs with index i of lineVerticalDataViews.
     */
    List<TextDataView> textDataViews = new ArrayList<>();

    List<LineVerticalDataView> lineVerticalDataViews = new ArrayList<>();
    TopBlankDataView topBlankDataView;

    /**
     * Full display width, which bindTextBean splits between the cells.
     */
    int width;
    /**
     * Cell height in pixels: 60dp, enlarged when the cached font index is above 1.
     */
    int height;

    public TextNavigatorDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.navigator_text, null));
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        width = IUtil.getDisplayWidth();
        height = IUtil.dip2px(context,60);
        // For a font index n above 1, the height is multiplied by 0.1n + 0.9. For example, n = 3
        // gives a factor of 1.2, so a base of 120px becomes 144px. An index of 1 or less keeps the
        // base height.
        if (CacheUtils.getInt(context,CacheUtils.fontCurrentIndex,1)>1){
            height = (int) (height * (CacheUtils.getInt(context,CacheUtils.fontCurrentIndex,1) * 0.1F +0.9F));
        }
    }


    @Override
    public void bindView(Object item) {
        NavigatorTextItem navigatorTextItem = null;
        // Any other object, including null, is treated as no data.
        if (item instanceof NavigatorTextItem) {
            navigatorTextItem = (NavigatorTextItem) item;
        }
        boolean itemNull = navigatorTextItem == null;
        // The navigator item is hidden for missing data and shown otherwise, so a reused view
        // switches back correctly.
        textNaviItemV.setVisibility(itemNull ? View.GONE : View.VISIBLE);
        if (itemNull) return;
        topBlankDataView.setData(navigatorTextItem.getTopBlank());
        boolean isItemNull = navigatorTextItem.getItems() == null||navigatorTextItem.getItems().size() <= 0;
        // A null or empty item list leaves the existing cells as they were.
        if (!isItemNull) {
            bindTextBean(navigatorTextItem.getItems());
        }
    }

    private void bindTextBean(List<NavigatorTextItem.ItemsBean> items) {
        // Each cell gets an equal share of the display width after subtracting (n + 1) gaps of
        // 10dp. For example, with 3 items on a 1080px screen where 40dp converts to 120px, the
        // width is (1080 - 120) / 3 = 320px. Integer division drops any remainder.
        int textWidth = (width - IUtil.dip2px(context, (items.size() + 1) * 10)) / items.size();
        // Used as both the left and the right margin of every cell.
        int margin = IUtil.dip2px(context, 5);

        for (int i = 0; i < items.size(); i++) {
            NavigatorTextItem.ItemsBean itemsBean = items.get(i);
            TextDataView dataView;
            // An existing cell only has its layout params updated, because its width depends on
            // the new item count. Its line view is fetched but left unchanged.
            if (textDataViews.size() > i) {
                dataView = textDataViews.get(i);
                LineVerticalDataView lineDataView = lineVerticalDataViews.get(i);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataView.getRootView().getLayoutParams();
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                layoutParams.width = textWidth;
                layoutParams.height = height;
                dataView.getRootView().setLayoutParams(layoutParams);

            } else {
                // New cells are appended to both lists and to textBoxV as a cell followed by its
                // line, so the children alternate cell, line, cell, line.
                dataView = new TextDataView(context);
                LineVerticalDataView lineDataView = new LineVerticalDataView(context);
                textDataViews.add(dataView);
                lineVerticalDataViews.add(lineDataView);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, height);
                textParams.leftMargin = margin;
                textParams.rightMargin = margin;
                textBoxV.addView(dataView.getRootView(), textParams);

                // Lines are 0.5dp wide and 40dp tall, centred vertically in the box.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(IUtil.dip2px(context, 0.5f), IUtil.dip2px(context, 40));
                lineParams.gravity = Gravity.CENTER_VERTICAL;
                textBoxV.addView(lineDataView.getRootView(), lineParams);
            }
            // The cell keeps this item, and textHeadClick reads it back through getData.
            dataView.setData(itemsBean);

        }

        // Surplus cells are removed from the end down to index items.size(). For example, going
        // from 5 items to 3 removes index 4 and then index 3; each is reset and detached from
        // textBoxV.
        for (int i = textDataViews.size() - 1; i > (items.size() - 1); i--) {
            TextDataView view = textDataViews.get(i);
            textDataViews.remove(view);
            view.reset();
            textBoxV.removeView(view.getRootView());
        }

        // Line views are trimmed the same way, so both lists end up the same length as the item
        // list.
        for (int i = lineVerticalDataViews.size() - 1; i > (items.size() - 1); i--) {
            LineVerticalDataView view = lineVerticalDataViews.get(i);
            lineVerticalDataViews.remove(view);
            view.reset();
            textBoxV.removeView(view.getRootView());
        }


    }


    /**
     * A single cell: title and description text with colours taken from the item, plus a tap
     * target that opens the item's link.
     */
    class TextDataView extends DataView<NavigatorTextItem.ItemsBean> {

        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;

        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.text_head)
        View textHeadV;

        public TextDataView(Context context) {
            super(context);
            setView(LayoutInflater.from(context).inflate(R.layout.item_text_navigator, null));
            IUtil.touchAlpha(textHeadV);
        }

        @Override
        public void bindView(NavigatorTextItem.ItemsBean itemsBean) {
            titleV.setText(itemsBean.getTitle());
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, so
            // both colour fields must hold values such as #RRGGBB.
            titleV.setTextColor(Color.parseColor(itemsBean.getTitleColor()));
            desV.setText(itemsBean.getDes());
            desV.setTextColor(Color.parseColor(itemsBean.getDesColor()));
        }

        @OnClick(R.id.text_head)
        public void textHeadClick(View view) {
            // Reads the item most recently set on this cell.
            NavigatorTextItem.ItemsBean itemsBean = getData();
            UrlScheme.toUrl(context, itemsBean.getLink());
        }
    }

    /**
     * Separator view with no data of its own. bindView does nothing, and the view is made visible
     * when it is created.
     */
    class LineVerticalDataView extends DataView<Integer> {
        public LineVerticalDataView(Context context) {
            super(context);
            setView(LayoutInflater.from(context).inflate(R.layout.line_vertical, null));
            getRootView().setVisibility(View.VISIBLE);
        }

        @Override
        public void bindView(Integer o) {

        }

    }


}
