/*
 * Lists the users that a given user follows, using the same paging pattern as the fans list. It
 * defaults to the signed-in user's id when no user_id extra was given, and pages 20 entries at a
 * time. It reuses the fans layout, row bean and row view. The first page's follow_count is shown
 * in brackets after the title.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 关注列表。
 */
@SchemeName("followlist")
public class FollowsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{

    @BindView(R.id.fans_listView)
	MagListView listView;
	
	@BindString(R.string.contact_follow)
	String contactFollow;
	
	@Extra(name="action_name")
	String action_name;
	
	@Extra(name="user_id")
	String user_id;

	/**
	 * Despite its name, this field holds the follow count once the first page has loaded, read
	 * from follow_count.
	 */
	@Extra(name="fans_count")
	String fansCount;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the fans layout, which is why fans_listView and empty_box are the ids bound
        // and inflated here.
        setContentView(R.layout.activity_fans);
		if(TextUtils.isEmpty(user_id)){
			user_id = Ioc.get(UserPreference.class).getUserId()+ "";
		}
		initView();
    }
    
    private void initView() {
		// Rows are parsed into FansData and drawn by FansShowDataView, the same pair the fans list
		// uses.
		DataPageAdapter adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v1/UserNotify/MyFollowsList", FansData.class,FansShowDataView.class);
		adapter.param("user_id", user_id);
		adapter.param("step", 20);
		adapter.addOnLoadSuccessCallBack(this);
		adapter.cache();
		adapter.next();
		listView.setAdapter(adapter);
		// 空的View。
		View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
		// Unlike the fans list, the stub's content is shown unchanged, with no custom image or
		// text.
		listView.setEmptyView(emptyView);
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
		// Only the first page's response sets the title. For example, follow_count "5" gives
		// contactFollow + "(5)", and any exception leaves the title unchanged.
		if(task.getResult() != null && page == 1){
			try {
				fansCount = task.getResult().json().getString("follow_count");
			
				setTitle(TextUtils.isEmpty(fansCount) ? contactFollow : contactFollow + "(" +fansCount+ ")");

			} catch (Exception e) {
				
			}
		}
	}

}
