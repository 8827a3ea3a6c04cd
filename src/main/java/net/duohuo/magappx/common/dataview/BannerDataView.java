/*
 * Shows a single banner image at full display width, with a height picked from the banner's style
 * string. The top spacer is handed to TopBlankDataView, and the title/more box in the shared
 * layout is always hidden. Only the first item is used, both for the picture and for the link
 * opened on tap through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.BannerItem;

public class BannerDataView extends DataView<BannerItem> {

    @BindView(R.id.pic)
    FrescoImageView frescoImageView;
    TopBlankDataView topBlankDataView;

    /**
     * Width is fixed at construction. Height starts at a quarter of it and is overwritten on each
     * bind that has a known style.
     */
    private int width;
    private int height;

    public BannerDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.banner_item, null));
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        rootView.findViewById(R.id.title_more_box).setVisibility(View.GONE);
        width = IUtil.getDisplayWidth();
        height = width/4;
    }

    @Override
    public void bindView(BannerItem data) {
        // With no items, bindView returns before any resizing, so the view keeps whatever the
        // previous bind left.
        if (data == null || data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }

        topBlankDataView.setData(data.getTop_blank());

        // Worked example: width 1080 with style "3" gives 1080*9/16 = 607. An unknown style keeps
        // the height from the previous bind, or 270 if none has set it.
        String style = data.getStyle();
        if ("1".equals(style)) {
            height = width;
        } else if ("2".equals(style)) {
            height = width*3/4;
        } else if ("3".equals(style)) {
            height = width*9/16;
        } else if ("4".equals(style)) {
            height = width*1/4;
        } else if ("5".equals(style)) {
            height = width*1/5;
        }

        // The cast assumes the image's parent is a LinearLayout; any other parent makes this throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frescoImageView.getLayoutParams();
        params.height = height;
        params.width = width;
        frescoImageView.setLayoutParams(params);

        frescoImageView.setWidthAndHeight(width, height);

        BannerItem.ItemBean itemBean = data.getItems().get(0);
        // A null first item loads an empty address instead of throwing.
        String pic = itemBean == null ? "" : itemBean.getPic();
        frescoImageView.loadView(pic, R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void picClick() {
        // Reads the first item again here and does nothing when there are no items.
        BannerItem data = getData();
        if (data == null || data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }
        BannerItem.ItemBean itemBean = data.getItems().get(0);
        String link = itemBean == null ? "" : itemBean.getLink();
        UrlScheme.toUrl(context, link);
    }
}
