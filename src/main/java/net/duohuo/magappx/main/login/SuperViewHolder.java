/*
 * Holder wrapping one row view; getView searches the row for a child id on every call, without
 * caching.
 */
package net.duohuo.magappx.main.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder that finds the row's views by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when the row has no view with that id.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
