/*
 * Renders a block of up to four picture tiles with an optional title and a "more" button. The
 * constructor inflates the layout, sizes each picture to half the screen width minus a margin at a
 * fixed aspect ratio, and collects the four tile layouts into an array in display order. bindView
 * shows or hides tiles by item count. It then fills each present tile from its item: the first
 * picture, a picture-count badge, the linked title text, and a click that records the visit and
 * opens the item's link. toMore opens the block's more link when one is set.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FourPalacesDataView extends DataView<FourPalacesBean> {
    @BindView(R.id.pic1)
    FrescoImageView firstPicV;
    @BindView(R.id.pic2)
    FrescoImageView secondPicV;
    @BindView(R.id.pic3)
    FrescoImageView thirdPicV;
    @BindView(R.id.pic4)
    FrescoImageView forthPicV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    View moreV;
    @BindView(R.id.item1)
    RelativeLayout firstlayoutV;
    @BindView(R.id.item2)
    RelativeLayout secondlayoutV;
    @BindView(R.id.item3)
    RelativeLayout thirdlayoutV;
    @BindView(R.id.item4)
    RelativeLayout forthlayoutV;

    /**
     * Computed once in the constructor and reused for every bind.
     */
    int picWidth;
    int picHight;
    RelativeLayout layouts[];
    private TopBlankDataView topBlankDataView;

    public FourPalacesDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_fourpalaces, null);

        // Two tiles share a row. For example, if the display is 1080 px and 27 dp converts to 81
        // px, picWidth is (1080 - 81) / 2 = 499 in integer math.
        picWidth = (int) (IUtil.getDisplayWidth() - IUtil.dip2px(context, 27)) / 2;
        // Continuing the example, 499 * 212 / 294 = 359.8, which is truncated to 359.
        picHight = (int) (picWidth * 212F / 294F);//保持原有比例
        setView(rootView);
        // Only the height is changed on each picture; the width stays as the layout gives it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) firstPicV.getLayoutParams();
        params.height = picHight;
        firstPicV.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) secondPicV.getLayoutParams();
        params1.height = picHight;
        secondPicV.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) thirdPicV.getLayoutParams();
        params2.height = picHight;
        thirdPicV.setLayoutParams(params2);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) forthPicV.getLayoutParams();
        params3.height = picHight;
        forthPicV.setLayoutParams(params3);

        // The index order matches the item order, so layouts[i] shows data.getItems().get(i).
        layouts = new RelativeLayout[]{firstlayoutV,secondlayoutV,thirdlayoutV,forthlayoutV};
        topBlankDataView=new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
    }

    @Override
    public void bindView(final FourPalacesBean data) {
        // The value is passed as text; concatenating it with an empty string converts it whatever
        // its type.
        topBlankDataView.setData(""+data.getTop_blank());
        if(data.isTitle_show()){
            titleV.setText(data.getTitle());
            titleV.setVisibility(View.VISIBLE);
        }else {
            titleV.setVisibility(View.GONE);
        }

        moreV.setVisibility(data.isMore_show()?View.VISIBLE:View.GONE);
        // getItems() must not be null here, because its size drives all the visibility below.
        int size = data.getItems().size();
        // All tiles start GONE so that a rebind with fewer items does not leave old tiles showing.
        firstlayoutV.setVisibility(View.GONE);
        secondlayoutV.setVisibility(View.GONE);
        thirdlayoutV.setVisibility(View.GONE);
        forthlayoutV.setVisibility(View.GONE);
        // For an odd count, the unpaired slot is made INVISIBLE rather than GONE so it keeps its
        // space. With one item, tile 1 shows and tile 2's space is held; with three items, tile
        // 4's space is held. A size of 0 leaves all four tiles gone, and any size above three
        // shows all four.
        if( size== 1){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.INVISIBLE);
        }else if (size == 2){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
        }else if (size ==3){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.INVISIBLE);
        }else if (size>0){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.VISIBLE);
        }
        // Only the first four items are drawn, and any extra items are ignored. Slots beyond size
        // keep their old contents but stay hidden.
        for (int i = 0; i < 4; i++) {
            if(size>i){
                final FourPalacesBean.ItemsBean itemBean = data.getItems().get(i);
                RelativeLayout layout = layouts[i];
                // Children are found by position: 0 is the picture, 1 the count badge and 2 the
                // title. Reordering the tile layout breaks these casts.
                TextView titleV = (TextView) layout.getChildAt(2);
                // A new touch listener is set on each bind, replacing the previous one on this
                // title view.
                titleV.setOnTouchListener(new LinearRecommendDataView.LinkMovementMethodOverride());
                titleV.setText(TextFaceUtil.parseTopicLink(itemBean.getTitle()));
                List<FourPalacesBean.ItemsBean.PicsArrBean> pics_arr = itemBean.getPics_arr();

                FrescoImageView picV = (FrescoImageView) layout.getChildAt(0);
                picV.setWidthAndHeight(picWidth,picHight);
                // An item without pictures shows only the default placeholder.
                boolean hasPic = pics_arr != null && !pics_arr.isEmpty();
                picV.loadView(hasPic ? API.fixUrl(pics_arr.get(0).getUrl()) : "", R.color.image_def);

                TextView nPicV = (TextView) layout.getChildAt(1);
                // The badge appears only for two or more pictures; three pictures, for example,
                // show 3 followed by the suffix.
                if(pics_arr!=null && pics_arr.size()>1){
                    nPicV.setVisibility(View.VISIBLE);
                    nPicV.setText(pics_arr.size() + "图");
                }else{
                    nPicV.setVisibility(View.GONE);
                }
                // itemBean is final for each loop pass, so each tile's listener opens its own
                // item. The visit is recorded before navigating.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrowseRecords.browseRecords(itemBean.getTitle(), itemBean.getLink());
                        UrlScheme.toUrl(getContext(),itemBean.getLink());
                    }
                });
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore(View view){
        // Nothing happens when the more link is null or empty.
        if(!TextUtils.isEmpty(getData().getMore_link())){
            UrlScheme.toUrl(getContext(),getData().getMore_link());
        }
    }

}
