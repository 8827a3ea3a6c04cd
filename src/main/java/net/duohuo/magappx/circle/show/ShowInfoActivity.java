/*
 * Shows a show circle's details with a join bar beneath. Both views are added at once and filled
 * when the show_info request for circle_id returns. The share card and share type come from the
 * intent when the screen is created. The circle info and joined state come from the server.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * Details of a show circle ("circle_id", optional "shareCardData" and "type_share") with the join
 * button.
 */
@SchemeName("showInfodetail")
public class ShowInfoActivity extends MagBaseActivity {
    @Extra
    String typeShare;
    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_navi_container);
        setTitle("详情");
        final String circleId = getIntent().getStringExtra("circle_id");
        // A raw "type_share" extra wins over the injected typeShare field. An empty or missing
        // value becomes 0, and a non-numeric one makes Integer.parseInt throw.
        String type = getIntent().hasExtra("type_share") ? getIntent().getStringExtra("type_share") : typeShare;
        Share share = JSON.parseObject(getIntent().getStringExtra("shareCardData"), Share.class);
        final ShowInfoDataView infoDataView = new ShowInfoDataView(this, TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type), share);
        container.addView(infoDataView.getRootView());
        final CircleJoinBottomView joinView = new CircleJoinBottomView(this);
        container.addView(joinView.getRootView());
        Net net = Net.url(API.Show.show_info);
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure both views keep the state they were created with.
                if (result.success()) {
                    ShowInfo showInfo = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    infoDataView.setData(showInfo);
                    // The join bar gets the server's joined state and the same circleId used for
                    // the request.
                    joinView.setData(new JoinInfo(showInfo.isjoined(), circleId, 4));
                }
            }
        });
    }
}
