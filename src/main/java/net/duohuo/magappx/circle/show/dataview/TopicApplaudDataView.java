/*
 * Binds a TopicApplaudItem to a waterfall row that shows one or two content cards. Each card's
 * views sit at index 0 or 1 of the parallel view arrays. The constructor inflates the layout and
 * sizes both covers to half the screen, and bindView fills the cards from the first two flow
 * items. Click handlers map card 0 or 1 to the same index of getData().getFlowItem().
 * applaudForNet toggles an applaud on the server after login, and only on success does it update
 * that item's count and flag and redraw that card.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicApplaudDataView extends DataView<TopicApplaudItem> {


    /**
     * Each array holds the first card's view at index 0 and the second card's at index 1; bindView
     * and applaudForNet index them by flow item position, so the order must match the cards.
     */
    @BindViews({R.id.covermap,R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number,R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head,R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name,R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon,R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count,R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.head_tag,R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;
    @BindViews({R.id.des,R.id.des2})
    TextView[] des;
    private final int width;
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;

    public TopicApplaudDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style,null));
        // Two columns share the screen width minus 15dp. For example, 1080px at density 3 gives
        // (1080 - 45) / 2 = 517px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context,15f))/2;
        for (FrescoImageView localvPic : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) localvPic.getLayoutParams();
            layoutParams.width = width;
            // Keeps a 308:414 width-to-height ratio with integer division, so a 517px card gets
            // 517 * 414 / 308 = 694px; setWidthAndHeight receives the same size.
            layoutParams.height = width * 414 / 308;
            localvPic.setWidthAndHeight(width, layoutParams.height);
            localvPic.setLayoutParams(layoutParams);
            localvPic.setControllerListener(new GifsControllerListener(localvPic,context));
        }
    }

    @Override
    public void bindView(final TopicApplaudItem arg) {
        // Returns before touching any view when there is nothing to show.
        if (arg==null ||arg.getFlowItem()==null||arg.getFlowItem().size()==0){
            return;
        }
        List<TopicApplaudItem.FlowItemBean> flowItems = arg.getFlowItem();
        if (flowItems.size() == 1) {
            // INVISIBLE hides the second card but, unlike GONE, keeps its space in the layout.
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        } else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        // Caps the loop at two cards; with 3 items flowNum is 2 and the third item is not shown.
        int flowNum = flowItems.size() > 2 ? 2: flowItems.size();
        for (int i = 0; i < flowNum; i++) {
            TopicApplaudItem.FlowItemBean flowItem = flowItems.get(i	);
            if(flowItem == null) {
                continue;
            }
            if(flowItem.getPicsArr()!=null && flowItem.getPicsArr().size()>0) {
                picVs[i].loadView(flowItem.getPicsArr().get(0).getTburl(), R.color.image_def);
            }
            if(TextUtils.isEmpty(flowItem.getVideoUrl())){
                iconPlays[i].setVisibility(View.GONE);
            }else {
                iconPlays[i].setVisibility(View.VISIBLE);
            }
            int picCount = flowItem.getPicsCount();
            // The count badge appears only for two or more pictures; 3 pictures show "3" followed
            // by a fixed suffix.
            if(picCount> 1) {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(picCount + "图");
            }else {
                picNumberVs[i].setVisibility(View.GONE);
            }
            headVs[i].loadView(flowItem.getUser().getHead(),R.drawable.default_avatar,true);
            if(TextUtils.isEmpty(flowItem.getUser().getCertPicUrl())) {
                headTag[i].setVisibility(View.GONE);
            }else {
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(flowItem.getUser().getCertPicUrl(), R.color.image_def);

            }
            des[i].setText(TextFaceUtil.chatParseFaceLink(flowItem.getContent()));
            userNameVs[i].setText(flowItem.getUser().getName());
            applaudiconVs[i].setImageResource(flowItem.isIsApplaud()? R.drawable.btn_praise_w_f:R.drawable.btn_praise_w_n);
            // A zero count shows a fixed label instead of 0; applaudForNet redraws with the same
            // rule after a toggle.
            applaudsCountVs[i].setText(flowItem.getApplaudCount()==0?"赞": flowItem.getApplaudCount()+"");
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick(){
        applaudForNet(0);
    }
    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick(){
        applaudForNet(1);
    }
    /**
     * index is 0 or 1, from the two applaud boxes. isApplaud is read at click time, before login,
     * and decides both the URL and the direction of the count change.
     */
    public void applaudForNet(final int index){
        if (getData()==null || getData().getFlowItem()==null ||getData().getFlowItem().size()==0){
            return;
        }
        final TopicApplaudItem.FlowItemBean flowItem = getData().getFlowItem().get(index);
        boolean isApplaud = flowItem.isIsApplaud();
        // The request is sent only from onLogin; the cast requires this view's context to be an
        // Activity.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // If the item is already applauded the cancel URL is used, otherwise the add URL;
                // the item id is sent as content_id.
                Net http = Net.url(isApplaud? "https://app.forum.example/mag/circle/v1/show/contentCancelApplaud": "https://app.forum.example/mag/circle/v1/show/contentAddApplaud");
                http.param("content_id",flowItem.getId());
                http.showProgress(false);
                http.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed result leaves the model and the views unchanged.
                        if (!result.success()) {
                            return;
                        }
                        // Example: a count of 5 that is not applauded becomes 6 and applauded, and
                        // cancelling brings it back to 5. The model is updated first, so the
                        // redraw below reads the new values.
                        flowItem.setApplaudCount(flowItem.getApplaudCount()+(isApplaud?-1:1));
                        flowItem.setIsApplaud(!isApplaud);
                        applaudiconVs[index].setImageResource(flowItem.isIsApplaud()? R.drawable.btn_praise_w_f: R.drawable.btn_praise_w_n);
                        applaudsCountVs[index].setText(flowItem.getApplaudCount()==0?"赞": flowItem.getApplaudCount()+"");
                    }
                });
            }
        });

    }

    @OnClick(R.id.big_pic_list)
    public void itemClick(){
        itemToDetail(0);
    }

    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick(){
        itemToDetail(1);
    }

    private void itemToDetail(int idx) {
        if(getData() == null) {
            return;
        }
        // idx is 0 or 1 from the card click handlers; that item's id opens its detail view.
        TopicApplaudItem.FlowItemBean flowItem = getData().getFlowItem().get(idx);
        UrlSchemeProxy.showView(context).id(flowItem.getId()).go();
    }

    @OnClick({R.id.head,R.id.user_name})
    public void headClick(){
        headToHome(0);
    }
    @OnClick({R.id.head_two,R.id.user_name_two})
    public void headTwoClick(){
        headToHome(1);
    }

    private void headToHome(int idx) {
        if(getData() == null) {
            return;
        }
        // Both the avatar and the name of a card lead here, to the home page of that item's user.
        TopicApplaudItem.FlowItemBean flowItem = getData().getFlowItem().get(idx);
        UrlSchemeProxy.userHome(context).userId(flowItem.getUser().getId()).go();
    }


}
