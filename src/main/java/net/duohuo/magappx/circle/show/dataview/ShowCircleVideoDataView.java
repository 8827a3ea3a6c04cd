/*
 * Binds one ShowItem's waterfall items to a row with two fixed slots, where slot i always shows
 * item i. Covers are sized once in the constructor. Click handlers read the bound data when
 * tapped, so a reused row opens what it shows now. Praise is toggled over the network and, on
 * success, changed in the item and redrawn in that slot only.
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

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A waterfall row of up to two show posts (the "show_waterfally" rows): cover, text, author and
 * praise of each; a cover opens the post.
 */
public class ShowCircleVideoDataView extends DataView<ShowItem> {
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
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

    public ShowCircleVideoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Each cover takes half of the display width minus 15dp, and its height keeps the 308:414
        // ratio. If 15dp is 45 px on a 1080 px screen, the width is (1080 - 45) / 2 = 517 and the
        // height 517 * 414 / 308 = 694 after integer division.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15f)) / 2;
        for (int i = 0; i < picVs.length; i++) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picVs[i].getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 414 / 308;
            picVs[i].setWidthAndHeight(width, layoutParams.height);
            picVs[i].setLayoutParams(layoutParams);
            final int index = i;
            picVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is fetched at click time with the fixed slot index, so it follows
                    // whatever data was bound last.
                    UrlSchemeProxy.showView(getContext()).id(getData().getWetherFallyItems().get(index).id).go();
                }
            });
        }
    }

    @Override
    public void bindView(ShowItem data) {
        int size = data.getWetherFallyItems().size();
        // INVISIBLE rather than GONE keeps the empty second slot's space, so a single item stays
        // half width.
        bigPicListTwoV.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
        // Only the first two items are shown; an empty list binds nothing and leaves earlier
        // values in the slots.
        for (int i = 0; i < size && i < 2; i++) {
            ShowItem.WetherFallyItem item = data.getWetherFallyItems().get(i);
            picVs[i].loadView(item.pic, R.color.image_def);
            // The picture count badge appears only for two or more pictures.
            picNumberVs[i].setVisibility(item.picCount > 1 ? View.VISIBLE : View.GONE);
            picNumberVs[i].setText(item.picCount + "");
            iconPlays[i].setVisibility(TextUtils.isEmpty(item.videoUrl) ? View.GONE : View.VISIBLE);
            des[i].setText(TextFaceUtil.parseFaceLink(item.content));
            // Without a user, the head, badge and name keep whatever an earlier bind set.
            if (item.user != null) {
                headVs[i].loadView(item.user.getHead(), R.drawable.default_avatar, true);
                headTag[i].setVisibility(TextUtils.isEmpty(item.user.getCertPicUrl()) ? View.GONE : View.VISIBLE);
                headTag[i].loadView(item.user.getCertPicUrl(), R.color.image_def);
                userNameVs[i].setText(item.user.getName());
            }
            setApplaud(i, item);
        }
    }

    void setApplaud(int index, ShowItem.WetherFallyItem item) {
        applaudiconVs[index].setImageResource(item.isApplaud ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
        // A count of zero shows the word label instead of a number; any other count shows its
        // digits.
        applaudsCountVs[index].setText(item.applaudCount == 0 ? "赞" : item.applaudCount + "");
    }

    @OnClick(R.id.headView)
    public void headClick() {
        headToHome(0);
    }

    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        headToHome(1);
    }

    /**
     * Opens the author's home; an item without a user is ignored.
     */
    void headToHome(int index) {
        ShowItem.WetherFallyItem item = getData().getWetherFallyItems().get(index);
        if (item.user != null) {
            UrlSchemeProxy.userHome(context).userId(item.user.getId()).go();
        }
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
     * Praises the post of the slot, or takes the praise back; the slot is redrawn when the server agrees.
     */
    void applaudForNet(final int index) {
        final ShowItem.WetherFallyItem item = getData().getWetherFallyItems().get(index);
        // afterLogin takes an Activity, so this view's context must be one.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint follows the state at send time: a praised item calls cancelApplaud,
                // any other calls addApplaud.
                Net net = Net.url(item.isApplaud ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", item.id);
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Count and flag change only on success, so an unpraised item at 4
                            // becomes praised at 5; a failure leaves the slot unchanged.
                            item.applaudCount += item.isApplaud ? -1 : 1;
                            item.isApplaud = !item.isApplaud;
                            setApplaud(index, item);
                        }
                    }
                });
            }
        });
    }
}
