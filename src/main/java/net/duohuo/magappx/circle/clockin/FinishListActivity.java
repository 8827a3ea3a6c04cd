/*
 * Shows a circle's single-page completion ranking, with the current user's own completion summary
 * above it. initView points a DataPageAdapter at the rank endpoint with the circle id, and
 * registers the activity as its load callback. The adapter fills the list with FinishListDataView
 * rows. When the first page succeeds, onLoadSuccess parses the same response body again as
 * MyFinishList to fill the avatar, certificate badge, name box and progress line.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.FinishListDataView;
import net.duohuo.magappx.circle.clockin.model.Finishlits;
import net.duohuo.magappx.circle.clockin.model.MyFinishList;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("finisList")
public class FinishListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.finish_listview)
    MagListView finishListview;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    DataPageAdapter adapter;
    UserNameDataView nameDataView;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    /**
     * Circle id from the launching intent; it is sent as circle_id on every list request.
     */
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishlist_activity);
        // The name box is wrapped by hand rather than bound by annotation, and it gets its data
        // only in onLoadSuccess.
        nameDataView = new UserNameDataView(this, findViewById(R.id.name_box));
        initView();
    }

    private void initView() {
        adapter = new DataPageAdapter(this, "https://app.example/mag/circle/v1/PunchCard/taskRank", Finishlits.class, FinishListDataView.class);
        // The parameter and the callback are set before next(), so the first request already
        // carries the circle id and its result reaches onLoadSuccess.
        adapter.param("circle_id", circleId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        adapter.singlePage();
        finishListview.setAdapter(adapter);
        finishListview.hideMoreView();
        getNavigator().setTitle("完成榜");
    }

    @Override
    public void onLoadSuccess(Task task, int pageIndex) {
        // Only a successful page one is handled, so the header is filled once per load, from the
        // response that also produced the list.
        if (task.getResult().success() && pageIndex == 1) {
            MyFinishList myFinishList = JSON.parseObject(task.getResult().plain(), MyFinishList.class);
            ivAvatar.loadView(myFinishList.getUser_head(), R.drawable.default_avatar, true);
            // The badge view is hidden when there is no certificate URL, so no empty placeholder
            // shows.
            if (TextUtils.isEmpty(myFinishList.getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(myFinishList.getCertPicUrl(), R.color.image_def, true);
            }
            nameDataView.setData(myFinishList);
            // With 3 punches out of 5 tasks, the line reads the last punch time, two spaces, the
            // completion label, then 3/5.
            tvContent.setText(myFinishList.getLast_punch_card_time() + "  打卡完成" + myFinishList.getPunch_card_num() + "/" + myFinishList.getTask_num());
        }
    }

}
