/*
 * Shows a short list of column items as ColumnInfoDataView rows, at most three, and opens the
 * column's page when the more button is tapped. bindView rebuilds the container from scratch for
 * each list. toMore reads the link from the view's own key-value store rather than from the list.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnContentListDataView extends DataView<List<ColumnInfoItem>> {

    @BindView(R.id.container)
    LinearLayout containerV;


    public ColumnContentListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_specialcolumn_contents, null));
    }

    @Override
    public void bindView(List<ColumnInfoItem> data) {
        // Clearing first keeps rows from piling up when the view is bound again.
        containerV.removeAllViews();
        // Only the first three items appear: five items add rows 0 to 2, one item adds just row 0;
        // data must not be null.
        for (int i = 0; i < 3; i++) {
            if (i < data.size()) {
                ColumnInfoDataView infoDataView = new ColumnInfoDataView(getContext());
                infoDataView.setData(data.get(i));
                containerV.addView(infoDataView.getRootView());
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore() {
        // Nothing happens when column_link is unset or its text is empty.
        if (get("column_link") != null && !TextUtils.isEmpty(get("column_link").toString())){
            UrlScheme.toUrl(getContext(), get("column_link").toString());
        }
    }
}
