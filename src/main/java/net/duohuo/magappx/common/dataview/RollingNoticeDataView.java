/*
 * Shows a strip of notice titles that scrolls vertically, with an optional image beside it, for a
 * bound RollingNoticeItem. When the item's source is zero or less, the strip uses the item's own
 * notices. Otherwise the source is sent as cat_id to infoNet, and the strip is built when the
 * reply arrives. toOneConstruct puts one title on each flipper page, and toTwoConstruct puts two.
 * Both reuse row views kept in itemViews across binds. A tap on a title goes either to the bound
 * item's link or to the category's notice page, depending on the catId stored by the last bind.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NoticeItem;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;

public class RollingNoticeDataView extends DataView<Object> implements View.OnClickListener {

    /**
     * Kept so row views can be inflated later, on demand, inside the two construct methods.
     */
    private LayoutInflater inflater;

    @BindView(R.id.rolling_notice_layout)
    View rollingLayoutV;

    @BindView(R.id.adimg)
    FrescoImageView adImgV;

    @BindView(R.id.adline)
    ViewFlipper adline;

    /**
     * Holds the source of the last bound item and stays -1 until a bind happens. onClick uses it
     * to pick the link route (value of zero or less) or the category route.
     */
    private int catId = -1;

    /**
     * Cache of inflated rows that grows as needed and is reused on each rebuild. In toOneConstruct
     * index i is the row number, and in toTwoConstruct it is the index of the pair's first notice.
     */
    List<View> itemViews = new ArrayList<>();
    /**
     * A single request object built once with its progress display turned off. Every network bind
     * sets cat_id on it again before calling get.
     */
    private Net infoNet;

    TopBlankDataView topBlankDataView;

    public RollingNoticeDataView(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.rolling_layout, null));

        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));

        infoNet = Net.url("https://api.portal.example/mag/info/v1/info/infoListByCatId");
        infoNet.showProgress(false);

    }

    @Override
    public void bindView(Object itemData) {
        if (itemData instanceof RollingNoticeItem) {
            final RollingNoticeItem rollItem = (RollingNoticeItem) itemData;
            // Stored before anything else so that a tap made while the request is still pending
            // already routes by the new source.
            catId = rollItem.getSource();

            boolean gone = rollItem == null;
            rollingLayoutV.setVisibility(gone ? View.GONE : View.VISIBLE);
            if (gone) {
                return;
            }

            topBlankDataView.setData(rollItem.getTopBlank());
            // The image view is shown only when a picture URL is present, but loadView is called
            // in both cases.
            boolean show = !TextUtils.isEmpty(rollItem.getPicTburl());

            adImgV.setVisibility(show ? View.VISIBLE : View.GONE);
            adImgV.loadView(rollItem.getPicTburl(), R.color.image_def);

            // For inline notices the limit passed is the full list size, so every item gets shown.
            // Count 2 gives pairs only when there are at least two items. For example, count 2
            // with a single item falls back to one title per page.
            if (rollItem.getSource() <= 0) {
                if (rollItem.getItems() != null && rollItem.getItems().size() > 0) {
                    if (rollItem.getCount() == 1) {
                        toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                    } else if (rollItem.getCount() == 2 && rollItem.getItems().size() > 1) {
                        toTwoConstruct(rollItem.getItems(), rollItem.getItems().size());
                    } else {
                        toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                    }
                }
            } else {
                if (rollItem.getLimit() == 0) {
                    // A limit of 0 becomes 1, so at least one page is built. In single mode the
                    // limit is the row count, and toTwoConstruct doubles it into a notice count.
                    rollItem.setLimit(1);
                }
                if (infoNet == null) {
                    return;
                }
                infoNet.param("cat_id", rollItem.getSource());
                // The callback runs after the reply arrives, and the result alone decides
                // visibility. A failed request or an empty list hides the whole strip, and
                // anything else shows it again.
                infoNet.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            List<NoticeItem> itemList = JSON.parseArray(result.getList().toJSONString(), NoticeItem.class);
                            if (itemList == null || itemList.size() == 0) {
                                rollingLayoutV.setVisibility(View.GONE);
                                return;
                            }
                            rollingLayoutV.setVisibility(View.VISIBLE);
                            if (rollItem.getCount() == 1) {
                                toOneConstruct(itemList, rollItem.getLimit());
                            } else if (rollItem.getCount() == 2 && rollItem.getLimit() != 1 && itemList.size() > 1) {
                                toTwoConstruct(itemList, rollItem.getLimit());
                            } else {
                                toOneConstruct(itemList, rollItem.getLimit());
                            }
                        } else {
                            rollingLayoutV.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the flipper with one title per page for the first limit notices, clamped to the
     * list size. For example, 5 notices with limit 3 give 3 pages.
     */
    private void toOneConstruct(List<NoticeItem> itemList, int limit) {
        adline.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        // Every child is removed before cached rows are added again, because addView throws when a
        // view already has a parent.
        adline.removeAllViews();
        adline.stopFlipping();

        if (limit > itemList.size()) {
            limit = itemList.size();
        }

        for (int i = 0; i < limit; i++) {
            View row;
            if (itemViews.size() > i) {
                row = itemViews.get(i);
            } else {
                row = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(row);
            }
            TextView firstTitle = (TextView) row.findViewById(R.id.adtext_first);
            firstTitle.setText(itemList.get(i).getTitle());

            // The image is sized 30dp high and twice as wide. For example, 60px high gives 120px
            // wide.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adImgV.getLayoutParams();
            lp.height = IUtil.dip2px(context, 30);
            lp.width = lp.height * 64 / 32;
            adImgV.setLayoutParams(lp);

            firstTitle.setOnClickListener(this);
            // onClick reads this tag. A view whose tag is null ignores the tap.
            firstTitle.setTag(itemList.get(i));
            adline.addView(row);
        }

        // Flipping depends on the size of the whole list, not on how many rows were added.
        if (itemList.size() > 1) {
            adline.startFlipping();
        } else {
            adline.stopFlipping();
        }
        // Detaches cached rows whose index is at or above the list size.
        for (int i = itemList.size(); i < itemViews.size(); i++) {
            adline.removeView(itemViews.get(i));
        }
    }

    /**
     * Builds pages of two titles each, where limit counts pages. The loop stops before limit - 1,
     * so item i + 1 always exists. For example, 5 notices with limit 3 become 6, clamped to 5,
     * giving pages (0,1) and (2,3), and notice 4 is not shown.
     */
    private void toTwoConstruct(List<NoticeItem> itemList, int limit) {
        adline.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        adline.removeAllViews();
        adline.stopFlipping();

        limit = limit * 2;
        limit = Math.min(itemList.size(), limit);

        for (int i = 0; i < limit - 1; i = i + 2) {
            View row;
            if (itemViews.size() > i) {
                row = itemViews.get(i);
            } else {
                row = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(row);
            }
            TextView firstTitle = (TextView) row.findViewById(R.id.adtext_first);
            TextView secondTitle = (TextView) row.findViewById(R.id.adtext_second);
            // The second title is made visible because the same row layout is reused for
            // single-title pages.
            secondTitle.setVisibility(View.VISIBLE);
            firstTitle.setText(" \u00B7 " + itemList.get(i).getTitle());
            secondTitle.setText(" \u00B7 " + itemList.get(i + 1).getTitle());
            // The image is 50dp high, with width h*64/52 and top and bottom margins of h/10. For
            // example, h = 100px gives a width of 123 and margins of 10.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adImgV.getLayoutParams();
            lp.height = IUtil.dip2px(context, 50);
            lp.width = lp.height * 64 / 52;
            lp.topMargin = lp.height / 10;
            lp.bottomMargin = lp.height / 10;
            adImgV.setLayoutParams(lp);

            firstTitle.setOnClickListener(this);
            firstTitle.setTag(itemList.get(i));
            secondTitle.setOnClickListener(this);
            secondTitle.setTag(itemList.get(i + 1));
            adline.addView(row);
        }

        if (itemList.size() > 1) {
            adline.startFlipping();
        } else {
            adline.stopFlipping();
        }
        for (int i = itemList.size(); i < itemViews.size(); i++) {
            adline.removeView(itemViews.get(i));
        }
    }

    @Override
    public void onClick(View v) {

        IUtil.touchAlpha(v);
        // The tapped notice only decides whether the tap is handled. The destination comes from
        // the bound item's link or from catId, not from the notice itself.
        NoticeItem ninfo = (NoticeItem) v.getTag();
        if (ninfo == null) {
            return;
        }
        if (catId <= 0) {
            UrlScheme.toUrl(context, ((RollingNoticeItem) getData()).link);
        } else {
            UrlSchemeProxy.rollingNotice(context).catId(catId).go();
        }
    }
}
