/*
 * Shows one cover picture from the bound JSON's "pic" and opens its "link" on tap. The size is set
 * separately by setParams, which works before or after binding; until it is called, the picture
 * keeps the size from its layout.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * The circle's top cover picture, full width at the given width:height ratio; a tap opens its link.
 */
public class CircleInfoCoverDataView extends DataView<JSONObject> {
    @BindView(R.id.pic)
    FrescoImageView picV;

    public CircleInfoCoverDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.circle_info_cover_view, null));
    }

    /**
     * Cover size in pixels of the picture; without it the cover is shown at 2:1.
     */
    public void setParams(int width, int height) {
        int w = IUtil.getDisplayWidth();
        // Height follows the picture's ratio at display width. For example, a 1080 display and a
        // 750x300 picture give 1080*300/750 = 432. Zero or negative sizes fall back to half the
        // width, which is 540 here.
        int h = width > 0 && height > 0 ? w * height / width : w / 2;
        picV.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        picV.setWidthAndHeight(w, h);
    }

    @Override
    public void bindView(JSONObject data) {
        picV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void picClick() {
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData(), "link"));
    }
}
