/*
 * Each getView call resolves the row's value and data-view class, reuses the recycled row only
 * when it fits, then sets position, click listener and data in that order, so bindView can already
 * read its position. A data view is created through a public constructor taking a Context and is
 * given this adapter. On a recycled row it is found again through the view tag that
 * DataView.setView puts on its root, or that getView puts on the wrap layout. add and remove call
 * notifyDataSetChanged themselves; getValues hands out the live list, so a caller changing it must
 * notify the adapter.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;

/**
 * ListView adapter over a list of beans, each row drawn by a DataView. A TypeBean value picks its
 * data view by its row type and hands its data to it; other values use the adapter's data view.
 * Values put with set(key, value) are read by the rows through DataView.get(key).
 */
public class BeanAdapter<T> extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(Object bean, int position);
    }

    protected Context context;

    /**
     * Fallback data view for values whose row type has no registered view; the String constructor
     * leaves it null.
     */
    protected Class<? extends DataView> dataViewClass;

    /**
     * Default row type, used for values that are not TypeBeans or whose own type is null.
     */
    protected String type;

    protected List<T> values = new ArrayList<>();

    protected Map<String, Object> params = new HashMap<>();

    protected OnItemClickListener onItemClickListener;

    int wrapLayoutId;

    /**
     * Id of a ViewGroup inside the wrap layout; each row's root view is added to it.
     */
    int wrapContainerId;

    public BeanAdapter(Context context, Class<? extends DataView> dataViewClass) {
        this.context = context;
        this.dataViewClass = dataViewClass;
    }

    /**
     * Rows of the registered row type (TypeBean.register) unless a value names another.
     */
    public BeanAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void set(String key, Object value) {
        params.put(key, value);
    }

    public Object get(String key) {
        return params.get(key);
    }

    public List<T> getValues() {
        return values;
    }

    /**
     * Adds a row at the end and shows it.
     */
    public void add(T value) {
        values.add(value);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        values.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Puts every row into a copy of layoutId, inside its view containerId; 0 draws rows bare.
     */
    public void setWrapLayout(int layoutId, int containerId) {
        this.wrapLayoutId = layoutId;
        this.wrapContainerId = containerId;
    }

    public int getWrapLayoutId() {
        return wrapLayoutId;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    public T getTItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object value = values.get(position);
        String rowType = type;
        // A TypeBean's own non-null type overrides the adapter's type, and the row draws its inner
        // data, not the TypeBean.
        if (value instanceof TypeBean) {
            TypeBean bean = (TypeBean) value;
            if (bean.type != null) {
                rowType = bean.type;
            }
            value = bean.data;
        }
        // Example: a TypeBean of type "ad" with a view registered for "ad" gets that view; a plain
        // bean, or a type with nothing registered, gets dataViewClass.
        Class<? extends DataView> cls = rowType != null && TypeBean.getDataViewClass(rowType) != null ? TypeBean.getDataViewClass(rowType) : dataViewClass;
        // The tag sits on the data view's root when rows are bare and on the wrap layout when
        // wrapped, so convertView equals the root view only for a bare row; a view without a
        // DataView tag is never reused.
        DataView dataView = convertView != null && convertView.getTag() instanceof DataView ? (DataView) convertView.getTag() : null;
        // A recycled row is reused only when it has the same data view and the same wrapping.
        if (dataView == null || dataView.getClass() != cls || (convertView != dataView.getRootView()) != (wrapLayoutId != 0)) {
            dataView = newDataView(cls);
            dataView.setAdapter(this);
            convertView = dataView.getRootView();
            // The wrap layout gets the tag too, so a wrapped row is recognised when recycled;
            // inflating with parent but false only takes its layout params.
            if (wrapLayoutId != 0) {
                convertView = LayoutInflater.from(context).inflate(wrapLayoutId, parent, false);
                ((ViewGroup) convertView.findViewById(wrapContainerId)).addView(dataView.getRootView());
                convertView.setTag(dataView);
            }
        }
        dataView.setPosition(position);
        if (onItemClickListener != null) {
            // Set only when a listener exists, so a reused row keeps the one it already had.
            dataView.setOnItemClickListener(onItemClickListener);
        }
        dataView.setData(value);
        return convertView;
    }

    /**
     * Subclasses may override this to build data views another way; the default needs a public
     * constructor taking just a Context.
     */
    protected DataView newDataView(Class<? extends DataView> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + cls, e);
        }
    }
}
