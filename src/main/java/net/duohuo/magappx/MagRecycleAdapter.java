/*
 * Binds a paged JSON feed to a staggered two-column grid. The base DataPageRecycleAdapter loads
 * the url's pages, and every item is shown by one CardViewHolder. That holder binds the first
 * entry of "pics" and the "content" text.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Paged adapter of a staggered two-column feed: each item of the url's list shows as a card with
 * its first picture and its content text.
 */
public class MagRecycleAdapter extends DataPageRecycleAdapter {

    public MagRecycleAdapter(Context context, String url) {
        super(context, url);
    }

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every item uses item_staggeredgrid_card, inflated without being
        // attached, since the RecyclerView adds it itself.
        return new CardViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_staggeredgrid_card, parent, false));
    }

    static class CardViewHolder extends MagViewHolder<JSONObject> {

        @BindView(R.id.pic)
        FrescoImageView picV;

        @BindView(R.id.content)
        TextView contentV;

        CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindValue(JSONObject item, int position) {
            JSONArray pics = item.getJSONArray("pics");
            // A missing or empty "pics" passes an empty url with image_def as the default;
            // otherwise the first picture's "url" is loaded.
            picV.loadView(pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"), R.color.image_def);
            contentV.setText(item.getString("content"));
        }
    }
}
