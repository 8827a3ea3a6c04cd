/*
 * Shows one circle category entry with its icon, name and description. A tap on the row opens the
 * entry's link through UrlScheme.toUrl.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;

public class CircleSortView extends DataView<CircleSortItem> {

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.item_view)
    @ClickAlpha
    View itemV;
    public CircleSortView(Context context) {
        super(context);
        // The circle_sort_item layout is inflated without a parent and set as this view's root.
        ViewGroup view= (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_sort_item, null);
        setView(view);
    }

    @Override
    public void bindView(CircleSortItem data) {
        iconV.loadView(data.getIcon(),R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
    }

    @OnClick(R.id.item_view)
    public void onClick(){
        // getData is null until an item has been bound, so a tap before binding is ignored.
        if (getData() == null) {
            return;
        }
        UrlScheme.toUrl(context,getData().getLink());
    }
}
