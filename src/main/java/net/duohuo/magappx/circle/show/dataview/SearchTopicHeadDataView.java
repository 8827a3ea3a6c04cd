/*
 * Header row of a topic search result. With no data it hides the item and shows one fixed title;
 * with a topic it shows another title, the topic name, a fixed icon and a create-topic prompt in
 * link colour. Its ids come partly from the imported net.duohuo.core.R and partly from
 * net.duohuo.magapp.R, written out in full.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.dataview.model.IconName;

public class SearchTopicHeadDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;


    public SearchTopicHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_search_topic_head, null);
        setView(view);
    }

    @Override
    public void bindView(IconName data) {
        // A null item is valid here: it selects the empty state and returns before any field of
        // the data is read.
        boolean isNull = data == null;


        itemV.setVisibility(isNull ? View.GONE : View.VISIBLE);
        titleV.setText(isNull ? "圈子热门话题" : "相关话题");
        if (isNull) {
            return;
        }

        iconV.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131166301"), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());

        infoV.setText("点击创建新话题");
        infoV.setTextColor(context.getResources().getColor(net.duohuo.magapp.R.color.text_link));
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // Clicks are ignored when no listener is set or when the header holds no data.
        if (onItemClickListener != null && null != getData()) {
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }

    public interface OnItemClick {
        void onItemClickListener(Object object);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
