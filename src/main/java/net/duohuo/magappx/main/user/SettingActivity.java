/*
 * Runs the user settings screen. onCreate checks login state to choose which rows to show, then
 * fills the avatar, the Fresco disk-cache size, the eye-protection toggle and the app version, and
 * registers three event-bus listeners. Each listener is tagged with the class's simple name, and
 * onDestroy removes it under that same name. Click handlers open other screens or routes, or
 * confirm through an IDialog first. Clearing the cache runs on a background Task and then updates
 * the size label on the UI thread. Logging out fires events, posts a logout request and ends the
 * local session.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.text.DecimalFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.TextSizeShowActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Config;

import okhttp3.CookieJar;

@SchemeName("setting")
public class SettingActivity extends MagBaseActivity {
	
    @Inject UserPreference preference;
	@Inject DhDB db;
	@Inject EventBus bus;
	@BindView(R.id.head)@ClickAlpha FrescoImageView headV;
	@BindView(R.id.cache_size)TextView cacheSizeV;
	@BindView(R.id.version)TextView versionV;
	
	/**
	 * Holds the last cache size that cacheSize formatted, without the "M" suffix.
	 */
	private String filesize;
	@BindView(R.id.clear_cache)@ClickAlpha View clearCacheV;
	@BindView(R.id.avatar_layout) View avatarLayoutV;
	@BindView(R.id.logout)@ClickAlpha View logoutV;
	@BindView(R.id.login_layout) View loginLayoutV;
	@BindView(R.id.chat_record_item) View chatRecordV;
    @BindView(R.id.browse_records) View browseRecordsView;
	@BindView(R.id.protect_eye) ToggleButton protectEyeV;

	@BindView(R.id.line)View lineV;
	@BindView(R.id.clean_exit)TextView cleanExitV;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// When logged in, the clean-exit row and its divider are shown. Otherwise the login block,
		// logout, chat-record and clean-exit rows are hidden. The divider is made visible in both
		// branches.
		if (UserApi.checkLogin()){
			cleanExitV.setVisibility(View.VISIBLE);
			lineV.setVisibility(View.VISIBLE);
		}else{
			loginLayoutV.setVisibility(View.GONE);
			logoutV.setVisibility(View.GONE);
			chatRecordV.setVisibility(View.GONE);
			cleanExitV.setVisibility(View.GONE);
			lineV.setVisibility(View.VISIBLE);
		}
		setDataNavi();
		setDataBody();
		// The toggle starts from the stored AppPreference flag, and protectEyeClick writes the
		// toggle's state back to it.
		protectEyeV.setChecked(Ioc.get(AppPreference.class).isProtectEye);
		versionV.setText("关于 ("+getVersion()+")");
		// The tag is getClass().getSimpleName(). onDestroy unregisters with the same event names
		// and tag, so a renamed event here must be renamed there too.
		bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener(){
			@Override
			public boolean doInUI(Event event) {
				finish();
				return super.doInUI(event);
			}
		});
		
		bus.registerListener("switchAcccount",getClass().getSimpleName(), new OnEventListener() {
			
			@Override
			public boolean doInUI(Event event) {
				// "switchAcccount" carries the avatar as its first parameter, while "addAccount"
				// below reads the second. Both store it in the preference and then redraw the
				// avatar and the cache size.
				String avatar = (String) event.getParams()[0];
				preference.setHead(avatar);
				setDataBody();
				return super.doInUI(event);
			}
		});
		bus.registerListener("addAccount",getClass().getSimpleName(), new OnEventListener() {
			
			@Override
			public boolean doInUI(Event event) {
				String avatar = (String) event.getParams()[1];
				preference.setHead(avatar);
				setDataBody();
				return super.doInUI(event);
			}
		});
	}

	/**
	 * If the package lookup throws, this returns "", so the label then shows empty parentheses.
	 */
	private String getVersion() {    
		try {    
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);  
			return info.versionName;
				
		} catch (Exception e) {    
				e.printStackTrace(); 
				return "";
			}         
	}

	private void setDataNavi() {
		setTitle("设置");
	}
	
	private void setDataBody() {
		// Uses default_avatar as the fallback image. Passing 0 to cacheSize adds no extra amount
		// to the measured size.
		headV.loadView(preference.getHead(),R.drawable.default_avatar,true);
		cacheSize(0);
	}
	
	
	/**
	 * Converts Fresco's main disk-cache size from bytes to megabytes and adds lastSize. For
	 * example, 3,670,016 bytes / 1024 / 1024 = 3.5, which shows as "3.5M". A negative size returns
	 * early and leaves the label as it was.
	 */
	private void cacheSize(float lastSize) {
	    long l = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
	    if(l<0){
	    	return;
	    }
		float cacheSize = (float)l/1024f/1024f;
		cacheSize += lastSize;
		DecimalFormat df = new DecimalFormat("0.0");
		try {
			filesize = df.format(cacheSize);//保留一位小数
			// If lastSize pushes the sum slightly below zero, the "0.0" pattern can format it as
			// "-0.0". This is shown as "0.0" instead.
			if(filesize.equals("-0.0")){
				filesize = "0.0";
			}
			cacheSizeV.setText(filesize+"M");
		}catch (Exception e){
			
		}
	}
	
	@OnClick(R.id.browse_records)
    public void browseRecordsClick() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), BrowseRecordsActivity.class);
		startActivity(intent);
    }

	@OnClick(R.id.chat_record_item)
	public void clearChatrecordClick() {
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "将清空所有的聊天记录",new DialogCallBack() {
			
			@Override
			public void onClick(int dialog) {}
		}).show();
	}

	@OnClick(R.id.protect_eye)
	public void protectEyeClick() {
		// The flag is set on the shared AppPreference instance and committed before the event
		// fires. Listeners of protect_eye_mode_change can then read the new value from it.
		AppPreference appPreference = Ioc.get(AppPreference.class);
		appPreference.isProtectEye = protectEyeV.isChecked();
		appPreference.commit();
		Ioc.get(EventBus.class).fireEvent("protect_eye_mode_change");
	}

	@OnClick(R.id.setting_font)public void settingFontClick(){
		Intent intent = new Intent(getActivity(),TextSizeShowActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.clear_cache) public void clearCacheClick(View view){
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "你确定删除缓存文件吗？",new DialogCallBack() {
			
			@Override
			public void onClick(int dialog) {
				// -1 为确认按钮
				if(dialog==-1){
					// The Task does the deleting on a worker thread and then calls doInUI on the
					// main thread. Any exception in the deletes is caught inside doInBackground,
					// so the UI step still runs.
					ThreadWorker.execute(new Task(getActivity()){
						@Override
						public void doInBackground() {
							super.doInBackground();
							try {
								Fresco.getImagePipeline().clearCaches();

								// Removes Fresco's memory and disk caches, four video folders
								// under getDirVideo, the Config video storage path, and the
								// red_packet_ticket preferences.
								FileUtil.deleteDir(FileUtil.getDirVideo("/.MagVideo/"));
								FileUtil.deleteDir(FileUtil.getDirVideo("/.video/"));
								FileUtil.deleteDir(FileUtil.getDirVideo("/water/.video/"));
								FileUtil.deleteDir(FileUtil.getDirVideo("/MagVideo/"));
								FileUtil.deleteFile(Config.VIDEO_STORAGE_DIR);

								// Mode 0 is Context.MODE_PRIVATE. apply() writes the cleared file
								// asynchronously.
								Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket",0).edit().clear().apply();
							}catch (Exception e){

							}
						}

						@Override
						public void doInUI(Object result, Integer tag) {
							// The label is set to a fixed "0.0M" and not measured again with
							// cacheSize.
							cacheSizeV.setText("0.0M");
							showToast("清除成功!");
						}
					});
				}
			}
		});
	}
	
	@OnClick(R.id.about_layout)public void aboutLayoutClick(){
		UrlScheme.toUrl(this, "https://app.lifehub.example/mag/user/v1/user/about");
	}
	
	@OnClick(R.id.cooperation_layout)public void cooperationLayoutClick(){
		UrlScheme.toUrl(this, "https://app.lifehub.example/mag/user/v1/user/business");
	}
	@OnClick(R.id.avatar_layout) public void avatarLayoutClick(){
		// UrlSchemeProxy builds the route to the named screen, and go() starts it. The next three
		// handlers work the same way.
		UrlSchemeProxy.accountManage(this).go();
	}

	@OnClick(R.id.privacy_settinglayout)public void privacySettingLayoutClick(View view){
		UrlSchemeProxy.privacySetting(this).go();
	}
	@OnClick(R.id.account_securitylayout)public void accountSecurityLayoutClick(View view){
		UrlSchemeProxy.accountSecurity(this).go();
	}
	@OnClick(R.id.info_alertlayout)public void infoAlertLayoutClick(View view){
		UrlSchemeProxy.infoNotification(this).go();
	}
	@OnClick(R.id.clean_exit) public void cleanExitClick(){
		// A failed result shows only the server's message (the request core's toast).
		Net.url("https://app.lifehub.example/mag/user/v1/UserNotify/clearLocation").post(new net.duohuo.core.net.Task<Result>(){
			@Override
			public void onResult(Result result) {
				if (result.success()){
					Toast.makeText(SettingActivity.this, "位置信息已清除", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@OnClick(R.id.logout) public void logoutClick(){
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定退出吗?",new DialogCallBack() {
			
			@Override
			public void onClick(int dialog) {
				// Uses the same -1 confirm code as clearCacheClick. The logout request is posted
				// before UserApi.logout() runs. finish() then closes the screen without waiting
				// for the server's reply.
				if(dialog==-1){
					Ioc.get(EventBus.class).fireEvent("loginOut");
					toNetLogOut();
					new UserApi(getActivity()).logout();
					finish();
				}
			}
		});
	}
	
	/**
	 * Posts the logout request with no progress dialog. Only a successful result clears the
	 * cookies and fires sign_out. The CookieJar from Ioc must be a SimpleCookieJar, or the cast
	 * throws ClassCastException.
	 */
	private void toNetLogOut(){
		Net net = Net.url("https://app.lifehub.example/mag/user/v1/User/logout");
		net.showProgress(false);
		net.post(new net.duohuo.core.net.Task<Result>() {
			@Override
			public void onResult(final Result result) {
				if(result.success()){
					((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();
					Ioc.get(EventBus.class).fireEvent("sign_out");
				}
			}
		});
	}

	/**
	 * bus is null only if injection never ran. In that case there are no listeners to remove.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		if (bus != null){
			bus.unregisterListener("change_pwd", getClass().getSimpleName());
			bus.unregisterListener("switchAcccount", getClass().getSimpleName());
			bus.unregisterListener("addAccount", getClass().getSimpleName());
		}
	}
}
