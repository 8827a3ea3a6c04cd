/*
 * Shows a static toolbar row with search, history and record entries, and each click opens a
 * screen through UrlSchemeProxy. The record entry appears only when SiteConfig.jump_to_circle is
 * non-empty, and its handler reads that same setting as JSON.
 */
package net.duohuo.magappx.video.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class VideoToolsDataView extends DataView<Object> {

	public VideoToolsDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_video_tool, null);
		setView(view);
		if(TextUtils.isEmpty(Ioc.get(SiteConfig.class).jump_to_circle)) {
			view.findViewById(R.id.recode).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.recode).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Nothing to bind, because the row holds no per-item data.
	 */
	@Override
	public void bindView(Object data) {
	}

	@OnClick(R.id.search)
	public void toSearch() {
		UrlSchemeProxy.videoSearch(getContext()).go();
	}

	@OnClick(R.id.history)
	public void toHistory() {
		UrlSchemeProxy.watchVideoRecordActivity(getContext()).go();
	}

	@OnClick(R.id.recode)
	public void toRecode() {
		// The cast needs an Activity context; if it or the JSON read fails, the catch blocks end
		// the click with nothing opened.
		try {
			UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					try {
						// For example {"id":"7","name":"Cars"} opens the post screen on circle 7
						// titled Cars, with addVideoFromCamera set, under request code 4099.
						JSONObject json = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
						String id = json.getString("id");
						String name = json.getString("name");
						UrlSchemeProxy.showPost(VideoToolsDataView.this.context).addVideoFromCamera(true)
								.circle_id(id).circleTitle(name).goForResult(4099);
					} catch (Exception e) {
					}
				}
			});
		} catch (Exception e) {
		}
	}

}
