/*
 * Hosts a mall web page in the shared web screen and wires up its navigation bar, share menu and
 * page-side location requests. onCreate registers a JavaScript object whose getLocation either
 * asks for location permission or reports location. It then loads the launch url and turns on
 * pull-to-refresh only for thread pages. The more button runs MagAndroidClient.share('ALL') inside
 * the page. showWindow builds a share popup from the page config held by webobj, adding collect,
 * manage, report, forum-manage and goods-publishing entries. Goods publishing goes through a
 * circle picker under request code 2999, and onActivityResult turns that result into a post
 * screen. backToIndex flags that history must be cleared once the next page finishes loading.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class MallWebActivity extends BaseWebActivity {


	@Extra String url;

	@BindView(R.id.navi_close_text)
	TextView naviCloseText;
	@BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Set only by backToIndex and reset by onWebPageLoadFinished, so it stays true for exactly one
	 * finished load.
	 */
	boolean isIndex = false; //是否回到首页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_webview_activity);

		// Methods marked @JavascriptInterface are called on a WebView thread rather than the main
		// thread, which is why the permission check and reply are posted to the UI thread.
		WebObj webObj = new WebObj(this) {
			@Override
			@JavascriptInterface
			public void getLocation(){
				MallWebActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PermissionsChecker mPermissionsChecker = new PermissionsChecker(MallWebActivity.this.getActivity());
						// 缺少权限时, 进入权限配置页面
						if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
							// setLocation is not called in this branch; 4000 is the request code
							// that the grant result will carry.
							ActivityCompat.requestPermissions(MallWebActivity.this.getActivity(),new String[] { Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},4000);
						} else {
							setLocation(true);
						}
					}
				});

			}
		};
		addWebObj(webObj);

		// false means refresh is enabled only when url is a forum thread view page.
		loadMoreMessage(false);

		loadUrl(url);
		// With fewer than two entries in MallHelper.list the back button is hidden but still takes
		// its space, because it is INVISIBLE rather than GONE.
		if (MallHelper.list.size() < 2) {
			findViewById(R.id.navi_back).setVisibility(View.INVISIBLE);
		}

		getNavigator().setAction(R.drawable.navi_web_more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The native popup is not opened here; the page's own JavaScript receives
				// share('ALL') and decides what happens next.
				webView.loadUrl("javascript:window.MagAndroidClient.share('" + "ALL" + "');");
			}
		});

		getNavigator().setSecondAction(R.drawable.navi_web_close, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//是否全部关闭了
				MallHelper.isAllClose = true;
				// The flag is set first, so it already reads true while removeAll runs.
				MallHelper.removeAll();
			}
		});

		naviCloseText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes only this window, unlike the second action, which removes all of them;
				// closeWin may also swap in a downward exit animation.
				closeWin();
			}
		});
	}

	public void showWindow(Share share) {
		SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
		// Uses the URL currently shown, which can differ from the launch url after navigation.
		share.toChatUrl = webView.getUrl();
		sharePopWindow.setShare(share);
		//webview下不显示名片
		sharePopWindow.hideShareCard();
		sharePopWindow.setChatShareUrl(webView.getUrl());

		// A non-empty "key" means the page gave its own collect data; it may omit "shareData",
		// and the title and picture are then left null.
		if(webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))){
			Collect collect = new Collect();
			JSONObject shareData = webobj.getConfigJo().getJSONObject("shareData");
			collect.setTitle(shareData == null ? null : shareData.getString("title"));
			collect.setLink(webView.getUrl());
			collect.setCatName(webobj.getConfigJo().getString("cateName"));
			collect.setKey(webobj.getConfigJo().getString("key"));
			collect.setPic(shareData == null ? null : shareData.getString("picurl"));
			collect.setUserId(webobj.getConfigJo().getString("toUserId"));
			sharePopWindow.setCollect(collect);
		}else{
			Collect collect = new Collect();
			collect.setTitle(share.title);
			collect.setLink(webView.getUrl());
			collect.setCatName("网页");
			collect.setKey(webView.getUrl());
			collect.setPic(share.pic);
			sharePopWindow.setCollect(collect);
		}

		// The entry is added only when shouldmanage is the string "1" and managedata is an object.
		// onManage reads the config again at click time, and types other than thread or info do
		// nothing.
		if(webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null){
			sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack() {
				@Override
				public void onManage() {
					JSONObject managedata = webobj.getConfigJo().getJSONObject("managedata");
					if (managedata!=null){
						if ("thread".equals(managedata.getString("type"))){
							ManageComp.manageThread(getActivity(), managedata.getString("tid"));
						}else if ("info".equals(managedata.getString("type"))){
							ManageComp.manageInfo(getActivity(), managedata.getString("info_id"));
						}
					}
				}
			});
		}

		sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
			@Override
			public void onShareSuccess(String json) {
				webobj.jsCallBack("shareSuccess", json);
			}

			@Override
			public void onRefresh() {
				showLoadProgressView();
				loadUrl(webView.getUrl());
			}

			@Override
			public void onShareCancle(String json) {
				webobj.jsCallBack("shareFailed", json);
			}

			@Override
			public void onReport() {
				// Reporting requires login. type defaults to "3" and changes only when config is
				// non-null, so config cannot be null in the type "1" branch. Any other type does
				// nothing.
				UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						JSONObject config = webobj.getConfigJo();
						String type = "3";
						if(config != null && !TextUtils.isEmpty(config.getString("type"))){
							type = config.getString("type");
						}
						if("1".equals(type)){    //举报主题    type=1  contentId=主题id  circleId=圈子id  toUserId=楼主id

							new ReportComp(getActivity(), config.getString("toUserId")).reportThreadDetail(config.getString("circleId"),config.getString("contentId"));

						}else if("3".equals(type)){//举报网页

							new ReportComp(getActivity(),null).reportWeb(url);

						}
					}
				});
			}


			@Override
			public void onCard() {

			}
		});
		sharePopWindow.setCollectCallBack(new SharePopWindow.CollectCallBack() {
			@Override
			public void onCollect() {
				// Collect and uncollect fire the same event, so listeners cannot tell them apart
				// from the event name.
				Ioc.get(EventBus.class).fireEvent("collect");
			}

			@Override
			public void onUnColect() {
				Ioc.get(EventBus.class).fireEvent("collect");
			}
		});
		if(webobj.getConfigJo() != null){
			JSONArray actionlist = webobj.getConfigJo().getJSONArray("actionlist");
			if (actionlist != null && actionlist.size() >0){
				// Makes one addForumManage call for each entry whose identifier is threadmanage;
				// the click opens that entry's link.
				for (int i = 0; i < actionlist.size(); i++) {
					JSONObject actionJson = actionlist.getJSONObject(i);
					if("threadmanage".equals(actionJson.getString("identifier"))){
						sharePopWindow.addForumManage(new SharePopWindow.ForumManageCallBack() {
							@Override
							public void onForumManageCallBack() {
								UrlScheme.toUrl(getActivity(), actionJson.getString("link"));
							}
						});
					}
				}
			}
		}

		String goods = SafeJsonUtil.getString(webobj.getConfigJo(), "goods");
		boolean can_post_goods = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "can_post_goods");
		// The publish entry appears only when goods is non-empty and can_post_goods is true.
		if (!TextUtils.isEmpty(goods) && can_post_goods) {
			sharePopWindow.setOnPublishCommodityListener(new SharePopWindow.OnPublishCommodityListener() {
				@Override
				public void onPublishCommodityListener() {
					Intent gotoCircle = new Intent(MallWebActivity.this.getActivity(), AllCircleActivity.class);
					gotoCircle.putExtra("goods", goods);
					startActivityForResult(gotoCircle, 2999);
				}
			});
		}
		sharePopWindow.show(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result is dropped here after the base class has already seen it.
		if (RESULT_OK != resultCode) {
			return;
		}
		if (requestCode == 2999) {
			String title = data.getStringExtra("title");
			String circleId = data.getStringExtra("circleId");
			JSONObject jo = new JSONObject();
			// goods is read from the config at result time and wrapped as {"goods": ...} to become
			// the post's predata.
			jo.put("goods", SafeJsonUtil.getString(webobj.getConfigJo(), "goods"));

			Intent intent = new Intent();
			intent.setClass(getActivity(), ShowPostActivity.class);
			intent.putExtra("circle_id", circleId);
			intent.putExtra("circleTitle", title);
			intent.putExtra("predata", jo.toJSONString());
			startActivity(intent);
		}
	}

	//支持下拉刷新
	public void loadMoreMessage(boolean isloadMsg){
		if(swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)){
			return;
		}
		// Refresh is disabled first, so it stays off unless url contains the thread view path or
		// isloadMsg is true.
		swipeRefreshLayout.setEnabled(false);
		if (url.contains("/mag/circle/v1/forum/threadViewPage") || isloadMsg) {
			swipeRefreshLayout.setEnabled(true);
			swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);//设定下拉圆圈的颜色
			//监听下拉状态
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// The Handler is created inside the refresh callback on the main thread. After
					// 600 ms it reloads the page and hides the spinner.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showLoadProgressView();
							webView.reload();
							swipeRefreshLayout.setRefreshing(false);
						}
					}, 600);
				}
			});
		}
	}

	public void backToIndex(String url){
		loadUrl(url);
		isIndex = true;
	}

	@Override
	public void onWebPageLoadFinished() {
		super.onWebPageLoadFinished();
		//回到首页后清空历史
		if(isIndex){
			// The history is cleared only after the index page has loaded, so the cleared history
			// no longer leads back past it.
			webView.clearHistory();
			loadHistoryUrls.clear(); //清除加载历史
		}
		// Reset after every load, so only the first load after backToIndex clears history.
		isIndex = false;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void closeWin() {
		super.closeWin();
		// The transition override follows super.closeWin, so it replaces the default exit
		// animation only when finishWithDownAnim returns true.
		if (MallHelper.finishWithDownAnim()) {
			overridePendingTransition(R.anim.alpha_in, R.anim.push_bottom_out);
		}
	}
}
