/*
 * Shows the detail page of a business circle in one of two modes, chosen by whether a non-empty
 * fid extra arrives. With fid, it shows the thread box, loads one page from the forumDetail
 * endpoint through a DataPageAdapter into the child list, and fills the top and join views from
 * that page's data in onLoadSuccess. Without fid, it adds a show-info header and a join bar to
 * showTopV and fetches circleView once. Both paths mark the parsed model as a business and give
 * the join bar a JoinInfo whose last argument is 1 on the fid path and 4 otherwise.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

@SchemeName("businessInfo")
public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    /**
     * fid selects the mode, and circleId is sent with every request on both paths.
     */
    String fid;
    String circleId;
    @BindView(R.id.thread_box)
    View threadBoxV;
    @BindView(R.id.show_box)
    View showBoxV;
    @Nullable
    @BindView(R.id.show_top)
    LinearLayout showTopV;
    @Nullable
    @BindView(R.id.childs)
    LinearListView childsV;
    @Nullable
    @BindView(R.id.child_title)
    TextView childTitle;

    DataPageAdapter adapter;

    ThreadInfoTopView circleInfoTopView;

    CircleJoinBottomView joinBottomView;
    @Extra
    String typeShare;
    Share share;
    /**
     * Set once in onCreate before either loader runs, then read again inside the asynchronous
     * callbacks to pick the JoinInfo value.
     */
    private boolean hasFid;

    int type = 0;


    ShowInfoDataView showInfoDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        Intent intent = getIntent();
        // The share card arrives as a JSON string extra and is parsed into a Share that is passed
        // to whichever top view gets built.
        share = JSON.parseObject(intent.getStringExtra("shareCardData"),Share.class);
        circleId = intent.getStringExtra("circle_id");
        fid = intent.getStringExtra("fid");
        // type_share (or typeShare) is expected to be numeric; if it is null or not a number, type
        // keeps its default of 0.
        try {
            type = Integer.parseInt(typeShare);
        } catch (NumberFormatException e) {
            type = 0;
        }
        setDataNavi();
        // An empty fid counts the same as a missing one, so both take the show-info path.
        hasFid = !TextUtils.isEmpty(fid);
        if(hasFid){
            threadBoxV.setVisibility(View.VISIBLE);
            showBoxV.setVisibility(View.GONE);
            setDataList();
        }else{
            setDataTop();
        }
    }

    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataTop() {
        // The info view is added before the join bar, so the join bar appears below it in
        // showTopV.
        showInfoDataView = new ShowInfoDataView(this,type,share);
        showTopV.addView(showInfoDataView.getRootView());
        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());
        Net circleNet = Net.url("https://app.shop-host.example/mag/circle/v1/show/circleView");
        circleNet.param("circle_id", circleId);
        circleNet.get(new Task<Result>(){
            @Override
            public void onResult(Result r) {
                // On a failed result nothing is set, so both views stay without data.
                if(r.success()){
                    ShowInfo showInfo = JSON.parseObject(r.getData().toJSONString(), ShowInfo.class);
                    showInfo.setBusiness(true);
                    // setDataTop runs only when hasFid is false, so this JoinInfo always gets 4
                    // here.
                    joinBottomView.setData(new JoinInfo(showInfo.isjoined(), circleId, hasFid ? 1 :4));
                    showInfoDataView.setData(showInfo);
                }
            }
        });
    }

    private void setDataList() {
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(), 2, share);
        joinBottomView = new CircleJoinBottomView(this,getRootView());
        adapter = new DataPageAdapter(getActivity(), "https://app.shop-host.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // The success callback is registered before next() is called, so it is already in place
        // for the load that next() requests.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        childsV.setAdapter(adapter);
    }

    @Override
    public List buildList(Result r, int page) {
        JSONArray circleSortItems = r.getData().getJSONArray("children");
        return JSON.parseArray(circleSortItems.toJSONString(), CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only the first page carries the header data. childTitle is hidden when the adapter holds
        // no children, and the same response data is parsed a second time as a ThreadInfoModel for
        // the top and join views.
        if (page == 1) {
            childTitle.setVisibility(adapter.getCount()<=0?View.GONE:View.VISIBLE);
            ThreadInfoModel threadInfoModel = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            threadInfoModel.setBusiness(true);
            joinBottomView.setData(new JoinInfo(threadInfoModel.isjoined(), circleId, hasFid ? 1 :4));
            circleInfoTopView.setData(threadInfoModel);
        }
    }
}
