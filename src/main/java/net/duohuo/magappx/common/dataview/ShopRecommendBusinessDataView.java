/*
 * Shows a titled horizontal row of square business cards, each with a picture and a caption, from
 * a ShopRecommendBusinessBean. The top spacer, title/more header and bottom spacer are each
 * handled by their own helper data views. The recycler adapter is created on the first bind that
 * has items, and later binds swap its data. A tap on a card records the visit and then opens the
 * card's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ShopRecommendBusinessBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class ShopRecommendBusinessDataView extends DataView<ShopRecommendBusinessBean> {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private List mDatas = new ArrayList();
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public ShopRecommendBusinessDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null);
        setView(view);

        this.topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        this.titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        this.bottomBlankDataView = new BottomBlankDataView(context,view.findViewById(R.id.bottom_blank));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A horizontal layout makes the cards scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(final ShopRecommendBusinessBean item) {
        //隐藏操作
        if(item != null && item.isShow()){
            getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);

            topBlankDataView.setData(item.getTop_blank());
            // The bottom spacer gets "2" only when the owning adapter exists and has a wrap layout
            // id of 0. In every other case it keeps its previous value.
            if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
                bottomBlankDataView.setData("2");
            }
            titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));
            // With no items the adapter is emptied, so no old entries stay on screen.
            if(item.getItems() == null || item.getItems().isEmpty()){
                if(recyclerCommonAdapter != null){
                    recyclerCommonAdapter.setmDatas(new ArrayList<ShopRecommendBusinessBean.ItemsBean>());
                    recyclerCommonAdapter.notifyDataSetChanged();
                }
                return;
            }

            // The adapter is built once with the first item list. After that, setmDatas plus
            // notifyDataSetChanged refreshes it instead of replacing it.
            if(recyclerCommonAdapter == null){
                recyclerCommonAdapter = new RecyclerCommonAdapter<ShopRecommendBusinessBean.ItemsBean>(context, R.layout.shop_recommend_business_item,item.getItems()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, final ShopRecommendBusinessBean.ItemsBean adapterItem, int position) {
                        ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.pic_box);
                        int width = IUtil.getDisplayWidth();
                        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                        // Each card is square, with a side of display width * 100 / 320. For
                        // example, a width of 1080 gives 337px. The caption is given the same
                        // width so it lines up under the picture.
                        layoutParams.width = (width *100) / 320;
                        layoutParams.height = (width *100) / 320;
                        viewGroup.setLayoutParams(layoutParams);

                        TextView title = (TextView) holder.getView(net.duohuo.core.R.id.title);
                        ViewGroup.LayoutParams layoutParams1 = title.getLayoutParams();
                        layoutParams1.width = (width *100) / 320;
                        title.setLayoutParams(layoutParams1);

                        FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.pic);
                        // The picture is given the same size as its box.
                        frescoImageView.setWidthAndHeight(layoutParams.width,layoutParams.height);

                        holder.setText(net.duohuo.core.R.id.title,adapterItem.getTitle());
                        holder.loadView(R.id.pic,adapterItem.getPic(),R.color.image_def);
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
            }else {
                recyclerCommonAdapter.setmDatas(item.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }
            // The listener is registered again on every bind, so its captured item is always the
            // latest one. The tapped position indexes into that item's list.
            recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    BrowseRecords.browseRecords(item.getItems().get(position).getTitle(),item.getItems().get(position).getLink());
                    UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }
            });
        }else{
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
        }
    }



}
