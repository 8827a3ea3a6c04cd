/*
 * Shows a paged, cached list of users for one topic, requested with the topic_id passed in as an
 * extra. The activity registers itself for the adapter's load-success callback. When page 1
 * succeeds, it reads "initiator" and "initiator_exist" from the response JSON and hands the result
 * to a header view added above the list.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("animateList")
public class AnimateListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    private DataPageAdapter adapter;
    AnimateHeadDataView headDataView;

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Filled from the launching intent. It is sent as the topic_id request parameter.
     */
    @Extra
    String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("话题活跃榜");
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/Show/pageTopicUserList",
                AnimateItem.class, AnimateDataView.class);
        // Caching is enabled before the first load, so page data can be reused through the
        // adapter's cache.
        adapter.cache();
        adapter.param("topic_id", topicId);
        listview.setBackgroundResource(R.color.white);
        // Registered before next() so the callback sees the first page's response.
        adapter.addOnLoadSuccessCallBack(this);
        listview.setAdapter(adapter);
        adapter.next();
        headDataView = new AnimateHeadDataView(this);
        listview.addHeaderView(headDataView.getRootView());
    }


    @Override
    public void onLoadSuccess(Task task, int nowPage) {
        // Only the first page carries the header data, so later pages skip this.
        if (nowPage == 1) {
            if(task.getResult()!=null && task.getResult().success()){
                InitiatorItem initiator =  SafeJsonUtil.parseBean( SafeJsonUtil.getJSONObject(task.getResult().json(), "initiator"), InitiatorItem.class);
                Integer initiatorExist = SafeJsonUtil.getInteger(task.getResult().json(), "initiator_exist");
                // The header shows the initiator only when initiator_exist is 1. Any other value
                // passes null to setData.
                headDataView.setData(initiatorExist == 1 ? initiator : null);
            }
        }
    }


}
