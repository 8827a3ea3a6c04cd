/*
 * Shows a horizontally scrolling row of short-video cards, with a title and "more" header and
 * blank spacers above and below. The constructor inflates a shared recycler layout, wraps its
 * blank and header views in their own data views, and sets a horizontal layout manager. bindView
 * hides the whole block when there is nothing to show. Otherwise it fills the header and spacers,
 * creates the card adapter on first use or swaps its list later, and attaches a click handler that
 * records the visit and opens the tapped item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.ArrayList;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotSmallVideoBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class HotSmallVideoDataView extends DataView<HotSmallVideoBean> {
    /**
     * These helpers are built once from children of the root view and given new data on each bind.
     */
    private final TopBlankDataView topBlankDataView;
    private final TitleMoreDataView titleMoreDataView;
    private final BottomBlankDataView bottomBlankDataView;


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Created lazily on the first non-empty bind and reused afterwards, so the RecyclerView keeps
     * a single adapter.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public HotSmallVideoDataView(Context context) {
        super(context);
        View mRootView = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(mRootView);
        topBlankDataView = new TopBlankDataView(context, mRootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, mRootView.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, mRootView.findViewById(R.id.bottom_blank));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The horizontal orientation makes the cards scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(final HotSmallVideoBean item) {
        // A null item is hidden the same way as an item that is not shown.
        if (item == null || !item.isShow()) {
            // Hiding returns early; the layout is made visible again below for later data.
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set only when an outer adapter exists with a wrap layout id of 0;
        // otherwise it keeps whatever value it had.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        // The header is rebuilt from the bean's title, more link and show flags on every bind.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            if (recyclerCommonAdapter == null) {
                // The adapter starts with the first bind's item list; later binds replace that
                // list through setmDatas.
                recyclerCommonAdapter = new RecyclerCommonAdapter<HotSmallVideoBean.ItemsBean>(context, R.layout.hot_small_video_item, item.getItems()) {

                    @Override
                    protected void convert(RecyclerViewHolder holder, HotSmallVideoBean.ItemsBean itemsBean, int position) {
                        // Any exception while filling a card is caught and ignored, so that card
                        // stays partly filled instead of stopping the list.
                        try {
                            ViewGroup videoLayout = (ViewGroup) holder.getView(R.id.video_view);

                            // The card size scales with display width. On a 1080 px display, the
                            // width is 1080 * 165 / 320 = 556 and the height is 556 * 218 / 165 =
                            // 734, both in integer math.
                            int width = IUtil.getDisplayWidth();
                            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                            params.width = width * 165 / 320;
                            params.height = params.width * 218 / 165;
                            videoLayout.setLayoutParams(params);

                            holder.setText(net.duohuo.core.R.id.title, TextFaceUtil.parseFaceLink(itemsBean.getTitle(), false));

                            FrescoImageView pic = (FrescoImageView) holder.getView(R.id.pic);

                            pic.setWidthAndHeight(params.width, params.height);
                            // The thumbnail URL of the first picture is used; with no pictures,
                            // the image_def placeholder color shows.
                            if (itemsBean.getPicsArrs().size() > 0) {
                                holder.loadView(R.id.pic, itemsBean.getPicsArrs().get(0).getTburl(), R.color.image_def);
                            } else {
                                holder.loadView(R.id.pic, "", R.color.image_def);
                            }


                        } catch (Exception e) {

                        }
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
            } else {
                recyclerCommonAdapter.setmDatas(item.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }

            // A new listener is set on every bind and reads from this bind's item, so the position
            // indexes the current list.
            recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The visit is recorded before the link is opened.
                    BrowseRecords.browseRecords(item.getItems().get(position).getTitle(), item.getItems().get(position).getLink());
                    UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        } else if (recyclerCommonAdapter != null) {
            recyclerCommonAdapter.setmDatas(new ArrayList<HotSmallVideoBean.ItemsBean>());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

    }
}
