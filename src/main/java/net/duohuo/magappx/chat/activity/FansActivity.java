/*
 * Lists a user's fans in a paged list and shows their count in the title. onCreate falls back to
 * the signed-in user's id when no user_id extra was given. initView then builds a paging adapter
 * of FansData rows drawn by FansShowDataView and starts the first load. The adapter calls
 * onLoadSuccess after each page, and only the first page's response updates the title.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 粉丝列表。
 */
@SchemeName("fanslist")
public class FansActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
	
	
	@BindView(R.id.fans_listView)
	MagListView listView;
	
	
	@BindString(R.string.contact_fans)
	String contactFans;
	
	@Extra(name="action_name")
	String action_name;
	
	@Extra(name="user_id")
	String user_id;

	@Extra(name="fans_count")
	String fansCount;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans);
		if(TextUtils.isEmpty(user_id)){
			// The numeric id is turned into a String by appending "", for example 1024 becomes
			// "1024".
			user_id = Ioc.get(UserPreference.class).getUserId()+ "";
		}
		initView();
		
	}
	
	private void initView() {
		DataPageAdapter adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v1/UserNotify/myFansList", FansData.class,FansShowDataView.class);
		adapter.param("user_id", user_id);
		// "step" sets the page size sent to the server, here 20 entries per request.
		adapter.param("step", 20);
		// The callback and cache are set before next() starts the first request, so the first
		// page's response already reaches onLoadSuccess.
		adapter.addOnLoadSuccessCallBack(this);
		adapter.cache();
		adapter.next();
		listView.setAdapter(adapter);
		// 空的View。
		View emptyView = ((ViewStub) findViewById(R.id.empty_box))
				.inflate();
		// The empty view is inflated once from its stub and given a fans-specific image and hint.
		// The list shows it whenever the adapter has no rows.
		ImageView empty_image = (ImageView) emptyView.findViewById(R.id.list_empty_image);
		TextView empty_text = (TextView) emptyView.findViewById(R.id.list_empty_text);
		empty_image.setImageResource(R.drawable.fans_empty);
		empty_text.setText("积极发布内容，更容易获得粉丝哦");
		listView.setEmptyView(emptyView);
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
		// Only page 1 updates the title, so loading later pages does not re-read the count.
		// fans_count is read from the top level of the response JSON.
		if(task.getResult() != null && page == 1){
			try {
				fansCount = task.getResult().json().getString("fans_count");
			
				// For example, count "12" gives contactFans + "(12)", while an empty or missing
				// count gives plain contactFans. Any exception while reading leaves the title as
				// it was.
				setTitle(TextUtils.isEmpty(fansCount) ? contactFans : contactFans + "(" +fansCount+ ")");

			} catch (Exception e) {
				
			}
		}
	}
	
	

}
