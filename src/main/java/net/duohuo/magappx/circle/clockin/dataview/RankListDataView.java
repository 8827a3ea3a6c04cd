/*
 * Renders one row of the check-in ranking and opens the user's home page on tap. Unlike the finish
 * list, the number shown comes from the data's ranking field. The model's position and showbg
 * decide whether a medal colour is used.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.RankInfo;

/**
 * One line of the check-in ranking; the first three are drawn in their medal colours.
 */
public class RankListDataView extends DataView<RankInfo> {
    /**
     * Indexed by RankInfo.position: position 0, 1 and 2 take the first, second and third colour.
     */
    static final int[] RANK_COLORS = {R.color.rank_first, R.color.rank_second, R.color.rank_third};

    @BindView(R.id.ranking)
    TextView rankingV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    public RankListDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.clock_in_user_item, null));
    }

    @Override
    public void bindView(RankInfo data) {
        rankingV.setText(String.valueOf(data.ranking));
        // Only a row with showbg set and a position of 0 to 2 gets a medal colour. For example,
        // position 1 takes rank_second, while position 3, or any row with showbg false, falls back
        // to grey_dark.
        rankingV.setTextColor(context.getResources().getColor(data.showbg && data.position < 3 ? RANK_COLORS[data.position] : R.color.grey_dark));
        headV.loadView(data.user_head, R.drawable.default_avatar, true);
        headTagV.setVisibility(TextUtils.isEmpty(data.cert_pic_url) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.cert_pic_url, R.color.image_def);
        nameV.setText(data.user_name);
        desV.setText("打卡" + data.punch_card_num + "次，获得" + data.gold_coins_num);
    }

    @OnClick(R.id.item_view)
    public void itemClick() {
        UrlSchemeProxy.userHome(context).userId(getData().user_id).go();
    }
}
