/*
 * Builds the forum detail screen from a single request that fills three parts: the info header,
 * the list of sub-forums and the join footer. The header and footer views exist before the
 * adapter, because the custom data builder writes into them while it turns the response into rows.
 * Intent extras give the request parameters and the header's share-card setup.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Details of a forum ("fid", "circle_id", optional "shareCardData" and "type_share"): its info,
 * its sub-forums and the join button.
 */
@SchemeName("threadInfo")
public class ThreadInfoActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("详情");
        final String fid = getIntent().getStringExtra("fid");
        final String circleId = getIntent().getStringExtra("circle_id");
        String type = getIntent().getStringExtra("type_share");
        // A missing "shareCardData" extra gives a null Share, and the header then hides its
        // share-card entry.
        Share share = JSON.parseObject(getIntent().getStringExtra("shareCardData"), Share.class);
        View top = View.inflate(this, R.layout.circle_fragment_box, null);
        listView.addHeaderView(top);
        // A missing "type_share" becomes type 0, which also hides the share-card entry; a present
        // value must parse as an integer.
        final ThreadInfoTopView topView = new ThreadInfoTopView(this, top, type == null ? 0 : Integer.parseInt(type), share);
        final CircleJoinBottomView joinView = new CircleJoinBottomView(this);
        listView.addFooterView(joinView.getRootView());
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Forum.thread_form_detail, CircleSortItem.class, CircleSortView.class);
        // The detail endpoint returns everything in one response, so there is no paging.
        adapter.singlePage();
        // Replaces the default parsing: one response feeds the header and footer as a side effect,
        // and only its "children" array becomes list rows.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // On failure the page gets null back, and the header and footer keep their
                // previous state.
                if (!result.success()) {
                    return null;
                }
                // The whole data object is read a second time as ThreadInfoModel for the header,
                // and its joined flag is read for the footer.
                ThreadInfoModel model = JSON.parseObject(result.getData().toJSONString(), ThreadInfoModel.class);
                topView.setData(model);
                joinView.setData(new JoinInfo(model.isjoined(), circleId, 1));
                // Each element of "children" becomes a CircleSortItem row, drawn by
                // CircleSortView.
                return JSON.parseArray(result.getData().getJSONArray("children").toJSONString(), CircleSortItem.class);
            }
        });
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        listView.setAdapter(adapter);
        adapter.next();
    }
}
