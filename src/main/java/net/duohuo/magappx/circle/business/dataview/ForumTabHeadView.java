/*
 * Drives the header bar above a circle's thread list, which has three pickers and a filter box.
 * Each picker rebuilds the shared commonList from the bound ThreadCircle and shows it in an
 * ActionSheet. On a selection it updates the header labels through resetOtherView and reports the
 * choice to OnAction. bindView only records whether sort categories exist, which sets the classify
 * picker's visibility and lets resetOtherView toggle the filter box. isClickElite carries the
 * elite pick between pickers.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumTabHeadView extends DataView<ThreadCircle> {


    @BindView(R.id.all)
    LinearLayout allV;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.forumClassify)
    LinearLayout forumClassifyV;
    @BindView(R.id.classifyTv)
    TextView classifyTv;
    @BindView(R.id.forumOrder)
    LinearLayout forumOrderV;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.filterBox)
    LinearLayout filterBox;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.empty)
    View emptyV;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindColor(R.color.link)
    int link;

    /**
     * Optional; every call site checks it for null, so picks still update the labels when no
     * listener is set.
     */
    OnAction onAction;
    /**
     * True only right after the elite entry (-2) is picked in the all sheet, because every pick in
     * that sheet resets it first; resetOtherView reads it.
     */
    private boolean isClickElite;
    /**
     * Set by bindView; while false, resetOtherView never changes the filter box visibility.
     */
    private boolean hasClassify;

    public ForumTabHeadView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.circle_head_data_view, null));
    }


    @Override
    public void bindView(ThreadCircle data) {
        // INVISIBLE, not GONE, keeps the classify slot's space so the other header items stay in
        // place.
        hasClassify = data.getSorts() != null;
        forumClassifyV.setVisibility(hasClassify ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick(R.id.all)
    public void allClick(View view) {
        ActionSheet sheet = new ActionSheet(context);
        ThreadCircle data = getData();
        // All three pickers share commonList, so it is cleared before each rebuild, and the sheet
        // receives this same list instance.
        commonList.clear();
        // -1: default entry, -2: elite posts
        ThreadCircle.TypesBeanX.TypesBean typesBean = new ThreadCircle.TypesBeanX.TypesBean();
        typesBean.setId(-1);
        typesBean.setName("默认");
        commonList.add(typesBean);
        ThreadCircle.TypesBeanX.TypesBean hotBean = new ThreadCircle.TypesBeanX.TypesBean();
        hotBean.setId(-2);
        hotBean.setName("精华帖");
        commonList.add(hotBean);
        // Either level of types may be null, and then only the two fixed entries are offered.
        if (data.getTypes() != null && data.getTypes().getTypes() != null) {
            commonList.addAll(data.getTypes().getTypes());
        }
        // This header row of the sheet has its name line hidden and its description used as the
        // sheet title.
        View itemView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        itemView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.des)).setText("类别");
        sheet.addItemView(itemView);
        sheet.setItems(commonList);
        sheet.show((Activity) context);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object extra) {
                isClickElite = false;
                ThreadCircle.TypesBeanX.TypesBean item = (ThreadCircle.TypesBeanX.TypesBean) extra;
                if (item.getId() == -1 || item.getId() == -2) {
                    if (-2 == item.getId()) {
                        isClickElite = true;
                    }
                    // Trace for elite (-2): the labels become the elite name, "分类" and "排序", and
                    // filter 0 hides the box. For default (-1): the all label becomes "全部", null
                    // classify and order leave those labels alone, and -1 leaves the box as it is.
                    resetOtherView(isClickElite ? "精华帖" : "全部", isClickElite ? "分类" : null, isClickElite ? "排序" : null, !isClickElite ? -1 : 0);
                    if (onAction != null) {
                        onAction.onHotChange(isClickElite);
                    }
                } else {
                    // A real type puts its name on the all label. isClickElite was already cleared
                    // above, so nothing else changes.
                    resetOtherView(item.getName(), null, null, -1);
                    if (onAction != null) {
                        onAction.onTypeChange(item);
                    }
                }
            }
        });
    }


    @OnClick(R.id.forumClassify)
    public void forumClassifyClick() {
        ActionSheet sheet = new ActionSheet(context);
        ThreadCircle data = getData();
        commonList.clear();
        ThreadCircle.SortsBean.TypesBeanXX typesBean = new ThreadCircle.SortsBean.TypesBeanXX();
        typesBean.setName("默认");
        typesBean.setId(-1);
        commonList.add(typesBean);
        if (data.getSorts() != null && data.getSorts().getTypes() != null) {
            commonList.addAll(data.getSorts().getTypes());
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        itemView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.des)).setText("分类信息");
        sheet.addItemView(itemView);
        sheet.setItems(commonList);
        sheet.show((Activity) context);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object extra) {
                ThreadCircle.SortsBean.TypesBeanXX item = (ThreadCircle.SortsBean.TypesBeanXX) extra;
                // Default (-1) restores the "分类" placeholder and hides the filter box (0). A real
                // category shows its name and shows the box (1); e.g. picking category "X" sets
                // the label to "X" and shows the box if hasClassify is true.
                if (item.getId() == -1) {
                    resetOtherView(null, "分类", null, 0);
                } else {
                    String name = item.getName();
                    resetOtherView(null, name, null, 1);
                }
                if (onAction != null) {
                    onAction.onSortChange(item);
                }
            }
        });
    }


    @OnClick(R.id.forumOrder)
    public void forumOrderClick() {
        ActionSheet sheet = new ActionSheet(context);
        ThreadCircle data = getData();
        commonList.clear();
        // The order sheet has no fixed entry, so with no orders it shows only its header row.
        if (data.getOrders() != null) {
            commonList.addAll(data.getOrders());
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        itemView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.des)).setText("排序");
        sheet.addItemView(itemView);
        sheet.setItems(commonList);
        sheet.show((Activity) context);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object extra) {
                ThreadCircle.OrdersBean item = (ThreadCircle.OrdersBean) extra;
                if (onAction != null) {
                    onAction.onOrderChange(item);
                }
                // An order named "默认" restores the "排序" placeholder, and any other name is shown
                // as it is. Here the listener is called before the labels change, unlike in the
                // other two sheets.
                resetOtherView(null, null, "默认".equals(item.getName()) ? "排序" : item.getName(), -1);
            }
        });
    }

    @OnClick(R.id.filterBox)
    public void filterBoxClick() {
        if (onAction != null) {
            onAction.onSortByFilter();
        }
    }

    // filter: -1 leaves the filter box as is, 1 shows it, anything else hides it
    private void resetOtherView(String all, String classify, String order, int filter) {
        // When no all label is passed, "全部" is written only if isClickElite is set. The classify
        // and order sheets always pass null, so after an elite pick each of their picks rewrites
        // the all label to "全部".
        if (!TextUtils.isEmpty(all)) {
            allTv.setText(all);
        } else {
            if (isClickElite) {
                allTv.setText("全部");
            }
        }
        // A null or empty classify or order keeps the current label.
        if (!TextUtils.isEmpty(classify)) {
            classifyTv.setText(classify);
        }
        if (!TextUtils.isEmpty(order)) {
            orderTv.setText(order);
        }
        // The box changes only when filter is not -1 and the circle has sort categories.
        if (filter!= -1 && hasClassify) {
            filterBox.setVisibility(filter == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A raw List, because it holds TypesBean, TypesBeanXX or OrdersBean items depending on which
     * picker filled it.
     */
    List commonList = new ArrayList<>();

    public void setFilterBox(boolean isVisible){
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * onTypeChange and onHotChange come from the all sheet, onSortChange from the classify sheet,
     * onOrderChange from the order sheet, and onSortByFilter from a tap on the filter box.
     */
    public interface OnAction {
        void onTypeChange(ThreadCircle.TypesBeanX.TypesBean item);

        void onHotChange(boolean isHot);

        void onSortChange(ThreadCircle.SortsBean.TypesBeanXX item);

        void onOrderChange(ThreadCircle.OrdersBean item);

        void onSortByFilter();
    }
}
