/*
 * Renders a row of up to two circle cells from a CircleGroupItem, with an optional title. bindView
 * fills index 0 (left) and index 1 (right) of the parallel view arrays from the first entries of
 * the item list. Each cell's click opens the link of the entry at the same index.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;

public class CircleGroupDataView extends DataView<CircleGroupItem> {

    @BindView(R.id.text)
    TextView title;

    /**
     * Each array holds the left cell's view at index 0 and the right cell's at index 1, matching
     * the list positions shown.
     */
    @BindViews({net.duohuo.magapp.R.id.number, net.duohuo.magapp.R.id.numbers})
    TextView[] number;
    @BindViews({R.id.icon, net.duohuo.magapp.R.id.icons})
    FrescoImageView[] icon;

    @BindViews({net.duohuo.magapp.R.id.name, net.duohuo.magapp.R.id.names})
    TextView[] name;

    @BindView(net.duohuo.magapp.R.id.item_right)
    View itemRight;

    @BindView(net.duohuo.magapp.R.id.item_left)
    View itemLeft;

    public CircleGroupDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_group_item, null));
    }

    @Override
    public void bindView(CircleGroupItem data) {
        // A null item or list returns early and leaves the views as the previous bind set them.
        if (data == null || data.getItem() == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        }

        // at most two entries fit in the row
        int length = data.getItem().size() > 2 ? 2 : data.getItem().size();
        // Example: a list of five gives length 2 and both cells visible, one entry hides the right
        // cell, and an empty list hides both. INVISIBLE keeps the cells' space in the row.
        itemLeft.setVisibility(length == 0 ? View.INVISIBLE : View.VISIBLE);
        if (length <= 1) {
            itemRight.setVisibility(View.INVISIBLE);
        } else {
            itemRight.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < length; i++) {
            number[i].setText(data.getItem().get(i).getPost_today() + "");
            icon[i].loadView(data.getItem().get(i).getIconUrl(), net.duohuo.magapp.R.color.image_def);
            name[i].setText(data.getItem().get(i).getName());
            // A zero post count is still written, but hidden while keeping its space.
            number[i].setVisibility(data.getItem().get(i).getPost_today() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_left)
    public void onClickLeft(View view) {
        UrlScheme.toUrl(getContext(), getData().getItem().get(0).getLink());
    }

    @OnClick(net.duohuo.magapp.R.id.item_right)
    public void OnclickRight(View view) {
        // Reads index 1, which exists only when the list has two or more entries, the case in
        // which bindView shows the right cell.
        UrlScheme.toUrl(getContext(), getData().getItem().get(1).getLink());
    }
}
