/*
 * Shows one group member row; tapping it makes that member a group manager. The constructor hides
 * the blacklist and remove actions and disables swiping, so the row acts as a plain pickable
 * entry. A successful request fires "add_group_manager" and closes the hosting Activity.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class ChatGroupMemberDataView extends DataView<GroupMemberBean> {
	
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	@BindView(R.id.name)
	TextView nameV;
	
	@BindView(R.id.panel_addBlack)
	View forbidV;
	@BindView(R.id.remove)
    View removeV;

	@BindView(R.id.swipe_menu_layout)
	SwipeMenuLayout swipeMenuLayout;

	public ChatGroupMemberDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
		setView(view);
		// These are hidden once at construction and bindView never touches them, so every row
		// keeps them hidden.
		forbidV.setVisibility(View.GONE);
		removeV.setVisibility(View.GONE);
		swipeMenuLayout.setSwipeEnable(false);
	}

	@Override
	public void bindView(GroupMemberBean bean) {
		headV.loadView(bean.getHead(), R.color.image_def,true);
		nameV.setText(bean.getName());
		// A null or empty certification URL hides the badge; otherwise it is shown and loaded.
		if(TextUtils.isEmpty(bean.getCertPicUrl())){
			headTag.setVisibility(View.GONE);
		}else{
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(bean.getCertPicUrl(), R.color.image_def);
		}
	}
	@Override
	public void setOnItemClickListener(BeanAdapter.OnItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}



	@OnClick(R.id.item)
	public void itemClick(View view){
		//添加一个管理员
		Net net = Net.url("https://api.example/mag/easemob/ChatGroups/addGroupsManager");
		// The member comes from the bound bean, while the group id is read from the value stored
		// under "group_id", which must be put on this view before a click.
		net.param("user_id",getData().getUser_id());
		net.param("id",get("group_id"));
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				// The cast requires the view's context to be an Activity. The isFinishing check
				// skips both the event and finish() once the screen is already closing.
				if (result.success() && !((Activity)getContext()).isFinishing()) {
					Ioc.get(EventBus.class).fireEvent("add_group_manager");
					((Activity)getContext()).finish();
				}
			}
		});
	}
}
