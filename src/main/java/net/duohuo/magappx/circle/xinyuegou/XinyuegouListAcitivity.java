/*
 * Opened through the xygBusinessCircle scheme with the extras fid and circleId. Both extras go out
 * as request parameters of a paged list whose pages come from API.XinYueGou.xygCircleHome. Each
 * entry is parsed into AllMerchantBean and drawn by AllMerchantDataView.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The shops of a Xinyuegou business circle.
 */
@SchemeName("xygBusinessCircle")
public class XinyuegouListAcitivity extends MagBaseActivity {
    @Extra
    String fid;
    @Extra
    String circleId;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("商圈");
        DataPageAdapter adapter = new DataPageAdapter(this, API.XinYueGou.xygCircleHome, AllMerchantBean.class, AllMerchantDataView.class);
        // The extra circleId is sent under the key circle_id. A missing extra is passed on as
        // null.
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // Requests the first page. Later pages are left to the list's auto-load set above.
        adapter.next();
    }
}
