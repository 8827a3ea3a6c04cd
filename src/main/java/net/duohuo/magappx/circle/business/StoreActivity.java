/*
 * Lists the shops of one merchant, chosen by the userId extra, as a paged list of StoreItem rows
 * drawn by StoreDataView.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.StoreDataView;
import net.duohuo.magappx.circle.business.model.StoreItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The shops of a merchant; a shop opens on the map.
 */
@SchemeName("storeActivity")
public class StoreActivity extends MagBaseActivity {
    @Extra
    String userId;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("门店");
        // The adapter is built from the API, the model and the row view, so it parses each page
        // and creates rows itself.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessStore, StoreItem.class, StoreDataView.class);
        adapter.param("user_id", userId);
        // Auto-loading is switched on before the adapter is attached and before the first next()
        // call.
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
