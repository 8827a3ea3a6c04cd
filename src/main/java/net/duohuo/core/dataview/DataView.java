/*
 * A data view is made with a Context and gets its views later through setView, or at once through
 * the two-argument constructor. Inside a BeanAdapter, the adapter sets its adapter, position,
 * listener and data before each draw. Drawing always goes through bindView, with the stored bean,
 * so setData and notifyChange differ only in whether the bean is replaced first.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;

import net.duohuo.core.adapter.BeanAdapter;

/**
 * A view bound to one bean: subclasses inflate their layout and hand it to setView (which binds
 * their butterknife fields), and draw the bean in bindView. Inside an adapter it also knows the
 * adapter, its row position and the click listener of the rows.
 */
public abstract class DataView<T> {

    protected Context context;

    protected View rootView;

    /**
     * The bean drawn last; the click listener reads it at tap time, so it reports the current
     * bean.
     */
    T data;

    BeanAdapter adapter;

    /**
     * Row index, set by BeanAdapter before setData so that bindView can use it.
     */
    int position;

    protected BeanAdapter.OnItemClickListener onItemClickListener;

    public DataView(Context context) {
        this.context = context;
    }

    public DataView(Context context, View rootView) {
        this(context);
        setView(rootView);
    }

    /**
     * Binds the butterknife fields to the view; the view carries this data view as its tag.
     */
    public void setView(View view) {
        this.rootView = view;
        // BeanAdapter finds the data view of a recycled bare row through this tag.
        view.setTag(this);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind because @ClickAlpha fields must already hold their views.
        ProxyTool.inject(this);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public abstract void bindView(T data);

    /**
     * Draws the current bean again, e.g. after one of its fields changed.
     */
    public void notifyChange() {
        bindView(data);
    }

    public BeanAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BeanAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A value the adapter's owner put on the adapter with set(key, value); null outside an adapter.
     */
    public Object get(String key) {
        return adapter == null ? null : adapter.get(key);
    }

    /**
     * Drops the bean, for a view that is taken out of use.
     */
    public void reset() {
        data = null;
    }

    /**
     * A tap on the root view reports the bean and its position to the listener.
     */
    public void setOnItemClickListener(final BeanAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // rootView is set only by setView, so this requires setView to have run; a null listener
        // removes the click handler.
        rootView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(getData(), getPosition());
            }
        });
    }
}
