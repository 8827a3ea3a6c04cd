/*
 * Binds one AllMerchantBean into a merchant list item and opens that merchant's business home page
 * when the item is tapped. bindView fills a round-cornered head image, the title, an optional
 * description, a row of tag chips, the address, a like count and an optional distance. Each chip's
 * colour comes from the tag itself, or from index 0 of the paired border and colour arrays when
 * the tag has none. The click handler reads the bean back through getData(), so it acts on
 * whatever bean was last bound.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {

    /**
     * Border drawables pair by index with tagTextColors; bindView only reads index 0, as the
     * fallback for a tag without its own colour.
     */
    int[] tagBorders = {R.drawable.btn_round_pink_border, R.drawable.bg_round_green_border, R.drawable.btn_round_cyan_border, R.drawable.btn_round_purple_border};
    int[] tagTextColors;
    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.address)
    TextView addressV;
    @BindView(R.id.like)
    TextView likeV;
    @BindView(R.id.distance)
    TextView distanceV;

    public AllMerchantDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.all_merchant_layout, null));
        // The four colour ints are copied by value here, so the array keeps whatever pink, green,
        // cyan and violet_stop_car hold once setView has returned.
        tagTextColors = new int[]{pink, green, cyan, violet_stop_car};
    }

    @BindColor(R.color.pink)
    int pink;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.cyan)
    int cyan;
    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;

    @Override
    public void bindView(final AllMerchantBean data) {
        businessHeadV.loadView(data.getHead(), R.color.image_def);
        // The corner radius is given as 5dp and converted to pixels for the current screen
        // density.
        businessHeadV.asCircle(IUtil.dip2px(context, 5));
        titleV.setText(data.getName());
        if (!TextUtils.isEmpty(data.getDes())) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(data.getDes());
        } else {
            desV.setVisibility(View.GONE);
        }
        // Clearing the chips first means a repeated bindView call replaces the previous bean's
        // tags instead of appending to them; null or empty tags leave the row empty.
        topicFlowLayoutV.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
                TextView merchantTag = (TextView) view;
                AllMerchantBean.Tags tags = (AllMerchantBean.Tags) data.getTags().get(i);
                merchantTag.setText(tags.getName());
                // mutate() gives this chip its own drawable state, so setting the stroke does not
                // recolour other views that share the inflated background; the background must be
                // a GradientDrawable or the cast throws.
                GradientDrawable myGrad = (GradientDrawable) merchantTag.getBackground().mutate();
                if (!TextUtils.isEmpty(tags.getColor())) {
                    // The stroke is 2 pixels wide. Color.parseColor accepts forms such as
                    // "#FF6600" and throws IllegalArgumentException on a string it cannot parse,
                    // which would abort the whole bind.
                    myGrad.setStroke(2, Color.parseColor(tags.getColor()));
                    merchantTag.setTextColor(Color.parseColor(tags.getColor()));
                } else {
                    // This swaps the whole background for the first border drawable rather than
                    // restroking the mutated one, and sets the matching text colour.
                    merchantTag.setBackgroundResource(tagBorders[0]);
                    merchantTag.setTextColor(tagTextColors[0]);
                }
                topicFlowLayoutV.addView(view);
            }
        }
        addressV.setText(data.getShopAddress());
        // getClick() is concatenated as text in front of the suffix, so a value of 12 shows as
        // "12喜欢".
        likeV.setText(data.getClick() + "喜欢");
        distanceV.setText(data.getDistance());
        // Distance is hidden when it is null or empty, so no blank row is left.
        distanceV.setVisibility(TextUtils.isEmpty(data.getDistance()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Navigation happens only when getOpenBusinessHome() is non-null; otherwise the tap does
        // nothing.
        if (getData().getOpenBusinessHome() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId())
                    .openBusinessHome(getData().getOpenBusinessHome()).go();
        }
    }
}
