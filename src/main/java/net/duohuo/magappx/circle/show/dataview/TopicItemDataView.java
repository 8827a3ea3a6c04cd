/*
 * Shows one topic entry from an IconName: a rounded icon, its name, a description line and an
 * open-participation badge. A tap goes to the attached item listener when one is set, otherwise to
 * the model's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.ShapeUtil;

public class TopicItemDataView extends DataView<IconName> {


    @BindView(R.id.icon)
    FrescoImageView iconV;
    /**
     * View ids come from two resource classes: icon and info from net.duohuo.core.R, the rest and
     * the layout from net.duohuo.magapp.R.
     */
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(net.duohuo.magapp.R.id.openParticipation)
    TextView openPartivipationV;

    public TopicItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_topic_item, null));
    }


    @Override
    public void bindView(IconName arg) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(arg.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(arg.getName());
        // The description wins when it is non-empty; an empty or null des falls back to info.
        if (TextUtils.isEmpty(arg.getDes())) {
            infoV.setText(arg.getInfo());
        } else {
            infoV.setText(arg.getDes());
        }
        // The badge shows only when the flag is exactly "1"; a null flag hides it, because equals
        // is called on the literal.
        openPartivipationV.setVisibility("1".equals(arg.getIs_open_activity())?View.VISIBLE:View.GONE);
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2), "#FF2301");
    }


    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
