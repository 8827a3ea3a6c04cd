/*
 * Renders one coupon card from a CouponItem: its icon, name, description and a remaining-count
 * line. Tapping the card opens the coupon's link through UrlScheme.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.CouponItem;

public class CouponDataView extends DataView<CouponItem> {

    @BindView(R.id.youhui_pic)
    FrescoImageView picV;
    @BindView(R.id.youhui_title)
    TextView titleV;
    @BindView(R.id.youhui_content)
    TextView contentV;
    @BindView(R.id.surplus_number)
    TextView numberV;


    public CouponDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.coupon_layout, null));
    }

    @Override
    public void bindView(CouponItem data) {
        picV.loadView(data.getIcon(), R.color.image_def);
        titleV.setText(data.getName());
        contentV.setText(data.getDes());
        // The count sits between a fixed prefix and suffix; e.g. getNumber() of 3 shows "剩余3份".
        numberV.setText("剩余"+data.getNumber()+"份");
    }

    /**
     * coupon_layout has no field in this class and its click is wired only by the binding.
     * getData() returns the item from the latest bindView.
     */
    @OnClick(R.id.coupon_layout)
    public void couponLayoutClick() {
        UrlScheme.toUrl(context,getData().getLink());
    }

}
