/*
 * Shows a circle's punch-card ranking with two header tabs, and the current user's own rank card
 * at the top. initView adds the tab strip as a list header and sets up one DataPageAdapter for
 * type 1. Switching tabs changes only the type parameter and refreshes that same adapter. Each
 * response is handled twice: buildList turns its list into RankInfo rows and flags the top three,
 * while onLoadSuccess parses the whole body as MyRankList to fill the user card.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.RankListDataView;
import net.duohuo.magappx.circle.clockin.model.MyRankList;
import net.duohuo.magappx.circle.clockin.model.RankInfo;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 排行榜
 */
@SchemeName("rankList")
public class RankListActivtiy extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener, DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {
    @BindView(R.id.rank_listview)
    MagListView rankListview;
    /**
     * Defaults to an empty string when the extra is absent, so circle_id is never sent as null.
     */
    @Extra(def = "")
    String circleId;

    ShowListHeadTab tabs;
    DataPageAdapter adapter;
    @BindView(R.id.tabs_box)
    LinearLayout tabsLayout;
    @Extra(def = "")
    String pushCardNum;
    @BindView(R.id.level)
    SimpleDraweeView level;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rankNum)
    TextView tvRankNum;
    @BindView(R.id.medal)
    SimpleDraweeView medal;
    /**
     * rankInfo is only a loop cursor inside buildList; lists holds the last parsed page and is
     * what buildList returns.
     */
    private ArrayList<RankInfo> rankinfos;
    private List<RankInfo> lists;
    private RankInfo rankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranklist_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("排行榜");
        // Tab index 0 is the first label and index 1 the second; onTabChange relies on this order.
        tabs = new ShowListHeadTab(this, "总榜", "周榜");
        tabs.setOnTabChangeListener(this);
        tabs.tabsAddTo(tabsLayout);
        rankListview.addHeaderView(tabs.getRootView());
        adapter = new DataPageAdapter(this, "https://app.example/mag/circle/v1/PunchCard/habitAllRank", RankInfo.class, RankListDataView.class);
        adapter.param("circle_id", circleId);
        adapter.param("type", 1);
        // Registers buildList as the way rows are built from each result, in place of plain
        // parsing into RankInfo.
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        rankListview.setAdapter(adapter);
        rankListview.hideMoreView();
        rankListview.hideTopBottom();

    }

    @Override
    public void onTabChange(int tab) {
        // Both tabs hit the same endpoint and differ only in type: 2 for the second tab, 1 for the
        // first. The rank number view is hidden on the second tab and shown again on the first.
        if (tab == 1) {
            tvRankNum.setVisibility(View.GONE);
            adapter.setUrl("https://app.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 2);
            adapter.param("circle_id", circleId);
            rankListview.setAdapter(adapter);
            adapter.refresh();
        } else if (tab == 0) {
            tvRankNum.setVisibility(View.VISIBLE);
            adapter.setUrl("https://app.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 1);
            adapter.param("circle_id", circleId);
            rankListview.setAdapter(adapter);
            adapter.refresh();
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // The full response body is parsed on every load callback, whatever the page, so each tab
        // switch rewrites the user card.
        MyRankList myFinishList = JSON.parseObject(task.getResult().plain(), MyRankList.class);
        ivAvatar.loadView(myFinishList.getUser_head(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(myFinishList.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(myFinishList.getCertPicUrl(), R.color.image_def, true);
        }
        tvName.setText(myFinishList.getUser_name());
        tvContent.setText("打卡" + myFinishList.getPunch_card_num() + "次，获得" + myFinishList.getGold_coins_num());
        // A rank of 0 shows the no-ranking text; any other value is shown as its number, so 12
        // becomes "12".
        if (myFinishList.getRank_num() == 0) {
            tvRankNum.setText("暂无排名");
        } else {
            tvRankNum.setText(myFinishList.getRank_num() + "");
        }
        // The level icon is always loaded. The medal is loaded only when a URL is present;
        // otherwise the view keeps whatever image it had.
        FrescoResizeUtil.loadPic(level, myFinishList.getGroup_ico_src());
        if (!TextUtils.isEmpty(myFinishList.getMedalPicUrl())) {
            FrescoResizeUtil.loadPic(medal, myFinishList.getMedalPicUrl());
        }
    }

    @Override
    public List buildList(Result result, int page) {
        // Only a successful first page is parsed. For any other page or a failed result, lists
        // keeps its previous value and that is returned as is, which is null before the first
        // parse.
        if (result.success() && page == 1) {
            rankinfos = new ArrayList<RankInfo>();
            lists = JSON.parseArray(result.getList().toJSONString(), RankInfo.class);
            for (int i = 0; i < lists.size(); i++) {
                rankInfo = lists.get(i);
                // Rows ranked 1 to 3 get the highlighted background and their list index. For
                // example, rankings 1, 2, 3, 4 give showbg true with positions 0, 1, 2, and false
                // for the fourth, whose position is left unset.
                if (lists.get(i).getRanking() <= 3) {
                    rankInfo.setShowbg(true);
                    rankInfo.setPosition(i);
                } else {
                    rankInfo.setShowbg(false);
                }
            }
        }
        return lists;
    }

}
