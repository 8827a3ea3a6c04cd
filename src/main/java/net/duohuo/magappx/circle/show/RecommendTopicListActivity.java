/*
 * Lists recommended topics for the circle in the circleId extra, below two header rows: a search
 * hint box set to search type "4" with a prompt from resources, and a two-button row. The left
 * button opens the topic list with type 0 at once. The right one opens it with type 1 only once
 * UserApi.afterLogin reports a login. The list adapter sends circle_ids with its requests and
 * shows a fixed hint and picture when the result is empty.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.RecommendTopicListDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.SearchHintDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("topicrecommendlist")
public class RecommendTopicListActivity extends MagBaseActivity {
	/**
	 * 全部类型
	 */
	private int typeAll = 0;
	/**
	 * 我的类型
	 */
	private int typeMy = 1;
	/**
	 * Has no default; it is passed unchanged as the circle_ids request parameter.
	 */
	@Extra
	String circleId;

    @BindView(R.id.listview)
    MagListView listView;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.list_activity);
		setDataList();
	}

	private void setDataList() {
		// Sets up the title, both header rows and the adapter, then starts the first load. It runs
		// after setContentView, which supplies the list view.
		getNavigator().setTitle(getResources().getString(R.string.topic_recommend_title));

		listView.setBackgroundResource(R.color.white);
		SearchHintDataView searchHintDataView = new SearchHintDataView(this);
		// The search header is added first, so it sits above the all/my row.
		listView.addHeaderView(searchHintDataView.getRootView());


		SearchHintItem searchHintItem = new SearchHintItem();
		searchHintItem.setShow(true);
		searchHintItem.setSearch_type("4");
		searchHintItem.setSearch_prompt_words(getResources().getString(R.string.topic_recommend_search_des));

		searchHintDataView.setData(searchHintItem);
		View vAllAndMyTopic = LayoutInflater.from(this).inflate(R.layout.my_all_topic_item, null);
		vAllAndMyTopic.findViewById(R.id.left_box).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlSchemeProxy.topiclistnew(getActivity())
						.type(typeAll)
						.go();
			}
		});

		vAllAndMyTopic.findViewById(R.id.right_box).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "my topics" list opens only from the login callback, so a user who is not
				// logged in has to log in first.
				UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						UrlSchemeProxy.topiclistnew(getActivity())
								.type(typeMy)
								.go();
					}
				});
			}
		});
		listView.addHeaderView(vAllAndMyTopic);
		IncludeEmptyAdapter recyclerAdapter = new IncludeEmptyAdapter(this, API.Show.recommendTopicPage, IconName.class, RecommendTopicListDataView.class);
		// The parameter and both empty-state values are set before next() at the end of this
		// method, so the first request and the empty view already use them.
		recyclerAdapter.param("circle_ids", circleId);
		recyclerAdapter.set(recyclerAdapter.EMPTY_KEY_HINT, "暂无推荐话题");

		recyclerAdapter.set(recyclerAdapter.EMPTY_KEY_PIC, R.drawable.topic_default_empty_pic);
		listView.setAutoLoad();
		listView.setAdapter(recyclerAdapter);
		// Loading starts only after the adapter is attached to the list.
		recyclerAdapter.next();
	}

}
