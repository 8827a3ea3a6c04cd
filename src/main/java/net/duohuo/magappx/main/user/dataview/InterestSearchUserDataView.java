/*
 * Draws one row of an interest picker: an optional group title, then always three equal-width
 * cells in boxV. Cells past the end of item.item stay blank and unclickable, which keeps the
 * columns aligned on a group's last row. A filled cell opens the user list for its tag id, passing
 * the adapter's type value on unchanged.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

/**
 * A row of up to three tags (or certification classes), under its group's title on the group's
 * first row; a tag opens the users who have it (the adapter's "type": "1" tags, "2" certifications).
 */
public class InterestSearchUserDataView extends DataView<InterestSearchUserItem> {

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.box)
    LinearLayout boxV;

    public InterestSearchUserDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.interest_search_user_item, null));
    }

    @Override
    public void bindView(InterestSearchUserItem item) {
        titleV.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        titleV.setText(item.title);
        // Clearing first keeps the row at exactly three cells when the same view is bound again
        // for another item.
        boxV.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView tagV = new TextView(context);
            tagV.setGravity(Gravity.CENTER);
            tagV.setPadding(0, IUtil.dip2px(context, 10), 0, IUtil.dip2px(context, 10));
            // Zero width with weight 1 splits the row into thirds whatever the text length.
            boxV.addView(tagV, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The blank cell is still added, so a row of two tags keeps them in the left and
            // middle thirds.
            if (i >= item.item.size()) {
                continue;
            }
            final JSONObject tag = item.item.getJSONObject(i);
            tagV.setText(tag.getString("name"));
            tagV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.finduserlist(context).tag_id(tag.getString("id")).type(get("type")).go();
                }
            });
        }
    }
}
