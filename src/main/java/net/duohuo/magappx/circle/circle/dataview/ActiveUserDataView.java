/*
 * Binds a JSON object holding "title", a "list" of users with "head", plus "type", "circle_id" and
 * "fid" to a row of round avatars. bindView rebuilds the avatars on every call. The click reads
 * the same bound object to choose which member list to open.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * Row of a circle's most active users' heads; a tap opens the member list of the show circle
 * ("type" show) or of the forum.
 */
public class ActiveUserDataView extends DataView<JSONObject> {
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.icons)
    LinearLayout iconsV;

    public ActiveUserDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.active_user_view, null));
    }

    @Override
    public void bindView(JSONObject data) {
        String title = SafeJsonUtil.getString(data, "title");
        // An empty title leaves whatever text the view already shows, which can come from an
        // earlier binding.
        if (!TextUtils.isEmpty(title)) {
            titleV.setText(title);
        }
        // The row is cleared first so that a rebound view does not keep the heads of earlier data.
        iconsV.removeAllViews();
        JSONArray list = SafeJsonUtil.getJSONArray(data, "list");
        int size = IUtil.dip2px(context, 32);
        // Shows at most six heads, and none when "list" is missing. Each head is a 32dp square
        // with a left margin a quarter of its size; for example, if dip2px gives 96 pixels, the
        // margin is 24.
        for (int i = 0; list != null && i < list.size() && i < 6; i++) {
            FrescoImageView head = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 4;
            iconsV.addView(head, params);
            head.loadView(SafeJsonUtil.getString(list.getJSONObject(i), "head"), R.drawable.default_avatar, true);
        }
    }

    @OnClick(R.id.item_view)
    public void itemClick() {
        if ("show".equals(SafeJsonUtil.getString(getData(), "type"))) {
            UrlSchemeProxy.showMember(context).circle_id(SafeJsonUtil.getString(getData(), "circle_id")).go();
        } else {
            UrlSchemeProxy.threadMember(context).circle_id(SafeJsonUtil.getString(getData(), "circle_id")).fid(SafeJsonUtil.getString(getData(), "fid")).go();
        }
    }
}
