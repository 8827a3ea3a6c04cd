/*
 * Shows a titled horizontal row of goods cards, each with a picture, a title, an optional tag, a
 * price and a struck-through original price, from a ShopRecommendGoods. The top spacer, header and
 * bottom spacer are delegated to helper data views. The adapter is created on the first bind that
 * has items and refreshed with new data afterwards. A tap on a card records the visit and then
 * opens the card's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import java.util.ArrayList;

public class ShopRecommendGoodsDataView extends DataView<ShopRecommendGoods> {


    /**
     * Bound through the inherited view binding once setView runs, so the constructor can configure
     * it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public ShopRecommendGoodsDataView(Context context) {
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
    public void bindView(final ShopRecommendGoods item) {
        //隐藏操作
        if(item != null && item.isShow()){
            getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);

            topBlankDataView.setData(item.getTop_blank());
            // The bottom spacer gets "2" only when the owning adapter exists and has a wrap layout
            // id of 0.
            if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
                bottomBlankDataView.setData("2");
            }
            titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));
            // With no items the adapter is emptied, so no old entries stay on screen.
            if(item.getItems() == null || item.getItems().isEmpty()){
                if(recyclerCommonAdapter != null){
                    recyclerCommonAdapter.setmDatas(new ArrayList<ShopRecommendGoods.ItemsBean>());
                    recyclerCommonAdapter.notifyDataSetChanged();
                }
                return;
            }

            // The adapter is built once. Later binds hand it the new list and notify it.
            if(recyclerCommonAdapter == null){
                recyclerCommonAdapter = new RecyclerCommonAdapter<ShopRecommendGoods.ItemsBean>(context,R.layout.item_recommend_shop_goods,item.getItems()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, final ShopRecommendGoods.ItemsBean adapterItem, int position) {
                        ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.pic_box);
                        int width = IUtil.getDisplayWidth();
                        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                        // Cards are display width * 132 / 320 wide, and the picture height keeps a
                        // ratio of 94:132. For example, 1080 gives 445 wide and 445 * 94 / 132 =
                        // 316 high.
                        layoutParams.width = (width *132) / 320;
                        layoutParams.height = (layoutParams.width * 94) / 132;
                        viewGroup.setLayoutParams(layoutParams);

                        ViewGroup ll_content = (ViewGroup) holder.getView(R.id.content_box);
                        ViewGroup.LayoutParams l_layoutParams = ll_content.getLayoutParams();
                        // The text column matches the picture width so the card edges line up.
                        l_layoutParams.width = (width *132) / 320;
                        ll_content.setLayoutParams(l_layoutParams);

                        TextView price = (TextView) holder.getView(R.id.original_price);
                        // setFlags replaces all the paint flags, leaving only strike-through and
                        // anti-aliasing.
                        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        holder.setText(net.duohuo.core.R.id.title,adapterItem.getTitle());
                        holder.setText(R.id.tag,adapterItem.getUmp_type_s());
                        holder.setText(R.id.price,adapterItem.getPrice());
                        price.setText(adapterItem.getPrice_line());
                        FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.pics);
                        frescoImageView.setWidthAndHeight(layoutParams.width, layoutParams.height);
                        holder.loadView(R.id.pics,adapterItem.getPic(),R.color.image_def);

                        // The tag is hidden when its text is empty. Because views are recycled, it
                        // must be set again for every card.
                        holder.getView(R.id.tag).setVisibility(TextUtils.isEmpty(adapterItem.getUmp_type_s())? View.GONE : View.VISIBLE);

                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
            }else {
                recyclerCommonAdapter.setmDatas(item.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }
            // The listener is registered again on every bind, so the tapped position indexes the
            // latest item's list.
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
