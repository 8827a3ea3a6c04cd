/*
 * Shows a paged list of recent posts fetched with type "newPost", headed by a spacer row and a
 * summary card. The adapter's load-success callback takes the first item of a successful page,
 * stamps the share description, link, picture and title extras onto it, and hands it to the card.
 * The card's cancel callback removes that header and refreshes the list. The card is created
 * before the adapter, so the callbacks always have a view to fill or remove.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.NewPostSquareDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

@SchemeName("latestcontentlist")
public class NewPostSquareActivity extends MagBaseActivity{
	
	@BindView(R.id.listview)
	MagListView listView;
	
	/**
	 * These four extras default to "" rather than null and are copied onto the first post as its
	 * share data.
	 */
	@Extra(def = "")
	String linkurl;
	
	@Extra(def = "")
	String des;
	
	@Extra(def = "")
	String picurl;
	
	@Extra(def = "")
	String title;
	
	DataPageAdapter adapter;
	
	NewPostSquareDataView newPostSquareDataView;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_post_square_activity);
		
		setTitle("新帖广场");
		
		newPostSquareDataView = new NewPostSquareDataView(this);
		
        View head = View.inflate(getActivity(), R.layout.list_head_interval, null);
        
		// The spacer is added first, so the card sits below it at the top of the list.
		listView.addHeaderView(head);
		
		listView.addHeaderView(newPostSquareDataView.getRootView());
		
		adapter =new DataPageAdapter(getActivity(), "https://api.example/mag/circle/v1/circle/newCardActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
		// The type parameter is set before next(), so the first request already carries it.
		adapter.set("type", "newPost");
		adapter.next();
		listView.setAdapter(adapter);
		
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			

			@Override
			public void onLoadSuccess(Task task, int page) {
				if(task.getResult().success()) {
					List<FriendDynamicBean>  dynamics = new ArrayList<FriendDynamicBean>();
					// The page's list is turned back into JSON text and parsed into
					// FriendDynamicBean objects.
					dynamics = JSON.parseArray(task.getResult().getList().toJSONString(), FriendDynamicBean.class);
					// An empty page leaves the card as it was; there is no page check, so every
					// successful page overwrites the card with its own first item.
					if(dynamics.size() > 0) {
						FriendDynamicBean dyData = dynamics.get(0);
						dyData.setShareDes(des);
						dyData.setShareLinkurl(linkurl);
						dyData.setSharepicurl(picurl);
						dyData.setShareTitle(title);
						newPostSquareDataView.setData(dyData);
					}
				}
			}
 
		});
		
		newPostSquareDataView.setCancelCallback(new NewPostSquareDataView.CancelCallback() {
			
			@Override
			public void cancelListener() {
				// Removing the header alone does not redraw the rows, so the adapter is notified
				// as well.
				listView.removeHeaderView(newPostSquareDataView.getRootView());
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	
}
