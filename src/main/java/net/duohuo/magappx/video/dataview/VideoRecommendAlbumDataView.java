/*
 * Shows a horizontal, screen-wide row of recommended video albums that ends in a "more" cell.
 * bindView appends an empty bean to the incoming list, then either creates the adapter on the
 * first call or swaps the data into the existing adapter. The adapter's convert draws the last
 * position as the more entry and every other position as an album cover with its title. A tap on
 * an album opens that album through UrlSchemeProxy, using the bean read back from the view's tag.
 * A tap on the more cell or on the all view opens the album list.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

public class VideoRecommendAlbumDataView extends DataView<List<RecommendAlbumBean>> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created on the first bindView and reused afterwards; it stays null until then.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    public VideoRecommendAlbumDataView(Context context) {
        super(context);
        // recyclerView is used right after this call, so it must be bound by the time setView
        // returns.
        this.setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_recommend_album,null));

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lm);

        // Forces the list to the width from IUtil.getDisplayWidth, whatever width the layout
        // declares.
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        lp.width = IUtil.getDisplayWidth();
        recyclerView.setLayoutParams(lp);
    }

    @Override
    public void bindView(final List<RecommendAlbumBean> beans) {
        // trailing empty item is the "more albums" entry
        if(beans!=null){
            // The placeholder is added to the caller's list itself; a null list is passed on
            // unchanged.
            beans.add(new RecommendAlbumBean());
        }
        if(recyclerCommonAdapter==null){
            // Built once with the first list; later calls reach it through setmDatas in the else
            // branch.
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendAlbumBean>(context, R.layout.item_dataview_video_recommend_album,beans) {
                @Override
                protected void convert(RecyclerViewHolder holder, final RecommendAlbumBean recommendAlbumBean, int position) {
                    FrescoImageView coverImg = (FrescoImageView) holder.getView(R.id.head);
                    // Only the last position is the "more" entry; the current item count is used,
                    // so lists passed later through setmDatas are measured too.
                    if(position==getItemCount()-1){
                        holder.setText(R.id.name,"更多专辑");
                        FrescoUtils.loadResPic(context,coverImg,R.drawable.video_album_icon_more);
                        // The more cell gets the shared allClickListener and no tag.
                        holder.getConvertView().setOnClickListener(allClickListener);
                    }else {
                        holder.setText(R.id.name, recommendAlbumBean.getTitle());
                        // Real album covers get a fixed 60dp square; the more icon keeps its
                        // default size.
                        coverImg.setWidthAndHeight(IUtil.dip2px(context,60f),IUtil.dip2px(context,60f));
                        coverImg.loadView(API.fixUrl(recommendAlbumBean.getPicUrl()), R.color.image_def,true);
                        holder.getConvertView().setOnClickListener(itemClickListener);
                        // The tag is set on every bind because holders are recycled; the shared
                        // itemClickListener reads it to learn which album was tapped.
                        holder.getConvertView().setTag(recommendAlbumBean);
                    }
                }
            };
            recyclerView.setAdapter(recyclerCommonAdapter);
        }else {
            recyclerCommonAdapter.setmDatas(beans);
            recyclerCommonAdapter.notifyDataSetChanged();
        }
    }




    /**
     * One listener instance serves every more cell, and another serves every album cell.
     */
    View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toAllVideoAlbum();
        }
    };

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the bean that convert stored as the tag of this cell.
            RecommendAlbumBean tag = (RecommendAlbumBean) v.getTag();
            UrlSchemeProxy.videoAlbum(getContext()).albumId(tag.getAlbumId()).title(tag.getTitle()).go();
        }
    };

    /**
     * Called by the all view through its binding and by the more cell through allClickListener.
     */
    @OnClick(R.id.all)
    public void toAllVideoAlbum(){
        UrlSchemeProxy.videoAlbumList(getContext()).go();
    }
}
