/*
 * Shows up to four recommended videos as cells and lets the user page through other
 * recommendations. bindView(VideoDetailItem) passes its list to the private bindView, which hides
 * the whole box for an empty list and otherwise fills one cell per item. Taps on a cell are
 * reported to the listener set through addOnClickListener. onChange, bound to the change view,
 * builds a filter string from totalArrayIds and the page counter, fetches the next batch from
 * API.Video.changeAnother and redraws the cells with it. It does nothing until setTotalArrayIds
 * has been called.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoRecommendDataView extends DataView<VideoDetailItem> {

    @BindView(R.id.recommend_box)
    View recommendBoxV;

    @BindView(R.id.recommend_name)
    TextView recommendName;

    @BindView(R.id.change)
    @ClickAlpha
    TextView changeV;

    /**
     * The five arrays are parallel: index i, from 0 to 3, refers to the same cell in each of them.
     */
    @BindViews({R.id.video_view_one,R.id.video_view_two,R.id.video_view_three,R.id.video_view_four})
    View[] viewVideos;
    @BindViews({R.id.video_one,R.id.video_two,R.id.video_three,R.id.video_four})
    ViewGroup[] viewGroups;
    @BindViews({R.id.pic_one,R.id.pic_two,R.id.pic_three,R.id.pic_four})
    FrescoImageView[] picsV;
    @BindViews({R.id.time_one,R.id.time_two,R.id.time_three,R.id.time_four})
    TextView[] timesV;
    @BindViews({R.id.recommend_des_one,R.id.recommend_des_two,R.id.recommend_des_three,R.id.recommend_des_four})
    TextView[] recommendDesV;


    /**
     * The page number for onChange. It starts at 1 and is advanced just before each request is
     * sent.
     */
    private int page = 1;

    public VideoRecommendDataView(Context context) {
        super(context);
        this.setView(LayoutInflater.from(context).inflate(R.layout.video_recommend_data_view,null));

        // Each cell is half of the display width minus 36dp. For example, 1080 px at density 3
        // gives (1080-108)/2 = 486 px wide and 486*100/142 = 342 px high, with integer division.
        int cellWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context,36);
        cellWidth = cellWidth/2;
        for (ViewGroup viewGroup : viewGroups){
            ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
            params.width = cellWidth;
            params.height = cellWidth * 100 / 142;
            viewGroup.setLayoutParams(params);
        }

    }

    @Override
    public void bindView(VideoDetailItem info) {
        List<VideoDetailItem.ListInfo> list = info.getList();
        bindView(list);
    }

    private void bindView(List<VideoDetailItem.ListInfo> list) {
        if(list==null||list.size()==0){
            recommendBoxV.setVisibility(View.GONE);
            return;
        }
        // All four cells are hidden first so that items from a previous batch do not linger; only
        // filled cells are shown again. INVISIBLE keeps their space in the layout.
        for (int i = 0;i<4;i++){
            viewVideos[i].setVisibility(View.INVISIBLE);
        }
        // count is capped at 4: 7 items give 4, and 3 items give 3.
        int count = 4;
        if(list.size()<=4){
            count = list.size();
        }
        // With one or two items, cells 2 and 3 are set to GONE so they take no space. With three
        // items, cell 3 stays INVISIBLE and keeps its slot.
        if(count==2||count==1){
            viewVideos[2].setVisibility(View.GONE);
            viewVideos[3].setVisibility(View.GONE);
        }
        for (int i = 0;i<count;i++){
            final VideoDetailItem.ListInfo bean = list.get(i);
            // A null entry leaves its cell invisible.
            if(bean==null){
                continue;
            }
            viewVideos[i].setVisibility(View.VISIBLE);
            picsV[i].loadView(bean.getCoverPicTburl(), R.color.image_def);
            timesV[i].setText(TimerUtils.getTime(bean.getDuration()));
            recommendDesV[i].setText(bean.getTitle());
            // Each listener captures its own final bean. A tap before addOnClickListener has been
            // called does nothing.
            viewVideos[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener!=null){
                        onClickListener.setOnClickListener(bean.getVideoContentId(),bean.getVideoUrl(),bean.getCoverPicTburl());
                    }
                }
            });
        }
    }

    /**
     * The full id list that FilterUtil slices page by page.
     */
    JSONArray totalArrayIds;

    public void setTotalArrayIds(JSONArray totalArrayIds){
        this.totalArrayIds = totalArrayIds;
    }

    @OnClick(R.id.change)
    public void onChange(){
        if(totalArrayIds==null){
            return;
        }
        // The result is sent as videoIds; an empty string means this page yields nothing.
        String filterStr = FilterUtil.filterVideoIds(page,4,totalArrayIds);
        if(TextUtils.isEmpty(filterStr)){
            // An empty result on page 1 means there is nothing to change to. On any later page,
            // page is reset to 0 and the filter is rebuilt, so the ++page below sends p=1.
            if(page==1){
                return;
            }
            // wrap around to the first page
            page=0;
            filterStr = FilterUtil.filterVideoIds(page,4,totalArrayIds);
        }
        Net net = Net.url(API.Video.changeAnother);
        net.param("videoIds",filterStr);
        net.param("step",4);
        // Pre-increment sends the advanced value and keeps it: with page at 1, the request sends
        // p=2 and page stays at 2.
        net.param("p",++page);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty result leaves the current cells unchanged.
                if(result.success()){
                    JSONArray array = result.getList();
                    String arrayStr = array.toJSONString();
                    // The JSONArray is turned back into a string and parsed into ListInfo objects.
                    List<VideoDetailItem.ListInfo>  list = JSON.parseArray(arrayStr,VideoDetailItem.ListInfo.class);
                    if(list!=null&&list.size()>0){
                        bindView(list);
                    }
                }
            }
        });
    }

    /**
     * The single receiver for cell taps; it may be null.
     */
    OnClickListener onClickListener;

    /**
     * 添加点击监听的接口
     * @param onClickListener 点击监听
     */
    public void addOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface  OnClickListener{
        /**
         * Receives the tapped item's content id, video URL and cover thumbnail URL.
         */
        public void setOnClickListener(String contentId,String videoUrl,String coverPicUrl);
    }
}
