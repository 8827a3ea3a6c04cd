/*
 * Fills a flow layout with one word view per hot word; each tap hands the word's title to the
 * single registered listener, if there is one.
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
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.more.bean.HotSearchItem;

/**
 * 热门搜索: the hot words; a tap hands the word to the listener, which searches it.
 */
public class HotSearchWordDataView extends DataView<List<HotSearchItem>> {

    public interface AddOnClickListener {
        void addOnClickListener(String title);
    }

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.container)
    FlowLayout containerV;

    AddOnClickListener listener;

    public HotSearchWordDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.hot_search_view, null));
        titleV.setText("热门搜索");
    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void addOnClickListener(AddOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(List<HotSearchItem> data) {
        // Clears old words first so that binding again does not duplicate them.
        containerV.removeAllViews();
        // data must not be null since there is no null check, and an empty list leaves the title
        // showing over no words.
        for (final HotSearchItem item : data) {
            // Inflated with the container as parent but not attached, so the word gets the flow
            // layout's params.
            TextView wordV = (TextView) LayoutInflater.from(context).inflate(R.layout.search_word_item, containerV, false);
            wordV.setText(item.title);
            wordV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a tap does nothing.
                    if (listener != null) {
                        listener.addOnClickListener(item.title);
                    }
                }
            });
            containerV.addView(wordV);
        }
    }
}
