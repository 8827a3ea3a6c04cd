/*
 * Shows and edits the signed-in user's profile. onCreate shows or hides the tag and certification
 * rows from the SiteConfig switches. loadUserInfo then fetches the profile into userInfo, and
 * bindView copies it onto the views. The birth-date and sex handlers change userInfo locally and
 * send one key/value pair through toNet, which re-binds on success. The signature goes to a
 * separate edit screen. The avatar passes through camera or album, then an image-zoom screen, then
 * uploadPic; request codes in onActivityResult and the shared pictemp path tie these steps
 * together.
 */
package net.duohuo.magappx.main.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailActivity extends MagBaseActivity {

	@BindView(R.id.navigator_bar)
	LinearLayout navigatorBar;
	@BindView(R.id.head)
	@ClickAlpha
	FrescoImageView headV;
	@BindView(R.id.birth_date)
	@ClickAlpha
	TextView birthDateV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.signature)
	TextView signatureV;
	@BindView(R.id.sex)
	TextView sexV;

	@BindView(R.id.sex_line)
	@ClickAlpha
	View sexLineV;

	@BindView(R.id.avatar_layout)
	@ClickAlpha
	View avatarLayoutV;
	@BindView(R.id.signature_layout)
	@ClickAlpha
	View signatureLayoutV;

	@BindView(R.id.label)
	TextView labelV;
	@BindView(R.id.other_info)
	TextView otherInfoV;
	@BindView(R.id.label_layout)
	View labelLayoutV;
	@BindView(R.id.authentication_layout)
	View authenticationLayoutV;
	@BindView(R.id.padding)
	View paddingV;
	@BindView(R.id.padding_view)
	View paddingViewV;

	@BindColor(R.color.white)
	int white;


	/**
	 * Taken from the Ioc container in onCreate. It supplies the user id for each update and upload
	 * request and stores the new avatar path after an upload.
	 */
	UserPreference preference;

	@Inject
	SiteConfig config;

	@BindString(R.string.user_sex_boy)
	String boy;

	@BindString(R.string.user_sex_girl)
	String girl;

	/**
	 * Null until the first successful loadUserInfo. Several handlers return early while it is
	 * null.
	 */
	private UserInfo userInfo;


	private UserPreference userPreference;
	private boolean isuploadpic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_detail);
		preference = Ioc.get(UserPreference.class);
		navigatorBar.setVisibility(View.VISIBLE);
		setTitle("个人资料");
		// With both switches off, the whole extra-info section is hidden. Otherwise the header
		// shows and each row follows its own switch with its spacer. For example, tags on and
		// certification off shows label_layout and padding but hides authentication_layout and
		// padding_view.
		if (!config.isOpenMyTag && !config.isOpenCert) {
			otherInfoV.setVisibility(View.GONE);
			labelLayoutV.setVisibility(View.GONE);
			paddingV.setVisibility(View.GONE);
			authenticationLayoutV.setVisibility(View.GONE);
			paddingViewV.setVisibility(View.GONE);
		} else {
			otherInfoV.setVisibility(View.VISIBLE);
			labelLayoutV.setVisibility(config.isOpenMyTag ? View.VISIBLE : View.GONE);
			paddingV.setVisibility(config.isOpenMyTag ? View.VISIBLE : View.GONE);
			authenticationLayoutV.setVisibility(config.isOpenCert ? View.VISIBLE : View.GONE);
			paddingViewV.setVisibility(config.isOpenCert ? View.VISIBLE : View.GONE);
		}
		loadUserInfo();
	}

	private void bindView() {
		if(userInfo == null){
			return;
		}

		headV.loadCircleView(userInfo.getHead(), R.drawable.default_avatar, true);
		nameV.setText(userInfo.getName());
		String sign = userInfo.getSign();
		// An empty sign is shown with a placeholder, but the model is set to "" so the signature
		// editor later opens with empty content rather than the placeholder.
		if (TextUtils.isEmpty(sign)) {
			sign = "暂无签名";
			userInfo.setSign("");
		}
		signatureV.setText(sign);
		// "0" shows the not-disclosed label and "1" the boy string. Any other value, null
		// included, shows the girl string.
		if("0".equals(userInfo.getSex())){
			sexV.setText("保密");
		}else{
			sexV.setText("1".equals(userInfo.getSex()) ? boy : girl);
		}
		birthDateV.setText(userInfo.getBirth());
		// A count of 0 shows the unset label; otherwise the count is placed in the text, for
		// example 3.
		if (userInfo.getSelectedTagCount() == 0) {
			labelV.setText("未设置");
		} else {
			labelV.setText("已选" + userInfo.getSelectedTagCount() + "个");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadUserInfo() {
		// The response data is re-serialised to a JSON string and parsed by fastjson into a new
		// UserInfo, which replaces userInfo entirely before bindView runs.
		Net.url("https://api.site.example/mag/user/v1/user/myInfo").get(new Task<Result>() {
			@Override
			 public void onResult(Result result) {
				if (result.success()) {
					userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
					bindView();
				}else {
					showToast("error");
				}
			}
		});
	}


	@OnClick({R.id.birth_layout})
	public void birthDateClick(){
		if(userInfo == null){
			return;
		}

		// Without a stored birth date, the picker starts at 1980-01-01.
		if(TextUtils.isEmpty(userInfo.getBirth())){
			userInfo.setBirth("1980-01-01");
		}

		// Expects three dash-separated numbers. The month is shifted to 0-based because
		// DatePickerDialog counts January as 0; for example, "1990-7-15" opens on year 1990, month
		// index 6, day 15.
		String []births = userInfo.getBirth().split("-");

		userInfo.year = Integer.parseInt(births[0]);
		userInfo.month = Integer.parseInt(births[1]) -1;
		userInfo.day = Integer.parseInt(births[2]);

		new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				// Stores the date in 1-based form without zero padding; year 2001, month index 0,
				// day 5 becomes "2001-1-5", which the yyyy-MM-dd parser below still reads.
				userInfo.setBirth( year+"-"+(month+1)+"-"+dayOfMonth);
				//生日不能晚于当前时间
				SimpleDateFormat time =new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date = time.parse(userInfo.getBirth());
					Calendar birthday = Calendar.getInstance();
					birthday.setTime(date);
					Calendar now=Calendar. getInstance();
					// A date after the current moment only gets a toast and is not sent. Today's
					// date parses to midnight, which is before now, so it passes.
					boolean isFuture = now.before(birthday);
					if(isFuture){
						showToast("选择时间不能大于当前时间");
						return;
					}
					toNet("birth",userInfo.getBirth());
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}, userInfo.year, userInfo.month, userInfo.day).show();
	}


	@OnClick(R.id.sex_line)
	public void sexLineClick(View view) {
		final ActionSheet sheet = new ActionSheet(this);
		// Index 0 is boy; any other index is girl. The code sent is "1" or "2", matching what
		// bindView decodes, so "0" cannot be chosen here.
		sheet.setItems(new String[]{boy, girl});
		sheet.show(this);
		sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer arg) {
				boolean isboy;
				if (arg == 0) isboy = true;
				else isboy = false;
				if(userInfo == null){
					return;
				}
				userInfo.setSex(isboy ? "1" : "2");
				toNet("sex", isboy ? "1" : "2");
			}
		});
	}

	/**
	 * Sends one field together with the user id, and an empty value sends nothing. On success, the
	 * view is re-bound from the already changed userInfo rather than refetched.
	 */
	private void toNet(String key, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		Net net = Net.url("https://api.site.example/mag/user/v1/user/updateUser");
		net.param(key, value + "");
		net.param("user_id", preference.getUserId());
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					showToast("修改成功!");
					bindView();
				} else {
					showToast("error,请重试!");
				}
			}
		});
	}

	@OnClick(R.id.avatar_layout)
	public void avatarLayoutClick(View view) {
		isuploadpic = true;
		ActionSheet actionSheet = new ActionSheet(this);
		actionSheet.setItems(new String[]{"拍照", "手机相册中选择"});
		actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {


			@Override
			public void onAction(Integer arg) {
				boolean camera;
				// Index 0 starts the camera and any other index opens the album picker. Each uses
				// its own request code so onActivityResult can tell them apart.
				if (arg == 0) camera = true;
				else camera = false;
				if (camera) {
					getPicfromCamera(code_head_came);
				} else {
					getPicFromPhoto(code_head_pick);
				}

			}
		});
		actionSheet.show(getActivity());
	}

	private static final int REQUESTCODE = 0x00001026;

	@OnClick(R.id.signature_layout)
	public void signatureLayoutClick(View view) {
		if(userInfo == null){
			return;
		}

		// The user id reaches the edit screen as a JSON string of common parameters, sent with the
		// edited "sign" value to the update endpoint.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", preference.getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		UrlSchemeProxy.simple_edit(this).url("https://api.site.example/mag/user/v1/user/updateUser").
				contentKey("sign").title("修改签名").commonJsonStr(object.toString())
				.content(userInfo.getSign()).goForResult(IntentUtils.code_start_simple_edit);
	}

	/**
	 * Request codes for the avatar steps: camera capture, album pick, then the zoom step that both
	 * lead into.
	 */
	private static final int code_head_came = 0x00001001;
	private static final int code_head_pick = 0x00001002;
	private static final int code_image_zoom = 0x00001005;


	/**
	 * 拍照获取照片
	 */
	public void getPicfromCamera(int requestCode) {
		// The file is named by current millis in the cache dir. pictemp remembers it and later
		// serves as both input and output of the zoom step.
		File imageFileDir = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
		pictemp = imageFileDir.getAbsolutePath();
		Uri imageUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "net.duohuo.magapp.zsf.fileprovider", imageFileDir) : Uri.fromFile(imageFileDir);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, requestCode);
	}

	String pictemp = "";


	/**
	 * 从手机相册获取照片
	 */
	public void getPicFromPhoto(int requestCode) {
		File imageFileDir = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
		// This only reserves the output path in pictemp; the picked image's own path comes back in
		// the result extra.
		pictemp = imageFileDir.getAbsolutePath();
		Intent intent = new Intent(getActivity(), PicPickAlbumActivity.class);
		intent.putExtra("single", true);
		startActivityForResult(intent, requestCode);
	}

	@OnClick(R.id.label_layout)
    public void labelLayoutClick() {
        Intent intent = new Intent(getActivity(), UserLabelActivity.class);
        // Request code 100 has no branch of its own, so an OK result from the tag screen reaches
        // the fallback that reloads the profile.
        startActivityForResult(intent, 100);
    }

	@OnClick(R.id.authentication_layout)
    public void authenticationLayoutClick() {
        Intent intent = new Intent(getActivity(), UserAuthenticationActivity.class);
        startActivity(intent);
    }

	/**
	 * 图片操作
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// Non-OK results are ignored in every branch, including the fallback reload.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == code_head_came) {
			// The camera wrote straight to pictemp, so the zoom step reads and rewrites the same
			// file.
			UrlSchemeProxy.image_zoom(this).file(pictemp).topath(pictemp).compress("30").goForResult(code_image_zoom);
		} else if (requestCode == code_head_pick) {
			// The album screen returns a JSON array of paths; only the first is used, and the
			// zoomed copy goes to pictemp. A result that fails to parse ends the flow here without
			// any message.
			String result = data.getStringExtra("result");
			try {
				JSONArray array = new JSONArray(result);
				UrlSchemeProxy.image_zoom(this).file(array.getString(0)).topath(pictemp).compress("30").goForResult(code_image_zoom);
			} catch (Exception e) {

			}
		} else if (requestCode == code_image_zoom) {
			// Builds the final avatar file from pictemp, shows it locally at once, then uploads
			// it.
			File file = PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
			Bitmap bmp = PhotoUtil.getLocalImage(file, 400, 400);
			bmp = ImageUtil.toRoundCorner(bmp, bmp.getWidth() / 2);
            headV.loadLocalImage(file.getAbsolutePath(), R.drawable.default_avatar);
			uploadPic(1, file);
		} else {
			// Any other OK result, such as from the signature editor or the tag screen, reloads
			// the profile and marks this screen's result OK.
			loadUserInfo();
			setResult(RESULT_OK);
		}
	}

	/**
	 * Uploads the file as the "image" parameter with no progress dialog.
	 */
	private void uploadPic(final int index, File file) {
		Net net = Net.url("https://api.site.example/mag/user/v1/user/changUserHead");
		net.param("image", file);
		net.param("user_id", preference.getUserId());
		net.showProgress(false);
		net.upload(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					showToast("图片上传成功!");
                    // The cast expects "data" to be a string. The path is saved and committed
                    // before syncChatInfor reads preference.head, so this order matters. The
                    // "changeUserHead" event then lets other screens update.
                    String head = (String)result.get("data");
                    if(!TextUtils.isEmpty(head)){
                        preference.setHead(head);
                        preference.commit();
                        syncChatInfor();
                    }

					Ioc.get(EventBus.class).fireEvent("changeUserHead");
					loadUserInfo();
				} else {
					showToast(result.msg());
				}
			}
		});
	}

    private void syncChatInfor() {
        // Pushes the new avatar path to the chat-group user endpoint, and the response is ignored.
        Net net = Net.url("https://api.site.example/mag/easemob/ChatGroups/updateUserInfo");
        net.param("icon_url",preference.head);
        net.get(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });
    }


	@Override
	public void finish() {
		// Each exit reports RESULT_OK to the caller, whether or not anything was edited.
		setResult(RESULT_OK);
		super.finish();
	}

}
