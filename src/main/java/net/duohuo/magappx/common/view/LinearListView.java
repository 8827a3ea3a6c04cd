/*
 * Mirrors an adapter as plain child views. setAdapter registers one observer that calls fill on
 * every data change. fill discards all children and builds each row anew, with no view reuse, so
 * its cost grows with the row count.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that shows all rows of an adapter (for a short list inside a scrolling
 * page), rebuilt whenever the adapter changes.
 */
public class LinearListView extends LinearLayout {

    BaseAdapter adapter;

    /**
     * A single observer instance, so it can be unregistered from the old adapter when a new one is
     * set.
     */
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first stops the old adapter's changes from refilling this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row each time.
            addView(adapter.getView(i, null, this));
        }
    }
}
