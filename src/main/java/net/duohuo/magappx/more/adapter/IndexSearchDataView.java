/*
 * Fills a flow layout with one view per tool, titled by the item. A tap opens the item's link
 * through UrlScheme directly, with no listener in between.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.more.bean.IndexSearchBean;

/**
 * 常用功能 offered on the search page; a tap opens the tool's link.
 */
public class IndexSearchDataView extends DataView<List<IndexSearchBean>> {

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.container)
    FlowLayout containerV;

    public IndexSearchDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.hot_search_view, null));
        titleV.setText("常用功能");
    }

    @Override
    public void bindView(List<IndexSearchBean> data) {
        // Clears old tools first so that binding again does not duplicate them.
        containerV.removeAllViews();
        // data must not be null since there is no null check, and an empty list leaves the title
        // over no tools.
        for (final IndexSearchBean item : data) {
            // Inflated with the container as parent but not attached, so the view gets the flow
            // layout's params.
            TextView toolV = (TextView) LayoutInflater.from(context).inflate(R.layout.search_word_item, containerV, false);
            toolV.setText(item.title);
            toolV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item.link is handed to UrlScheme as is, so what opens depends entirely on
                    // that link.
                    UrlScheme.toUrl(context, item.link);
                }
            });
            containerV.addView(toolV);
        }
    }
}
