/*
 * Lists the user's certifications in a paged list whose header shows the current one. init creates
 * the adapter for the myCert endpoint and starts loading. After a successful first page, a
 * callback parses current_cert_info into the header and stores its cert id on the adapter under
 * myCertId.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationDataView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationHeadView;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

/**
 * 我的认证
 *
 */
@SchemeName(value = "userAuthentication")
public class UserAuthenticationActivity extends MagBaseActivity {
	DataPageAdapter adapter;
	UserAuthenticationHeadView userAuthenticationHeadView;

	@BindView(R.id.listview)
	MagListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_authentication_activity);
		setTitle("我的认证");
		this.userAuthenticationHeadView = new UserAuthenticationHeadView(getActivity());
		// The header view is attached before init sets the adapter on the list.
		listview.addHeaderView(this.userAuthenticationHeadView.getRootView());
		init();
	}

	public void init() {
		adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/user/v1/User/myCert", UserAuthenticationItem.class, UserAuthenticationDataView.class);
		adapter.next();
		adapter.cache();
		listview.setAdapter(adapter);

		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				// Only a successful page 1 updates the header and myCertId; later pages leave them
				// as they are.
				if (task.getResult().success() && page == 1) {
					// The result must hold current_cert_info as a JSON object; a missing value or
					// one of another type throws here.
					UserAuthenticationHeadItem item = JSON.parseObject(((JSONObject) task.getResult().get("current_cert_info")).toJSONString(), UserAuthenticationHeadItem.class);
					userAuthenticationHeadView.setData(item);
					adapter.set("myCertId", item.getCertId());
				}
			}
		});
	}
}
