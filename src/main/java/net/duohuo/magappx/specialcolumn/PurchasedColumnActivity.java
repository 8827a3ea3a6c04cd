/*
 * Lists purchases through an IncludeEmptyAdapter that starts on the column endpoint and fetches
 * its first page with next(). The navigation action swaps the adapter's URL between pageBuyColumn
 * and pageBuyContent and refreshes. The current mode is kept on the adapter under the key
 * pageBuyContent.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

/**
 * 已购: the columns the user bought, or, switched from the bar, the single contents bought (shown
 * with their author instead of the clicks).
 */
@SchemeName("columnPurchased")
public class PurchasedColumnActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listV;

    IncludeEmptyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_listview);
        setTitle("已购");
        adapter = new IncludeEmptyAdapter(this, API.SpecialColumn.pageBuyColumn, ColumnInfoItem.class, ColumnInfoDataView.class);
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无已购内容");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.content_pic_default);
        listV.setAutoLoad();
        listV.setAdapter(adapter);
        adapter.next();
        getNavigator().setActionText("单篇", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first tap the key is unset, so content becomes true: the mode is
                // stored as "1", the URL becomes pageBuyContent and the button reads 专栏. The next
                // tap finds "1" and goes back to columns.
                boolean content = !"1".equals(adapter.get("pageBuyContent"));
                adapter.set("pageBuyContent", content ? "1" : "0");
                adapter.setUrl(content ? API.SpecialColumn.pageBuyContent : API.SpecialColumn.pageBuyColumn);
                getNavigator().setActionText(content ? "专栏" : "单篇");
                adapter.refresh();
            }
        });
    }
}
