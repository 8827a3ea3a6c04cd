/*
 * Draws a circle's header from a JSON object with "icon", "name", "info", "des" and "link", and
 * opens the link through UrlScheme on tap.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * Circle head with its icon, name, counts and description; a tap opens the circle's detail link.
 */
public class CircleBasicInfomationDataView extends DataView<JSONObject> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.des)
    TextView desV;

    public CircleBasicInfomationDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.circle_basic_info_view, null));
    }

    @Override
    public void bindView(JSONObject data) {
        iconV.loadView(SafeJsonUtil.getString(data, "icon"), R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(data, "name"));
        infoV.setText(SafeJsonUtil.getString(data, "info"));
        String des = SafeJsonUtil.getString(data, "des");
        // Visibility is set on every binding, so a view reused for a circle that has a description
        // shows that row again.
        desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        desV.setText(des);
    }

    @OnClick(R.id.item_view)
    public void itemClick() {
        // Reads the link from the most recently bound data at the time of the tap.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData(), "link"));
    }
}
