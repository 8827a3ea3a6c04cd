/*
 * Renders a gift summary block from a JSON object: a coloured totals line, up to six circular
 * giver avatars, and a ViewFlipper that cycles one single-line entry per shown gift. When no gifts
 * are listed, an empty-state view replaces the avatar row. bindView rebuilds the avatars and the
 * flipper children on each call, so repeated binds do not pile up entries. Tapping the all-gifts
 * arrow or the gift icon first goes through UserApi.afterLogin. The icon opens a GiftPopWindow,
 * and a completed gift is reported to the registered OnGiftViewListener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 赠送礼物
 */
public class ShowGiveGiftDataView extends DataView<JSONObject> {

    @BindView(R.id.item)
    View itemV;
    @BindView(R.id.gift_view)
    View giftView;
    @BindView(R.id.line)
    View lineV;
    @BindView(net.duohuo.core.R.id.text)
    TextView textView;
    @BindView(R.id.gift_head_all)
    ImageView giftHeadAllV;
    /**
     * Six avatar slots in display order; their count caps how many gifts bindView shows and how
     * many flipper entries it creates.
     */
    @BindViews({R.id.gift_head1, R.id.gift_head2, R.id.gift_head3, R.id.gift_head4, R.id.gift_head5, R.id.gift_head6})
    FrescoImageView giftHeadsv[];
    @BindView(R.id.gift_empty)
    View giftEmpty;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.padding)
    View paddingV;
    /**
     * Flipper whose children are rebuilt in bindView; it is started when at least one gift is
     * shown and stopped otherwise.
     */
    @BindView(R.id.flipper)
    ViewFlipper fiipperV;

    LayoutInflater inflater;
    /**
     * Optional callback set by the owner; while it is null, a completed gift triggers nothing
     * here.
     */
    OnGiftViewListener onGiftViewListener;

    public ShowGiveGiftDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_give_gife_data_view, null));
        inflater = LayoutInflater.from(context);
        // Runs after setView because iconV is only usable once the inflated layout has been bound
        // to this object's fields.
        iconV.setImageResource(R.drawable.gift_icon_give);
    }

    @Override
    public void bindView(JSONObject data) {
        // Null data hides the item, gift row, divider, icon and padding; the non-null branch
        // makes them visible again.
        if (data == null) {
            itemV.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            iconV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
        } else {
            itemV.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.VISIBLE);
            iconV.setVisibility(View.VISIBLE);
            paddingV.setVisibility(View.VISIBLE);
            // The animations are loaded again on every non-null bind; new entries slide up in and
            // old ones slide up out.
            fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
            String giftGivingNum = data.getString("gift_giving_num");
            String giftGivingPrice = data.getString("gift_giving_price");
            String priceSrt = data.getString("gift_giving_price_str");
            // The totals line is set only when all three fields are present; otherwise the
            // TextView keeps whatever text it showed before.
            if (giftGivingNum != null && giftGivingPrice != null && priceSrt != null) {
                // The unit word comes from the price string: it is the first unit if that word
                // appears anywhere in it, and the second otherwise.
                String unit = priceSrt.contains("金币") ? "金币" : "积分";
                String str = giftGivingNum + "人送礼物，总价值" + giftGivingPrice + unit;
                SpannableString sp = new SpannableString(str);
                // Two red spans cover the giver count at the start and the price after the fixed
                // prefix. For num "12" and price "300", the text is "12人送礼物，总价值300" plus the unit.
                // The first span covers 0 to 2, the prefix is 10 characters long, and the second
                // span covers 10 to 13.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), 0,
                        giftGivingNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)),
                        (giftGivingNum + "人送礼物，总价值").length(),
                        (giftGivingNum + "人送礼物，总价值").length() + giftGivingPrice.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(sp);
            }
            JSONArray giftArray = SafeJsonUtil.getJSONArray(data, "gift_info");
            // Every avatar slot and the all-gifts arrow start hidden, so slots left over from an
            // earlier, longer list do not stay visible.
            giftHeadAllV.setVisibility(View.GONE);
            for (int i = 0; i < giftHeadsv.length; i++) {
                giftHeadsv[i].setVisibility(View.GONE);
            }
            // Clearing the flipper before adding is what keeps each bind from duplicating entries.
            fiipperV.removeAllViews();

            // Gifts beyond the sixth are ignored. For a 9-element array max is 6; for a 2-element
            // array max is 2 and slots 3 to 6 stay hidden.
            int max = giftArray.size() > giftHeadsv.length ? giftHeadsv.length : giftArray.size();
            if (max > 0) {
                giftView.setVisibility(View.VISIBLE);
                giftEmpty.setVisibility(View.GONE);
                for (int i = 0; i < max; i++) {
                    JSONObject giftItem = giftArray.getJSONObject(i);
                    // A null element leaves its slot hidden and adds no flipper entry, so the
                    // flipper can hold fewer children than max.
                    if (giftItem != null) {
                        giftHeadsv[i].setVisibility(View.VISIBLE);
                        // Loads the giver's head image as a circle, falling back to the default
                        // avatar drawable.
                        giftHeadsv[i].loadCircleView(giftItem.getString("from_user_head"), R.drawable.default_avatar, true);
                        String fromUserName = giftItem.getString("from_user_name");
                        // A missing gift name becomes an empty string, so the red part is then
                        // just a space and the count, for example " x2".
                        String giftName = giftItem.getString("name") == null ? "" : giftItem.getString("name");
                        String giftNum = "x" + giftItem.getString("sum_num");
                        String showGiftStr = fromUserName + "送出 ";
                        String second = giftName + " " + giftNum;
                        SpannableString showspan = new SpannableString(showGiftStr + second);
                        // The giver part, ending in the fixed phrase and a space, is grey; the
                        // gift name and count after it are red. For giver "u1", name "Rose" and
                        // sum_num "2", the text is "u1送出 Rose x2", grey over 0 to 5 and red over 5
                        // to 12.
                        showspan.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(getContext(), R.color.gife_red)),
                                showGiftStr.length(), showGiftStr.length() + second.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        showspan.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(), R.color.grey_dark)), 0, showGiftStr.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Each bind appends new TextViews to the flipper after the old ones were
                        // cleared above.
                        TextView view = new TextView(context);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        // Single line keeps each entry to one truncated line with END
                        // ellipsis.
                        view.setSingleLine(true);
                        fiipperV.addView(view);
                        view.setText(showspan);
                    }
                }
                // Flipping starts only after all entries are added, and the all-gifts arrow is
                // shown only in this non-empty case.
                fiipperV.startFlipping();
                giftHeadAllV.setVisibility(View.VISIBLE);
            } else {
                // With no gifts, the avatar row is hidden in favour of the empty view, and
                // flipping is stopped since the flipper has no children.
                giftView.setVisibility(View.GONE);
                giftEmpty.setVisibility(View.VISIBLE);
                fiipperV.stopFlipping();
            }
        }

    }

    @OnClick(R.id.gift_head_all)
    public void giftHeadAllClick() {
        // The cast requires this view to have been created with an Activity context; the link is
        // read only once login completes.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Reads "link" from the currently bound data and opens it through UrlScheme; a
                // null or empty link does nothing.
                String url = getData().getString("link");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UrlScheme.toUrl(getContext(), url);
            }
        });
    }

    @OnClick(net.duohuo.core.R.id.icon)
    public void iconClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Opens the gift picker for the bound item's "to_user_id" and "id", passing the
                // constant 3 as its third argument.
                GiftPopWindow popWindow = new GiftPopWindow((Activity) getContext(),
                        getData().getString("to_user_id"),
                        getData().getString("id"),
                        3);
                popWindow.show((Activity) getContext());
                // The listener is attached after show; only onUserGivingGiftListener acts,
                // forwarding to OnGiftViewListener when one is set.
                popWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onGivingGiftListener(JSONObject jo) {

                    }

                    @Override
                    public void onUserGivingGiftListener(JSONObject jo) {
                        if (onGiftViewListener != null) {
                            onGiftViewListener.onGiftViewListener();
                        }
                    }
                });
            }
        });
    }

    /**
     * Callback the owner implements to learn that the user finished giving a gift from the popup.
     */
    public interface OnGiftViewListener {
        void onGiftViewListener();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnGiftViewListener(OnGiftViewListener onGiftViewListener) {
        this.onGiftViewListener = onGiftViewListener;
    }
}
