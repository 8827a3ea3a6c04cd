/*
 * Shows a category's news as a two-column staggered card grid on a recycler view.
 * onActivityCreated builds a paging recycler adapter on the news list endpoint whose holders are
 * CardViewHolder cards. It wires pull-to-refresh to refresh and load-more to next, then starts
 * with refresh. Each card binds its first picture and title and opens the item's link on tap. The
 * tab host's refresh only scrolls back to the top.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 资讯瀑布流 of a category ("cat_id"): cards with the first picture and the title, two columns.
 */
@FragmentSchemeName(value = "infoWaterfallList")
public class InforStaggeredFragment extends TabFragment {

    MagScollerRecyclerView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This only inflates the layout. The list is looked up in onActivityCreated, when
        // getView() is already set.
        return inflater.inflate(R.layout.mag_test_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = getView().findViewById(R.id.list);
        // An anonymous subclass supplies the card holder. viewType is ignored, so every row is the
        // same card.
        final DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getActivity(), API.Info.list, InfoItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CardViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_staggeredgrid_card, parent, false));
            }
        };
        // Without an arguments bundle, cat_id is sent as null.
        adapter.param("cat_id", getArguments() == null ? null : getArguments().getString("cat_id"));
        listView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The recycler view takes the wrapper returned by getLRecyclerViewAdapter, not the paging
        // adapter itself.
        listView.setAdapter(adapter.getLRecyclerViewAdapter());
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });
        // The first load uses refresh rather than next, so page one arrives the same way a
        // pull-to-refresh brings it.
        adapter.refresh();
    }

    @Override
    public void refresh() {
        // listView is set in onActivityCreated, so a call before then does nothing. This refresh
        // only scrolls and never reloads data.
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    /**
     * Static, so holders keep no reference to the fragment.
     */
    static class CardViewHolder extends DataPageRecycleAdapter.MagViewHolder<InfoItem> {

        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.content)
        TextView titleV;

        CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindValue(final InfoItem item, int position) {
            // Only the first picture is used. A null or empty picList passes an empty url, with
            // image_def as the placeholder.
            picV.loadView(item.getPicList() == null || item.getPicList().isEmpty() ? "" : API.fixUrl(item.getPicList().get(0).url), R.color.image_def);
            titleV.setText(item.getTitle());
            // The listener is set again on every bind, so a recycled card opens the link of the
            // item it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(v.getContext(), item.getLink());
                }
            });
        }
    }
}
