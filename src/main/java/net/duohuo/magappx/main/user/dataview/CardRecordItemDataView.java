/*
 * Displays one card record as a fixed-proportion banner. Every card shows a name, a business name
 * and a round icon in grey text. Cards of type "2" also show a picture and switch both texts to
 * white. Tapping the banner opens its link through the url scheme router.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordItemDataView extends DataView<CardRecordItem> {
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.shopname)
    TextView shopNameV;
    @BindView(R.id.carddes)
    TextView carddesV;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.grey_dark)
    int greyDark;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindView(R.id.cardicon)
    FrescoImageView cardiconV;


    public CardRecordItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record_view, null);
        View layoutV = view.findViewById(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
        // The banner spans the display minus 30dp and its height keeps a 600:186 ratio. For
        // example, a 1080px display with 30dp as 90px gives width 990 and height
        // (int)(990/600*186) = 306.
        layoutParams.width = IUtil.getDisplayWidth() -  IUtil.dip2px(context, 30);
        layoutParams.height = (int) (layoutParams.width/600f*186f);
        layoutV.setLayoutParams(layoutParams);
        setView(view);
    }

    @Override
    public void bindView(CardRecordItem o) {
        shopNameV.setText(o.name);
        carddesV.setText(o.businessName);
        cardiconV.asCircle();
        cardiconV.loadView(o.businessIconUrl, R.color.image_def);

        // Colours and picture visibility are set on every bind, both ways, so a reused row never
        // keeps the other type's look.
        boolean withPic = "2".equals(o.type);

        carddesV.setTextColor(withPic? white:greyDark);
        shopNameV.setTextColor(withPic? white:greyLight);

        cardPicV.setVisibility(withPic? View.VISIBLE:View.GONE);
        if(withPic) {
            cardPicV.loadView(o.cardPicUrl, R.color.image_def);
        }
    }



    @OnClick(R.id.layout)
    public void layoutClick() {
        // Null data or an empty link makes the tap do nothing; otherwise the link goes through
        // API.fixUrl before routing.
        if(getData()==null || TextUtils.isEmpty(getData().link)) {
            return;
        }
        UrlScheme.toUrl(context, API.fixUrl(getData().link));
    }

}
