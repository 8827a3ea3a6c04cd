/*
 * Wraps DataPageAdapter so an empty result becomes one placeholder row in the list instead of a
 * blank list. Both constructors register a load-success callback that sets loaded. Until then an
 * empty list counts zero rows, so no placeholder appears before the first answer. getCount,
 * getItem and getView all ask showEmpty, so they agree on whether the single row is shown.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;

/**
 * Paged list adapter that, once a load has found no items (or after clear), shows one row with
 * the picture set under EMPTY_KEY_PIC and the text set under EMPTY_KEY_HINT, on white when
 * BACK_ROUND is "2", so the list keeps its headers; isShowEmptyView false leaves the row out.
 */
public class IncludeEmptyAdapter extends DataPageAdapter {

    public static final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";

    public static final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";

    public static final String BACK_ROUND = "BACK_ROUND";

    public boolean isShowEmptyView = true;

    /**
     * False until the first successful load or a clear; the shown code only ever sets it to true.
     */
    boolean loaded;

    public IncludeEmptyAdapter(Context context, String url, String type) {
        super(context, url, type);
        onLoaded();
    }

    public IncludeEmptyAdapter(Context context, String url, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        super(context, url, beanClass, dataViewClass);
        onLoaded();
    }

    private void onLoaded() {
        addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Any successful load counts, including one that returned no items, which is the
                // case that brings up the empty row.
                loaded = true;
                notifyDataSetChanged();
            }
        });
    }

    public void clear() {
        // Emptying values and marking the adapter loaded shows the empty row at once, without a
        // request.
        values.clear();
        loaded = true;
        notifyDataSetChanged();
    }

    boolean showEmpty() {
        // All three conditions must hold. After a load that returns items, values is not empty, so
        // the normal rows show.
        return isShowEmptyView && loaded && values.isEmpty();
    }

    @Override
    public int getCount() {
        return showEmpty() ? 1 : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no bean, so callers get null for it.
        return showEmpty() ? null : super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!showEmpty()) {
            return super.getView(position, convertView, parent);
        }
        // Inflated fresh each time, with parent given but not attached, so the list supplies its
        // layout params.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.list_empty_view, parent, false);
        // Values come from get(...) on the adapter. Any value other than "2", including none,
        // gives the grey background.
        emptyView.setBackgroundResource("2".equals(get(BACK_ROUND)) ? R.color.white : R.color.grey_bg);
        Object pic = get(EMPTY_KEY_PIC);
        // The picture is cast to Integer, so it must be stored as a drawable resource id. With
        // none stored, the layout's own picture stays.
        if (pic != null) {
            ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource((Integer) pic);
        }
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText((String) get(EMPTY_KEY_HINT));
        return emptyView;
    }
}
