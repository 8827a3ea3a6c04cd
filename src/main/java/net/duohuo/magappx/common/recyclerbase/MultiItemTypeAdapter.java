/*
 * Abstract RecyclerView adapter holding a context, an item list and one click listener. Subclasses
 * create the holders and call setListener on each, and onBindViewHolder hands each row's item to
 * convert. Clicks report the holder's current adapter position, so a row moved since binding still
 * reports where it is now.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Recycler adapter over a list of items, each drawn by convert; reports taps and long presses of
 * its rows to the item click listener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;

    protected List<T> mDatas;

    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter, for example with
     * notifyDataSetChanged, for the rows to redraw.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected abstract void convert(RecyclerViewHolder holder, T t, int position);

    /**
     * Listeners are set once per holder and read mOnItemClickListener when they fire, so a
     * listener set later still receives taps.
     */
    protected void setListener(final RecyclerViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long press returns false and is left unconsumed.
                return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }
}
