/*
 * Renders a merchant business card inside a user page and, when the merchant allows it, opens the
 * merchant's user home on a tap. bindView fills the card only for data carrying a merchant user
 * id, and the click handler reads the same bound data through getData.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class BusinessCardDataView extends DataView<MerchantUserBean> {

    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    @BindView(R.id.merchant_des)
    TextView merchantDesV;
    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;
    @BindView(R.id.merchant_address)
    TextView merchantAddressV;
    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;


    public BusinessCardDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.business_card_view, null);
        setView(view);
    }

    @Override
    public void bindView(MerchantUserBean o) {
        // With an empty merchant user id nothing is touched, so the card keeps whatever visibility
        // and content the layout or an earlier bind left it with.
        if(!TextUtils.isEmpty(o.getMerchantUserId())) {
            bussinessLayoutV.setVisibility(View.VISIBLE);
            cardPicV.loadView(o.getCardPic(), R.color.image_def);
            merchantNameV.setText(o.getMerchantName());
            // The group icon goes through FrescoResizeUtil, while the card picture and head load
            // directly with image_def as placeholder.
            FrescoResizeUtil.loadPic(merchantGroupIconV, o.getGroupIcon());
            merchantDesV.setText(o.getDes());
            merchantPhoneV.setText(o.getPhone());
            merchantHeadV.loadView(o.getMerchantHead(), R.color.image_def);
            merchantAddressV.setText(o.getShopAddress());
        }
    }

    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        if(getData()==null){
            return;
        }
        // Only a flag of exactly 1 opens the home page; any other value leaves the tap without
        // effect.
        if(getData().getOpenBusinessHomePage()==1){
            UrlSchemeProxy.userHome(context)
                    .userId(getData().getMerchantUserId()).go();
        }


    }

}
