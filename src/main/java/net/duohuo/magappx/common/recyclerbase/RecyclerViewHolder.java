/*
 * Caches child views by id in a SparseArray so repeated binds skip findViewById. The setters look
 * up a view, cast it to the type they need and return this for chaining.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Holder of a recycler row that finds its views by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, so it is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * The id must point at a TextView or a subclass, or the cast throws ClassCastException; the
     * same holds for ImageView and FrescoImageView in the setters below.
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder loadView(int id, String url, int defId) {
        ((FrescoImageView) getView(id)).loadView(url, defId);
        return this;
    }
}
