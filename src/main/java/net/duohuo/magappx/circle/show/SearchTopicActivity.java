/*
 * Lets the user pick a topic from the circle in circle_id. The list starts with the circle's topic
 * page, typing switches it to a keyword search, and clearing the box switches it back. Every load
 * goes through buildList, which parses IconName rows and sets their link to "search_topic_link".
 * After a first page loads, the header shows a "#text#" create-topic entry only if the response's
 * is_exist is not "true" and the box is not empty. Picking a row or that entry returns its name as
 * the result, with doDeal added when isInput is "yes", and then finishes.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("search_topic")
public class SearchTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.search_clear)
    View searchClear;

    @BindView(R.id.content)
    EditText contentV;

    private DataPageAdapter adapter;

    private SearchTopicHeadDataView searchTopicHeadDataView;

    /**
     * Filled by the injection proxy. An empty value stops setDataList from building the list.
     */
    @Extra
    String circle_id;

    @Extra
    String user_id;

    @Extra(def = "no")
    String isInput;

    @Extra(def = "allTopic")
    String mark;

    private IconName iconName;

    /**
     * Starts as true and keeps its last value when a response has no is_exist key.
     */
    boolean isExist = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);

        setDataList();

    }

    private void setDataList() {
        // Without circle_id no list or adapter is built; typing then only toggles the clear
        // button.
        if(TextUtils.isEmpty(circle_id)){
            return;
        }
        iconName = new IconName();
        listView.setBackgroundResource(R.color.white);
        searchTopicHeadDataView = new SearchTopicHeadDataView(this);
        listView.addHeaderView(searchTopicHeadDataView.getRootView());
        searchTopicHeadDataView.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                toShowPost(bean);
            }
        });
        adapter = new DataPageAdapter(this, "https://api.example/mag/circle/v1/show/topicPage", "icon_name_line");
        adapter.param("circle_id", circle_id);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                toShowPost(bean);
            }
        });
        adapter.next();
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);
    }

    /**
     * The name is written into this activity's own launching intent, which is then returned as the
     * result. A bean that is not an IconName finishes the screen without setting a result.
     */
    public void toShowPost(Object bean) {
        if(bean instanceof IconName){
            getIntent().putExtra("name", ((IconName)bean).getName());
            if("yes".equals(isInput)){
                getIntent().putExtra("doDeal", true);
            }
            setResult(Activity.RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult().success()) {
            // Only the first page updates the header; later pages leave it as it is.
            if(page==1){
                JSONObject jsonObject = task.getResult().json();
                if(jsonObject==null){
                    return;
                }
                // The header is cleared first, so an old create entry disappears once the topic
                // exists or the box is empty.
                searchTopicHeadDataView.setData(null);
                if(jsonObject.containsKey("is_exist")){
                    isExist = "true".equals(jsonObject.getString("is_exist"));
                }
                if(isExist){
                    return;
                }
                if(TextUtils.isEmpty(contentV.getText().toString())){
                    return;
                }
                // Example: typing travel shows "#travel#" as an entry for creating that topic.
                iconName.setName("#"+contentV.getText().toString()+"#");
                iconName.setCreateTopic(true);
                searchTopicHeadDataView.setData(iconName);
            }
        }
    }

    @OnTextChanged(R.id.content)
    public void onTextChanged() {
        searchClear.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
        // The adapter is null when circle_id was empty, so typing then only toggles the clear
        // button.
        if(adapter==null){
            return;
        }
        if(TextUtils.isEmpty(contentV.getText().toString())){
            // An empty box returns to the plain topic-page URL and reloads it from the start.
            adapter.setUrl("https://api.example/mag/circle/v1/show/topicPage");
            adapter.hideProgress();
            adapter.setDataBuilder(SearchTopicActivity.this);
            adapter.refresh();
            return;
        }
        toNet();
    }

    private void toNet(){
        // Each keystroke sets the search URL with the circle and the current text, then refreshes,
        // so the list follows the latest text.
        adapter.setUrl("https://api.example/mag/circle/v1/Show/topicSearch");
        adapter.param("circle_id", circle_id);
        adapter.param("keyword", contentV.getText().toString());
        adapter.setDataBuilder(SearchTopicActivity.this);
        adapter.addOnLoadSuccessCallBack(SearchTopicActivity.this);
        adapter.refresh();
    }

    @Override
    public List buildList(Result result, int page) {
        // The result list is turned back into JSON text and parsed into IconName objects. Rows get
        // the search link whichever URL produced them.
        List list = JSON.parseArray(result.getList().toJSONString(), IconName.class);
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                ((IconName)list.get(i)).setLink("search_topic_link");
            }
        }
        return list;
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view){
        // The edit box is taken as the second child of the clear button's parent, so this depends
        // on the layout's child order. Clearing the text fires onTextChanged, which restores the
        // topic page.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        EditText edit = (EditText)viewGroup.getChildAt(1);
        edit.setText("");
    }

    @OnClick(R.id.cancel)
    public void cacelClick(View view){
        finish();
    }
}
