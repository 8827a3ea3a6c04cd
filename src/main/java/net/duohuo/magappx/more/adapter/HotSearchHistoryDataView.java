/*
 * Fills a flow layout with one word view per search history entry and hides itself when the list
 * is null or empty. Each word view forwards its text to the single registered listener, if there
 * is one.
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
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;

/**
 * 搜索历史: the user's last searches, hidden without any; a tap hands the text to the listener,
 * which searches it again.
 */
public class HotSearchHistoryDataView extends DataView<List<HotSearchHistoryBean>> {

    public interface OnClickListener {
        void onClickListener(String data);
    }

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.container)
    FlowLayout containerV;

    OnClickListener listener;

    public HotSearchHistoryDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.hot_search_view, null));
        titleV.setText("搜索历史");
    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void AddOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(List<HotSearchHistoryBean> data) {
        // Hidden for both null and empty data, so an empty history leaves no bare title behind.
        getRootView().setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        // Clears old words first so that binding again does not duplicate them.
        containerV.removeAllViews();
        // Returns after the views are cleared and the view is hidden, so null data leaves an
        // empty, hidden view.
        if (data == null) {
            return;
        }
        for (final HotSearchHistoryBean item : data) {
            // Inflated with the container as parent but not attached, so the word gets the flow
            // layout's params before addView.
            TextView wordV = (TextView) LayoutInflater.from(context).inflate(R.layout.search_word_item, containerV, false);
            wordV.setText(item.text);
            wordV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a tap does nothing.
                    if (listener != null) {
                        listener.onClickListener(item.text);
                    }
                }
            });
            containerV.addView(wordV);
        }
    }
}
