/*
 * Shows a row of picked pictures and videos for a post, each as a tile whose tag is a
 * RichContent.Pic holding the file and its upload state. A tap on the upload button opens an
 * action sheet that starts either a recording screen (request 4099) or an album picker (request
 * 4098). The host activity must pass its onActivityResult calls on to this view, because the
 * results arrive at the activity. Picked images go through compressPhoto and then addImage, and
 * videos go straight to addVideo; both add a tile to picBox and hand its Pic to the uploader
 * chosen by uploadType. setValue rebuilds tiles from saved JSON, while getPics, isUploaded and
 * getPicAids read the tiles' tags back in child order, so picBox's children are the only record of
 * what is attached.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.LocalPhotoPageWindow;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import org.apache.commons.lang3.StringUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUploadLine extends LinearLayout {

	@BindView(R.id.pic_upload)
	ImageView picUpload;

	@BindView(R.id.pic_box)
	LinearLayout picBox;

	public int iscamera = 1;

	/**
	 * Path of a camera shot, given through setPicFilePath; it is read only when a 4097 result
	 * arrives.
	 */
	String picFilePath;

	Context context;

    View.OnClickListener onUploadClickListener;

    public void setOnUploadClickListener(View.OnClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }

    LinearLayout layout;
    /**
     * Passed to the recorder and to FileUploaderUtil, which picks the uploader and decides whether
     * the album also offers videos; it stays null until setUploadType is called.
     */
    private String uploadType;

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Overrides View.getRootView with a covariant return, so callers get the inflated pic_line
     * layout instead of the top of the window's hierarchy.
     */
    public ViewGroup getRootView(){
        return layout;
    }
	public PicUploadLine(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		this.context = context;
		// Inflated without a parent, so the XML root's layout params are dropped and addView gives
		// it default ones.
		layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pic_line, null);
		// Binding fills picUpload and picBox from the inflated layout; it has to run before
		// picUpload gets its click listener below.
		ButterKnife.bind(this, layout);
		addView(layout);
		picUpload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onPickPic(v);
			}
		});
	}

	public void onPickPic(final View view) {
        IUtil.hideSoftInput(view);
		ActionSheet actionSheet = new ActionSheet(context);
		View item1 = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        // Uses the same two conditions as getPicFromCamera, so the first item's label names the
        // recorder that will actually open.
        if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
            ((TextView)item1.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView)item1.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        }else{
            ((TextView)item1.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView)item1.findViewById(R.id.des)).setText(R.string.post_album_des);
        }
		View item2 = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
		((TextView)item2.findViewById(R.id.name)).setText(R.string.post_album);
		((TextView)item2.findViewById(R.id.des)).setText(R.string.post_album_des);

		item1.setOnClickListener(actionSheet);
		item1.setTag("0");
		item2.setTag("1");
		item2.setOnClickListener(actionSheet);
		actionSheet.addItemView(item1);
		actionSheet.addItemView(item2);
		// Casts context to Activity, so this view must be created with an Activity context or a
		// ClassCastException is thrown here.
		actionSheet.show((Activity) context);
		actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer value) {
				switch (value) {
				case 0:
					getPicFromCamera();
                     // The optional external listener is told about the tap after the picker has
                     // been launched, with the upload button as the view, in both branches.
                     if(onUploadClickListener!=null){
                         onUploadClickListener.onClick(view);
                     }
					break;
				case 1:
					getPicFromPhoto();
                    if(onUploadClickListener!=null){
                        onUploadClickListener.onClick(view);
                    }
					break;
				}
			}

		});
	}

	public void setPicFilePath(String path) {
		picFilePath = path;
	}

	/**
	 * Both recorders start for result with 4099, so one branch of onActivityResult handles either.
	 * The advanced one is used only when global_is_open_senior_shoot is "1" and TabConfig reports
	 * isQiniu_video.
	 */
	public void getPicFromCamera() {
        if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
            UrlSchemeProxy.seniorShortVideo(context).uploadType(uploadType).goForResult(4099);
        }else{
            UrlSchemeProxy.videoRecord(context).uploadType(uploadType).goForResult(4099);
        }
	}

	/**
	 * Started from Ioc.getCurrentActivity(), so that activity receives the 4098 result and must
	 * forward it here.
	 */
	public void getPicFromPhoto() {
        Intent intent = new Intent(Ioc.getCurrentActivity(), PicPickAlbumActivity.class);
        if(FileUploaderUtil.isVideable(uploadType)){
            intent.putExtra("loaderVideo", "1");
        }
        Ioc.getCurrentActivity().startActivityForResult(intent, 4098);
	}

	private void showToast(String msg) {
		Ioc.get(IDialog.class).showToastShort(context, msg);
	}

	/**
	 * Anything but RESULT_OK is ignored. A 4099 result may carry a photo, a video or both, each
	 * handled on its own; 4097 relies on the path set earlier; 4098 carries a JSON array of paths
	 * under "result".
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 4099) {
			String photo = data.getStringExtra("photo");
			if (!TextUtils.isEmpty(photo)) {
				compressPhoto(photo);
			}

			if (!TextUtils.isEmpty(data.getStringExtra("video"))) {
				addVideo(data.getStringExtra("video"));
			}

		} else if (requestCode == 4097) {
			if (StringUtils.isEmpty(picFilePath)) {
				showToast("文件不存在");
				return;
			}

			addPicFile();
		} else if (requestCode == 4098) {
			// A mediatype of 2 marks a video pick: only the first path in the array is added, and
			// the image branch below is skipped.
			if (null != data && data.getIntExtra("mediatype", 0) == 2) {
				String json = data.getStringExtra("result");
				JSONArray array = JSONArray.parseArray(json);
				addVideo(array.getString(0));
				return;
			}

			String json = data.getStringExtra("result");
			// If the string fails to parse, the exception is swallowed, so no tile is added and no
			// message is shown.
			try {
				JSONArray array = JSONArray.parseArray(json);
				for (int i = 0; i < array.size(); i++) {
					compressPhoto(array.getString(i));
				}
			} catch (Exception e) {
			}

		}
	}

	static RichContentItem currentItem;

	/**
	 * Files under 100 KB (Luban's ignoreBy unit) and GIFs skip compression and come through
	 * unchanged; the filter keeps animation intact. A picture that can't be compressed is not added; a
	 * message says so.
	 */
	public void compressPhoto(String path) {
		// Compressed copies are written to the app cache dir, so their tiles point there, not at
		// the picked originals. Quality comes from SiteConfig.getPicCompressRatio.
		Luban.with(context).load(path).ignoreBy(100).setCompressQuality(Ioc.get(SiteConfig.class)
				.getPicCompressRatio()).setTargetDir(FileUtil.getCacheDir().getAbsolutePath()).filter(new CompressionPredicate() {
			@Override
			public boolean apply(String path) {
				return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
			}
		}).setCompressListener(new OnCompressListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(File file) {
				addImage(file);
			}

			@Override
			public void onError(Throwable e) {
				showToast("图片处理失败");
			}
		}).launch();
	}

	/**
	 * Builds a video tile whose preview is a frame from PhotoUtil.getVideoAtTime, saves that frame
	 * as the thumbnail file and starts the upload. If no frame can be taken, thumbFile is left
	 * unset.
	 */
	private void addVideo(String path) {
		final File videoFile = new File(path);
		Bitmap bitmap = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
		final ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
		ImageView imageView = (ImageView) group.findViewById(R.id.pic);
		imageView.setImageBitmap(bitmap);
		group.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
		File bitmapFile = null;
		String thumbPath = "";
		RichContent.Pic pic = new RichContent.Pic();
		pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
			@Override
			public void sucess(RichContent.Pic pic) {
				group.findViewById(R.id.loading).setVisibility(View.GONE);
			}

			@Override
			public void failed(RichContent.Pic pic) {
				// Removal is posted with runOnUiThread so the view change runs on the main thread
				// whichever thread reports the failure.
				Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The user may already have deleted the tile; without this check the cast
						// of a null parent would throw.
						if (group.getParent() != null)
							((ViewGroup) group.getParent()).removeView(group);
					}
				});
			}
		});
		if (null != bitmap) {
			thumbPath = ImageUtil.saveBitmapFile(bitmap);
		}

		if (!TextUtils.isEmpty(thumbPath)) {
			bitmapFile = new File(thumbPath);
			pic.thumbFile = bitmapFile;
		}

		pic.isUpload = false;
		// isPic false marks a video; the image preview and delete-index code count such entries as
		// offsets to skip.
		pic.isPic = false;
		pic.videoFile = videoFile;
		// The Pic is kept as the tile's tag; getPics, isUploaded, getPicAids and the click
		// handlers all read it back from there.
		group.setTag(pic);
		pic.view = group;
		picBox.addView(group);
		group.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						// Only the value -1 removes the tile; any other button leaves it in place.
						if (which == -1) {
							picBox.removeView(group);
						}
					}
				});
			}
		});
		group.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RichContent.Pic pic = (RichContent.Pic) v.getTag();
				Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
				intent.putExtra("url", pic.videoFile.getAbsolutePath());
				Ioc.getCurrentActivity().startActivity(intent);
				Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		});
        // The upload starts last, after the tile, its tag and both callbacks are in place.
        FileUploaderUtil.getFileUploader(uploadType).uploadPic(pic);
	}

	private void addImage(final File file) {
		final Bitmap bitmap = PhotoUtil.getLocalImage(file, 1000, 1000);
		final ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
		ImageView imageView = (ImageView) group.findViewById(R.id.pic);
		imageView.setImageBitmap(bitmap);
		RichContent.Pic pic = new RichContent.Pic();
		pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
			@Override
			public void sucess(RichContent.Pic pic) {
				group.findViewById(R.id.loading).setVisibility(View.GONE);
			}

			@Override
			public void failed(RichContent.Pic pic) {
				Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (group.getParent() != null)
							((ViewGroup) group.getParent()).removeView(group);
					}
				});
			}
		});

		pic.isUpload = false;
		pic.url = file.getAbsolutePath();
		group.setTag(pic);
		pic.view = group;
		picBox.addView(group);
		group.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {

					@Override
					public void onClick(int which) {
						if (which == -1) {
							picBox.removeView(group);
						}
					}
				});

			}
		});

		// 查看大图
		group.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Collects the paths of image tiles only, each followed by a comma, so for
				// children [A, video, B] this builds "A,B,".
				String picUrl = "";
				for (int i = 0; i < picBox.getChildCount(); i++) {
					RichContent.Pic pic1 = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
					if (pic1.isPic)
						picUrl += pic1.url + ",";
				}


				// Counts the videos before the tapped tile so its child index can become an index
				// among images. Example: tapping B in [A, video, B] gives 2 - 1 = 1, which is B's
				// place in "A,B,".
				int position = 0;
				for (int i = 0; i < picBox.indexOfChild(v); i++) {
					RichContent.Pic pic1 = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
					if (!pic1.isPic) {
						position++;
					}
				}

				final LocalPhotoPageWindow localPhotoPageWindow = new LocalPhotoPageWindow(Ioc.getCurrentActivity(),
						picUrl, picBox.indexOfChild(v) - position);
				localPhotoPageWindow.showAtLocation(Ioc.getCurrentActivity().getWindow().getDecorView(),
						Gravity.TOP, 0, 0);

				localPhotoPageWindow.setOnPreviewDismiss(new LocalPhotoPageWindow.OnPreviewDismiss() {
					@Override
					public void onDismiss(int lastSellectIndex) {
						// Entries equal to 1 are taken as deleted, indexed like the images in
						// picUrl. For each image index i, the inner loop counts the videos before
						// the (i+1)th image to find its child index i+offer. Example: [A, video,
						// B] with status [0,1] gives offer 1 for i=1, so child 2 (B) is removed.
						int[] deltedIndex = localPhotoPageWindow.getStatus();
						List<View> deltedViews = new ArrayList<View>();
						for (int i = 0; i < deltedIndex.length; i++) {
							int k = 0;
							int offer = 0;
							for (int x = 0; x < picBox.getChildCount(); x++) {
								RichContent.Pic pic = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(x)).getTag();
								if (pic.isPic) {
									k++;
									if (k >= i + 1) {
										break;
									}
								} else {
									offer++;
								}
							}

							if (deltedIndex[i] == 1) {
								deltedViews.add(picBox.getChildAt(i + offer));
							}
						}

						// Views are removed only after all indices are mapped, so early removals
						// can't shift the children that later entries point to.
						for (View view : deltedViews) {
							picBox.removeView(view);
						}
					}
				});
			}
		});
        FileUploaderUtil.getFileUploader(uploadType).uploadPic(pic);

	}

	public void addPicFile() {
		try {
			// The count includes video tiles, not only pictures.
			if (picBox.getChildCount() > 9) {
				showToast("最多上传9张图片");
				return;
			}

			// The try catches exceptions thrown while compression is being started; a failure
			// reported by Luban goes to compressPhoto's onError toast instead.
			compressPhoto(picFilePath);

		} catch (Exception e) {
			showToast("拍照出现异常");
		}
	}

	/**
	 * Returns the tags in display order, videos included.
	 */
	public List<RichContent.Pic> getPics() {
		List<RichContent.Pic> list = new ArrayList<>();
		for (int i = 0; i < picBox.getChildCount(); i++) {
			list.add((RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag());
		}
		return list;
	}

	/**
	 * True when picBox is empty; false as soon as any tile's Pic has isUpload false.
	 */
	public boolean isUploaded() {
		for (int i = 0; i < picBox.getChildCount(); i++) {
			RichContent.Pic pic = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
			if (!pic.isUpload) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Joins each tile's aid in child order with commas, e.g. aids 11 and 12 give "11,12", and an
	 * empty row gives "".
	 */
	public String getPicAids() {
		String aids = "";
		for (int i = 0; i < picBox.getChildCount(); i++) {
			RichContent.Pic pic = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
			if (i > 0) {
				aids += ",";
			}
			aids += pic.aid;
		}

		return aids;
	}

	/**
	 * Restores tiles from saved entries. Uploaded items are rebuilt without a new upload. Items
	 * not yet uploaded go back through addImage or addVideo, which upload again, but only if their
	 * local file still exists; otherwise they are dropped without a message. Each entry needs
	 * videoFilePath, thumbFilePath, isPic and isUpload, because new File(null) and unboxing a
	 * missing Boolean both throw.
	 */
	public void setValue(JSONArray valuesJson) {
		for (int i = 0; i < valuesJson.size(); i++) {
			JSONObject josn = valuesJson.getJSONObject(i);
			RichContent.Pic pic = JSON.parseObject(josn.toJSONString(), RichContent.Pic.class);
			// The File fields come from their path keys here, not from parseObject.
			pic.videoFile = new File(josn.getString("videoFilePath"));
			pic.thumbFile = new File(josn.getString("thumbFilePath"));
			if (josn.getBoolean("isPic")) {
				if (josn.getBoolean("isUpload")) {
					addImageFromValue(pic);
				} else {
					if (new File(josn.getString("url")).exists()) {
						// Goes straight to addImage, so restored local pictures are not compressed
						// again.
						addImage(new File(josn.getString("url")));
					}
				}
			} else {
				if (josn.getBoolean("isUpload")) {
					addVideoFromValue(pic);
				}else {
					if (new File(josn.getString("videoFilePath")).exists()) {
						addVideo(josn.getString("videoFilePath"));
					}
				}
			}
		}

	}

	/**
	 * Rebuilds an uploaded image tile with the Pic as given: the spinner is hidden at once, and no
	 * upload callback is set and no uploader is called.
	 */
	private void addImageFromValue(final RichContent.Pic pic) {
		final Bitmap bitmap = PhotoUtil.getLocalImage(new File(pic.url), 1000, 1000);
		final ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
		ImageView imageView = (ImageView) group.findViewById(R.id.pic);
		imageView.setImageBitmap(bitmap);
		group.setTag(pic);
		pic.view = group;
		picBox.addView(group);
		group.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {

					@Override
					public void onClick(int which) {
						if (which == -1) {
							picBox.removeView(group);
						}
					}
				});

			}
		});
		group.findViewById(R.id.loading).setVisibility(View.GONE);
		// 查看大图
		group.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String picUrl = "";
				for (int i = 0; i < picBox.getChildCount(); i++) {
					RichContent.Pic pic = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
					if (pic.isPic)
						picUrl += pic.url + ",";
				}

				int position = 0;
				for (int i = 0; i < picBox.indexOfChild(v); i++) {
					RichContent.Pic pic1 = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(i)).getTag();
					if (!pic1.isPic) {
						position++;
					}
				}

				final LocalPhotoPageWindow localPhotoPageWindow = new LocalPhotoPageWindow(Ioc.getCurrentActivity(),
						picUrl, picBox.indexOfChild(v) - position);
				localPhotoPageWindow.showAtLocation(Ioc.getCurrentActivity().getWindow().getDecorView(),
						Gravity.TOP, 0, 0);
				localPhotoPageWindow.setOnPreviewDismiss(new LocalPhotoPageWindow.OnPreviewDismiss() {
					@Override
					public void onDismiss(int lastSellectIndex) {
						int[] deltedIndex = localPhotoPageWindow.getStatus();
						List<View> deltedViews = new ArrayList<View>();
						for (int i = 0; i < deltedIndex.length; i++) {
							int k = 0;
							int offer = 0;
							for (int x = 0; x < picBox.getChildCount(); x++) {
								RichContent.Pic pic = (RichContent.Pic) ((ViewGroup) picBox.getChildAt(x)).getTag();
								if (pic.isPic) {
									k++;
									if (k >= i + 1) {
										break;
									}
								} else {
									offer++;
								}
							}

							if (deltedIndex[i] == 1) {
								deltedViews.add(picBox.getChildAt(i + offer));
							}
						}

						for (View view : deltedViews) {
							picBox.removeView(view);
						}
					}
				});
			}
		});

	}

	/**
	 * Rebuilds an uploaded video tile, using PhotoUtil.getVideoThumbnail on videoFile for the
	 * preview; like addImageFromValue, it starts no upload.
	 */
	private void addVideoFromValue(final RichContent.Pic pic) {
		Bitmap bitmap = PhotoUtil.getVideoThumbnail(pic.videoFile.getAbsolutePath());
		final ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
		ImageView imageView = (ImageView) group.findViewById(R.id.pic);
		imageView.setImageBitmap(bitmap);
		group.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
		group.findViewById(R.id.loading).setVisibility(View.GONE);
		group.setTag(pic);
		pic.view = group;
		picBox.addView(group);
		group.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						if (which == -1) {
							picBox.removeView(group);
						}
					}
				});
			}
		});

		group.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RichContent.Pic pic = (RichContent.Pic) v.getTag();
				Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
				intent.putExtra("url", pic.videoFile.getAbsolutePath());
				Ioc.getCurrentActivity().startActivity(intent);
				Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		});
	}
}
