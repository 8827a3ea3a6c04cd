/*
 * Lists the circles of the merchant whose userId comes in through the business_circle scheme,
 * which the merchant home page opens. It pages the merchant circle api with that user_id and
 * reuses the general circle item and circle view.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The circles of a merchant.
 */
@SchemeName("business_circle")
public class BusinessCircleActivity extends MagBaseActivity {
    @Extra
    String userId;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("商家圈子");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessCircle, CircleItem.class, CircleDataView.class);
        adapter.param("user_id", userId);
        // Auto loading fetches further pages on scroll, while next() requests the first page
        // immediately.
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
