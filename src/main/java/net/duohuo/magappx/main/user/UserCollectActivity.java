/*
 * Shows collected items as a paged list. onCreate builds a DataPageAdapter over a remote list
 * endpoint that maps each row to UserCollectItem and renders it with UserCollectDataView, requests
 * the first page, and installs an empty-state view. A listener on the event bus, keyed "collect"
 * and tagged with the class's simple name, refreshes the adapter when that event fires. onDestroy
 * removes the listener with the same key and tag, so both calls must keep identical arguments.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;
import net.duohuo.magappx.main.user.model.UserCollectItem;

@SchemeName("userCollection")
public class UserCollectActivity extends MagBaseActivity {

	@Extra
	String userId;

	@BindView(R.id.listview)
	MagListView listView;
	@Inject
	EventBus bus;
	@BindColor(R.color.grey_bg)
	int grey_bg;
	List list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		getNavigator().setNaviBackTitle("首页");
		setTitle("我的收藏");
		listView.setBackgroundColor(grey_bg);
		final DataPageAdapter adapter = new DataPageAdapter(this,"https://api.site.example/mag/user/v1/User/userCollectList", UserCollectItem.class, UserCollectDataView.class);
		// Asks the adapter for its first page before it is attached to the list.
		adapter.next();
		listView.setAdapter(adapter);
		((ViewStub) findViewById(R.id.empty_box)).inflate();
		View empty = findViewById(R.id.listview_empty);
		ImageView image = (ImageView) findViewById(R.id.list_empty_image);
		TextView textView = (TextView) findViewById(R.id.list_empty_text);
		image.setImageResource(R.drawable.defaultpage_collection);
		textView.setText("看到喜欢的内容可以收藏起来哦");
		listView.setEmptyView(empty);


		bus.registerListener("collect", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				adapter.hideProgress();
				// Reloads the adapter whenever a "collect" event reaches this listener, so
				// collections changed on other screens show up here.
				adapter.refresh();
				return super.doInUI(event);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // The key and tag must match the registration in onCreate, or the listener stays
        // registered after the activity is gone.
        if (bus != null)
            bus.unregisterListener("collect", getClass().getSimpleName());
	}

}
