/*
 * Once the user is signed in, lists tag groups or certification groups as rows of up to three
 * entries. The type extra picks the source: "1" asks interestInPeopleList with tag_group_id, "2"
 * asks getAllCertAndClass with cert_id, and any other value loads nothing. The data builder
 * flattens each group's tag array into rows, and only the first row carries the group title and
 * id. The first successful page sets the screen title from the first group, and onRestart closes
 * the screen if the user is no longer signed in.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.InterestSearchUserDataView;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

/**
 * 根据感兴趣的标签和认证找用户列表
 * */
@SchemeName("findtaglist")
public class InterestSearchUserActivity extends MagBaseActivity {

    @Extra(def = "",name = "tag_group_id")
    String tagGroupId;
    /**
     * Defaults to "0", a value for which init never runs.
     */
    @Extra(def = "0")
    String type;

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Copied from the tag_group_id extra in onCreate, so both ids hold the same value.
     */
    String cert_id;

    DataPageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listview.setBackgroundResource(R.color.grey_bg);
        cert_id = tagGroupId;
        // init runs only inside this login callback, so nothing loads until onLogin fires.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(type.equals("1") || type.equals("2") ){
                    init();
                }
            }
        });

    }
    public void init(){
        adapter = new DataPageAdapter(getActivity(), "1".equals(type)?"https://app.example/mag/user/v1/user/interestInPeopleList":"https://app.example/mag/user/v1/User/getAllCertAndClass", InterestSearchUserItem.class, InterestSearchUserDataView.class);

        if("1".equals(type)){
            adapter.param("tag_group_id", tagGroupId);
        }else{
            adapter.param("cert_id", cert_id);
        }

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int currentPage) {
                // A failed result returns null instead of a list.
                if(result.success()){
                    JSONArray newList = new JSONArray();

                    for(int i=0;i<result.getList().size();i++){
                        JSONObject group_json = result.getList().getJSONObject(i);

                        JSONArray tag = group_json.getJSONArray("tag");
                        // Holds this group's rows, each a JSONObject with an "item" array of up to
                        // three tags.
                        JSONArray thritem = new JSONArray();
                        // regroup the tags into rows of three; only the first row carries the group title
                        for(int j = 0;j<tag.size()+tag.size()%3 ;j+=3){
                            // The loop bound adds size%3 to the size. With 4 tags the bound is 5:
                            // j=0 builds [t0,t1,t2] with the title, j=3 builds [t3], and j=6
                            // stops. With 0 tags the loop never runs, so the group adds no row and
                            // its title is not shown.
                            JSONObject temp = new JSONObject();

                            JSONArray item = new JSONArray();
                            if(j < tag.size())
                                item.add(tag.getJSONObject(j));
                            temp.put("item",item);
                            if(j == 0){
                                temp.put("title",group_json.getString("group_name"));
                                temp.put("group_id",group_json.getString("group_id"));
                            }
                            // The row is added before its second and third tags, which still
                            // appear because item and temp are held by reference.
                            thritem.add(temp);
                            if((j+1) < tag.size())
                                item.add(tag.getJSONObject(j+1));
                            if((j+2) < tag.size())
                                item.add(tag.getJSONObject(j+2));
                        }
                        newList.addAll(thritem);
                    }

                    // The flattened rows are converted to InterestSearchUserItem beans through a
                    // JSON string.
                    return TypeBean.parseList(newList.toJSONString(),InterestSearchUserItem.class);
                }
                return null;
            }
        });

        adapter.next();
        listview.setAdapter(adapter);
        adapter.singlePage();
        listview.setAutoLoad();

        // Stores type and the active id on the adapter under the same keys that are sent as
        // request parameters.
        adapter.set("type",type);
        if("1".equals(type)){
            adapter.set("tag_group_id",tagGroupId);
        }else{
            adapter.set("cert_id",cert_id);
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 sets the title, and it is read from group_name of the first element
                // of the raw server list, not from the rebuilt rows.
                if(task.getResult().success() && page == 1){
                    if("1".equals(type)){
                        if(TextUtils.isEmpty(tagGroupId)){
                            setTitle("全部标签");
                        }else{
                            setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name")+"标签");
                        }
                    }else{
                        // cert_id equals tagGroupId, so testing tagGroupId here also tests the
                        // certification id.
                        if(TextUtils.isEmpty(tagGroupId)){
                            setTitle("全部认证分类");
                        }else{
                            setTitle(((JSONObject) task.getResult().getList().get(0)).getString("group_name"));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this screen and closes it if they are no longer signed
        // in.
        if(!UserApi.checkLogin()){
            finish();
        }
    }
}
