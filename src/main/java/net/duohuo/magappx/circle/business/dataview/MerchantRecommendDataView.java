/*
 * Draws a list of circle merchants as items inside a view group given from outside, which serves
 * as this view's root. Each item shows a head image and a name. A tap on an item opens that
 * merchant's user home by user id.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;

/**
 * Scrolling row of a circle's merchants (head and name), drawn into the given view group; a tap
 * opens the merchant's home.
 */
public class MerchantRecommendDataView extends DataView<List<BusinessListHeadItem.BusinessBean>> {

    /**
     * The passed view becomes the root and must be a ViewGroup, because bindView casts it to add
     * items.
     */
    public MerchantRecommendDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(List<BusinessListHeadItem.BusinessBean> data) {
        ViewGroup box = (ViewGroup) getRootView();
        // Old items are removed first, so rebinding replaces the row instead of extending it.
        box.removeAllViews();
        // The list must not be null; an empty list leaves the row blank.
        for (final BusinessListHeadItem.BusinessBean item : data) {
            View itemV = View.inflate(context, R.layout.merchant_recommend_item, null);
            ((FrescoImageView) itemV.findViewById(R.id.head)).loadView(item.getHead(), R.color.image_def);
            ((TextView) itemV.findViewById(R.id.name)).setText(item.getName());
            // Each listener captures its own final item, so a tap opens the merchant that item
            // shows.
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.userHome(context).userId(item.getUserId()).go();
                }
            });
            box.addView(itemV);
        }
    }
}
