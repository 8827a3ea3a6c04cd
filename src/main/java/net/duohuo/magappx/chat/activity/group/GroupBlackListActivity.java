/*
 * Lists the users blocked in a chat group one page at a time. A DataPageAdapter renders each
 * GroupBlackBean with BlackListDataView. The group id, the two role flags and id are read from the
 * intent and stored on the adapter so that every row view can read them. The title shows a count:
 * after the first page loads it comes from members_number in the server result, and after any
 * later data change it comes from the adapter's own row count.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.chat.dataview.BlackListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupBlack")
public class GroupBlackListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
	@BindView(R.id.group_black_list_lv)
	MagListView groupBlackListLv;
	private DataPageAdapter adapter;

	String group_id;
	boolean isManager;
	boolean is_master;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_black_list);
		initAdapter();
	}

	private void initAdapter() {
		Intent intent = getIntent();
		// The extras are read directly under the keys groupId, isManager, is_master and id. Both
		// booleans default to false when their key is missing.
		group_id = intent.getStringExtra("groupId");
		isManager = intent.getBooleanExtra("isManager", false);
		is_master = intent.getBooleanExtra("is_master", false);
		id = intent.getStringExtra("id");
		//适配器给出url，绑定的model，绑定的view，绑定参数，以及一些需要使用到的值，参数绑在view上，这个绑定的view可以获取这个所有的值
		adapter = new DataPageAdapter(this, "https://app.magclient.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2", GroupBlackBean.class, BlackListDataView.class);
		adapter.param("groupid",group_id);
		adapter.cache();
		//绑定一些全局变量
		adapter.set("group_id", group_id);
		adapter.set("isManager", isManager);
		adapter.set("is_master", is_master);
		adapter.set("id", id);
		adapter.addOnLoadSuccessCallBack(this);
		// next() starts loading the first page before the list is attached to the adapter.
		adapter.next();
		groupBlackListLv.setAdapter(adapter);
		// empty_box must be a ViewStub, or the cast fails. A ViewStub can be inflated only once,
		// so initAdapter must run only once.
		View empty = findViewById(R.id.empty_box);
		View emptyBox = ((ViewStub)empty).inflate();
		ImageView emptyImage = (ImageView) emptyBox.findViewById(R.id.list_empty_image);
		TextView emptyText = (TextView) emptyBox.findViewById(R.id.list_empty_text);
		emptyImage.setImageResource(R.drawable.blacklist);
		emptyText.setText("暂无禁言用户");
		groupBlackListLv.setEmptyView(emptyBox);

		// After any change in the data, the title switches to the adapter's row count, which can
		// differ from the members_number that onLoadSuccess set.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				getNavigator().setTitle("小黑屋("+adapter.getCount()+")");
			}
		});
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
		if(task.getResult().success()){
			// Only page 1 sets the title from members_number. The value is cast to Integer, so it
			// must be present in the result as a number.
			if(page == 1){
				int membersNumber = (Integer)task.getResult().get("members_number");
				getNavigator().setTitle("小黑屋("+membersNumber+")");
			}
		}
	}
}
