/*
 * Opened by the allCoupon scheme with circleId and userId extras. It pages the coupon api with
 * both as parameters and loads the first page. The merchant home page opens it with userId only.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All coupons of a business circle or of one merchant.
 */
@SchemeName("allCoupon")
public class AllCouponActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String userId;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部优惠");
        // Each CouponItem row is drawn by CouponDataView, the same view the merchant page uses for
        // its two coupon cards.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessAllCoupon, CouponItem.class, CouponDataView.class);
        // Both parameters are set even when one extra is missing, so the same screen serves a
        // whole circle or a single merchant.
        adapter.param("circle_id", circleId);
        adapter.param("user_id", userId);
        // Auto loading lets the list ask for more pages as the user scrolls; next() below requests
        // the first page right away.
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
