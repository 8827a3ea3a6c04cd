/*
 * Draws one row of a two-column waterfall from a list of threads, using at most the first two. The
 * constructor sizes both cover images once from the screen width. bindView fills each slot by
 * index, and the click handlers open the thread, open its author's home page, or toggle its
 * praise. A praise change goes through the server first and then changes the thread item in place,
 * so the new state stays with the data the row is bound to.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A waterfall row of up to two threads: cover, title, author and praise of each; a cover opens the
 * thread.
 */
public class FroumDataView extends DataView<List<ForumDataItem>> {
    /**
     * The whole second slot, made invisible when the row has only one thread so the first keeps
     * its column width.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    /**
     * Each view array is indexed by slot: index 0 is the left thread and index 1 the right.
     */
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;

    public FroumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Each column is half of the screen width minus 15dp of gaps. For example, 1080px at
        // density 3 gives (1080 - 45) / 2 = 517px wide and 517 * 414 / 308 = 694px tall, a fixed
        // 308:414 ratio.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15f)) / 2;
        for (FrescoImageView picV : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 414 / 308;
            picV.setWidthAndHeight(width, layoutParams.height);
            picV.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindView(List<ForumDataItem> data) {
        // INVISIBLE rather than GONE, so a lone thread still takes only the left column.
        bigPicListTwoV.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // Extra threads beyond two are ignored, and an empty list leaves both slots unchanged.
        for (int i = 0; i < data.size() && i < 2; i++) {
            ForumDataItem item = data.get(i);
            List<ForumDataItem.PicsData> pics = item.getPics();
            // The cover is the first picture's thumbnail; with no pictures, the default colour
            // placeholder is shown.
            picVs[i].loadView(pics != null && pics.size() > 0 ? pics.get(0).getTburl() : null, R.color.image_def);
            // The picture count badge appears only for two or more pictures, so a single picture
            // shows no count.
            picNumberVs[i].setVisibility(pics != null && pics.size() > 1 ? View.VISIBLE : View.GONE);
            picNumberVs[i].setText((pics == null ? 0 : pics.size()) + "");
            // The play icon marks a slot whose first picture carries a video URL.
            iconPlays[i].setVisibility(pics != null && pics.size() > 0 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
            des[i].setText(item.getTitleSpannable());
            headVs[i].loadView(item.getUserHead(), R.drawable.default_avatar, true);
            String cert = item.getUser() == null ? null : item.getUser().getCertPicUrl();
            headTag[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            headTag[i].loadView(cert, R.color.image_def);
            userNameVs[i].setText(item.getUserName());
            setApplaud(i, item);
        }
    }

    void setApplaud(int index, ForumDataItem item) {
        applaudiconVs[index].setImageResource(item.isApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        // A count of 0 shows the praise label instead of a number; for example, 0 shows the label
        // and 12 shows "12".
        applaudsCountVs[index].setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");
    }

    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        // The slot click handlers read getData() by slot index, so the second slot's handlers
        // assume the row was bound with at least two threads. This holds while that slot is
        // invisible, because then it cannot be tapped.
        UrlScheme.toUrl(context, getData().get(0).getLink());
    }

    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        UrlScheme.toUrl(context, getData().get(1).getLink());
    }

    @OnClick(R.id.headView)
    public void headClick() {
        UrlSchemeProxy.userHome(context).userId(getData().get(0).getUserId()).go();
    }

    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        UrlSchemeProxy.userHome(context).userId(getData().get(1).getUserId()).go();
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        applaudForNet(0);
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        applaudForNet(1);
    }

    /**
     * Praises the thread of the slot, or takes the praise back; the slot is redrawn when the server agrees.
     */
    void applaudForNet(final int index) {
        // The item is captured before login, so the praise applies to the thread that was tapped
        // even if login takes a while.
        final ForumDataItem item = getData().get(index);
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint depends on the current state: a praised thread is sent to the
                // cancel endpoint, and any other thread to the add endpoint.
                Net net = Net.url(item.isApplaud() ? API.Forum.contentCancelApplaud : API.Forum.contentAddApplaud);
                net.param("content_id", item.getTid());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Local state changes only after the server succeeds. The flag is
                            // flipped first and the count follows its new value; for example,
                            // unpraised with 4 becomes praised with 5, and a second successful tap
                            // gives unpraised with 4.
                            item.setApplaud(!item.isApplaud());
                            item.setApplaudCount(item.getApplaudCount() + (item.isApplaud() ? 1 : -1));
                            // Only this slot's icon and count are redrawn; the rest of the row is
                            // left as it is.
                            setApplaud(index, item);
                        }
                    }
                });
            }
        });
    }
}
