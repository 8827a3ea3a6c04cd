/*
 * Shows a list of check-in tasks, loaded in one request from the task-list endpoint with the
 * type_value extra, and lets the user open one of them. The adapter passes each successful
 * response to buildList, which turns it into ClockInTasklists rows, and then calls onLoadSuccess.
 * onLoadSuccess parses the same list again and installs a click listener over that copy. Tapping a
 * row opens the task detail for result, and a RESULT_OK result from any screen launched here
 * closes this one.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.ClockInTaskDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("clockInTask")
public class ClockInTaskActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder{

    @Extra
    String typeV;
    @Extra
    String circleId;
    @BindView(R.id.task_listview)
    MagListView taskListview;
    DataPageAdapter adapter;
    private List<ClockInTasklists> lists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockintask_activity);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("请选择打卡任务");
        // The callback and the data builder are registered before next() starts the load, so the
        // first response already goes through buildList and onLoadSuccess.
        adapter = new DataPageAdapter(this,"https://app.site-host.example/mag/circle/v1/PunchCard/getTaskList"
                , ClockInTasklists.class, ClockInTaskDataView.class);
        adapter.param("type_value",typeV);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.next();
        taskListview.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(final Task task, int loadType) {
        if(task.getResult().success()){
            // The click listener captures this parsed copy, so each successful load replaces the
            // listener together with the list it indexes.
            final List<ClockInTasklists> parsed = JSON.parseArray(task.getResult().getList().toJSONString(), ClockInTasklists.class);
            taskListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions count the header views first, so subtracting
                    // getHeaderViewsCount gives the data index. For example, with one header a tap
                    // at position 3 reads parsed.get(2), and taps on a header are ignored.
                    if(position < taskListview.getHeaderViewsCount()){
                        return;
                    }
                    UrlSchemeProxy.taskDetail(ClockInTaskActivity.this)
                             .link(parsed.get(position - taskListview.getHeaderViewsCount()).getLink())
                             .title(parsed.get(position - taskListview.getHeaderViewsCount()).getTitle())
                             .circleId(circleId)
                             .taskId(parsed.get(position - taskListview.getHeaderViewsCount()).getId())
                             .goForResult(4113);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any OK result finishes
        // this picker, and any other result leaves it open.
        if(resultCode != -1){
            return;
        }
        finish();
    }

    @Override
    public List buildList(Result result, int loadType) {
        if(result.success()){
            // On a failed result lists is left unchanged, so the adapter gets the previous rows,
            // or null before the first success.
            lists = JSON.parseArray(result.getList().toJSONString(),ClockInTasklists.class);
        }
        return lists;
    }

}
