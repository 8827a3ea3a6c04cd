/*
 * RecyclerView adapter whose items are loaded page by page from one URL. A Net request and a
 * RecycleDataPage built around it, which is also given this adapter, drive the loading, and
 * refresh, next and hasMore are passed straight to that page object. Items live in the public
 * vaules list, and subclasses create MagViewHolder instances that bind each item. The adapter can
 * be wrapped once in an LRecyclerViewAdapter for use with that library.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

public abstract class DataPageRecycleAdapter extends RecyclerView.Adapter<DataPageRecycleAdapter.MagViewHolder> {

    public abstract static class MagViewHolder<T> extends RecyclerView.ViewHolder {

        public MagViewHolder(View itemView) {
            super(itemView);
            // Views are bound by ButterKnife here, so subclass fields annotated for binding are
            // filled before bindValue runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindValue(T tag, int position);
    }


    Context mcontext;
    RecycleDataPage dataPage;
    private final Object lock = new Object();
    public List<Object> vaules = new ArrayList<>();
    /**
     * Mirror of the request parameters that leaves out null and empty-string values.
     */
    public HashMap<String, Object> params = new HashMap<>();

    Net net;

    public DataPageRecycleAdapter(Context context, String url) {
        this.mcontext = context;
        net = Net.url(url);
        net.showProgress(false);
        dataPage = new RecycleDataPage(net, this);
    }

    //    支持JavaBean
    public DataPageRecycleAdapter(Context context, String url, Class<?> cls) {
        this.mcontext = context;
        net = Net.url(url);
        net.showProgress(false);
        dataPage = new RecycleDataPage(net, this, cls);
    }


    public void param(String key, Object value) {
        // The value is passed to net unchanged, even when null or empty, and only the params map
        // drops such keys; for example, param("q", "") removes q from params.
        net.param(key, value);
        if (value == null) {
            params.remove(key);
        } else if (value instanceof String && TextUtils.isEmpty((String) value)) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        dataPage.setDataBuilder(dataBuilder);
    }

    public void cache() {
        net.cache();
    }

    public void cache(CachePolicy cachePolicy) {
        net.cache(cachePolicy);
    }


    public void singlePage() {
        dataPage.singlePage();
    }

    public void refresh() {
        dataPage.refresh();
    }

    public Boolean hasMore() {

        return dataPage.hasMore();
    }

    public void next() {
        dataPage.next();
    }

    public void hideProgress() {
        net.showProgress(false);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        this.dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        this.dataPage.setTempOnLoadSuccessCallBack(onLoadSuccessCallBack);
    }

    @Override
    public abstract MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(MagViewHolder holder, int position) {
        holder.bindValue(vaules.get(position), position);
    }

    @Override
    public void onBindViewHolder(MagViewHolder holder, int position, List<Object> payloads) {
        // With a non-empty payload list nothing is rebound, so a partial change notification
        // leaves the holder as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return vaules.size();
    }

    public void addAll(List<Object> list) {
        if (list == null) {
            return;
        }
        // The insert position is the old size, taken before adding; for example, 10 items plus 5
        // new ones notifies positions 10 to 14.
        int insert = vaules.size();
        synchronized (lock) {
            vaules.addAll(list);
            notifyItemRangeInserted(insert, list.size());
        }
    }

    public void remove(int position) {
        synchronized (lock) {
            // An out-of-range position is skipped, and no notifications are sent for it.
            if(position < vaules.size() && position >= 0) {
                vaules.remove(position);
            } else {
                return;
            }
        }
        notifyItemRemoved(position);
        // Items after the removed one shift up, so their positions are refreshed; for example,
        // removing position 2 of 5 leaves 4 items and notifies changes for positions 2 and 3.
        // Removing the last item needs no such refresh.
        if(position != vaules.size()){
            notifyItemRangeChanged(position, vaules.size()-position);
        }
    }

    public void clear() {
        synchronized (lock) {
            vaules.clear();
        }
        // The whole list is redrawn, since no range applies after clearing.
        notifyDataSetChanged();
    }


    LRecyclerViewAdapter lRecyclerViewAdapter;

    public LRecyclerViewAdapter getLRecyclerViewAdapter() {
        // The wrapper is created once and reused, so every caller shares the same wrapper around
        // this adapter.
        if (lRecyclerViewAdapter == null) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(this){
                @Override
                public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

                    //仅在内部adapter存在且holder为MagViewHolder时才交给父类处理
                    if(getInnerAdapter() != null && holder instanceof MagViewHolder){
                        super.onViewDetachedFromWindow(holder);
                    }


                }
            };
        }
        return lRecyclerViewAdapter;
    }
}
