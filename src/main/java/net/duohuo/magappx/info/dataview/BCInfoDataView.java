/*
 * Renders one InfoItem as a list row from the bancheng_info_list_item layout: a picture strip
 * handed to a BCInfoPicDataView, an optional label image, a title, the publish time and the source
 * text. bindView shows or hides each part depending on whether the matching field of the item is
 * empty. A tap on the box opens the item's link through UrlScheme. The view fields are filled by
 * BCInfoDataView_ViewBinding. The picture helper wraps the same bancheng_pic_box view as picBoxV,
 * so hiding picBoxV also hides whatever the helper draws.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.BCInfoPicDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class BCInfoDataView extends DataView<InfoItem> {

    @BindView(R.id.bancheng_pic_box)
    View picBoxV;
    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.from)
    TextView fromV;
    @BindView(R.id.tag)
    FrescoImageView tagV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    public BCInfoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bancheng_info_list_item, null);
        setView(view);

        // The helper is built once per row and reused on every bind, and it receives the pic box
        // view straight from the inflated layout.
        picBoxDataView = new BCInfoPicDataView(context, view.findViewById(R.id.bancheng_pic_box));
    }

    BCInfoPicDataView picBoxDataView;
    @Override
    public void bindView(InfoItem item) {
        // A null item hides the box; a later bind with a real item shows it again.
        if (item == null) {
            boxV.setVisibility(View.GONE);
            return;
        }
        boxV.setVisibility(View.VISIBLE);
        List<Pic> picList = item.getPicList();
        boolean hasPic = picList != null && picList.size() > 0;
        // Pictures go to the helper only when the list has at least one entry; a null or empty
        // list just hides the strip.
        picBoxV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if(hasPic){
            picBoxDataView.setPicType(item.getPicType());
            picBoxDataView.setData(picList);
        }

        boolean hasTag = dealString(item.getLabel());
        tagV.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        if (hasTag) {
            // The label holds an image URL, which is normalized with API.fixUrl before it is
            // loaded.
            FrescoResizeUtil.loadPic(tagV, API.fixUrl(item.getLabel()));
        }

        boolean hasTitle = dealString(item.getTitle());
        titleV.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            titleV.setText(item.getTitle());
        }

        if (dealString(item.getPublishTime()))
            clickV.setText(item.getPublishTime());


        if (dealString(item.getFrom())) {
            fromV.setText(item.getFrom());
        }

    }

    /**
     * True for any string that is neither null nor of length 0, so a string of spaces still counts
     * as present.
     */
    public boolean dealString(String s) {
        return !TextUtils.isEmpty(s);
    }

    @OnClick(R.id.box)
    public void infoItemClick(View view) {
        // The link is read from the currently bound item, so this relies on bindView having
        // received a non-null item.
        UrlScheme.toUrl(context,getData().getLink());
    }

}
