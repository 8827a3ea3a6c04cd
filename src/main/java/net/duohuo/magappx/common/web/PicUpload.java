/*
 * Lets a web page take pictures from the camera or album, compress them, upload them, and report
 * every stage to the page's JavaScript through webObj.jsCallBack. A pick starts with onPickPic,
 * getPicFromCamera or getPicFromPhoto. The host must then forward its results to onActivityResult,
 * which sends the camera temp file or each picked path to compressPhoto. Each compressed file
 * reaches uploadPic, which first sends a small base64 preview under a random key, then uploads
 * through the FileUploader and reports success or failure under the same key. fromType 1 marks
 * camera pictures and 2 marks album pictures, and it selects the callback names.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUpload {
    /**
     * Absolute path of the camera output file, set by getPicFromCamera and read in
     * onActivityResult; compressPhoto's parameter of the same name shadows it.
     */
    String picTemp;
    String token;

    BaseWebActivity activity;
    boolean isUpload = false;

    /**
     * Both codes go through the host activity, so they only work if the host passes its results to
     * onActivityResult.
     */
    private static final int code_image_came = 4097;
    private static final int code_image_pick = 4098;

    WebObj webObj;

    FileUploader fileUploader;

    public PicUpload(BaseWebActivity activity) {
        this.activity = activity;
        // webobj is copied once here, so the activity must have set it before this object is
        // built.
        this.webObj = activity.webobj;
        this.fileUploader = FileUploaderUtil.getFileUploader("1");
    }

    public void getPicFromCamera() {
        // Creates the take_photo folder under the app's pictures directory when it is missing.
        File outputImage = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!outputImage.exists()) {
            outputImage.mkdirs();
        }

        // Every capture uses the same file name, so each new photo overwrites the previous temp
        // file.
        File file = new File(outputImage, "default_image.jpg");

        // A FileProvider content URI lets the camera app write into this private file. The loop
        // below grants write access to every activity able to handle the capture intent.
        Uri imageUri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.zsf.fileprovider", file);
        picTemp = file.getAbsolutePath();
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android自带的照相机
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(i, code_image_came);
    }

    public void getPicFromPhoto() {
        Intent newIntent = new Intent(activity, PicPickAlbumActivity.class);
        activity.startActivityForResult(newIntent, code_image_pick);
    }

    public void getPicFromPhoto(int count) {
        Intent newIntent = new Intent(activity, PicPickAlbumActivity.class);
        // The limit extra is sent only for positive counts; zero or less leaves the album picker's
        // default.
        if (count > 0) {
            newIntent.putExtra("limit", count);
        }
        activity.startActivityForResult(newIntent, code_image_pick);
    }


    public void onPickPic() {
        final String[] items = new String[]{"拍照", "从手机选择"};
        final ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.setItems(items);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer data) {
                // Indexes follow the items array: 0 opens the camera and 1 the album.
                if (data == 1) {
                    getPicFromPhoto();
                } else if (data == 0) {
                    getPicFromCamera();
                }
            }
        });
        actionSheet.show(activity);
    }

    private void uploadPic(File file, final int fromType) {
        final String base64File = bitmapToString(file);
        // An empty string means the image could not be decoded, so no preview or upload is sent
        // for it.
        if (TextUtils.isEmpty(base64File)) {
            showToast("一张图片异常,长传失败");
            return;
        }

        String dataBase64 = "data:image/jpg;base64," + base64File;

        String fileKey = "";
        if (file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)) {
            fileKey = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000)
                    + ".gif";
        } else {
            fileKey = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000)
                    + ".jpg";
        }

        final JSONObject previewJson = new JSONObject();
        // The millis and the first random number are added as longs before the string is built, so
        // 1000000 millis with 512 and 37 gives "1000512_37".
        String previewKey = System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000);
        try {
            previewJson.put("key", previewKey);
            previewJson.put("data", dataBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The preview goes out before the upload starts, so the page can show a placeholder
        // matched by key to the later result.
        webObj.jsCallBack(fromType == 1 ? "cameraPreview" : "picPickPreview", previewJson);

        RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic resPic) {
                // The whole Pic is serialized, so key (the preview key) and fromType come back to
                // the page. The event name is chosen from the serialized fromType.
                resPic.url = resPic.pic_url;
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(JSON.toJSONString(resPic));
                webObj.jsCallBack(json.getIntValue("fromType") == 1 ? "cameraSuccess" : "picPickSuccess", json);

            }

            @Override
            public void failed(RichContent.Pic resPic) {
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(JSON.toJSONString(resPic));
                json.put("msg", "网络异常");
                webObj.jsCallBack(json.getIntValue("fromType") == 1 ? "cameraFail" : "picPickFail", json);
            }
        });
        pic.isUpload = false;
        pic.url = file.getAbsolutePath();
        // This key is the only link between the preview and the later success or failure callback.
        pic.key = previewKey;
        pic.fromType = fromType;

        fileUploader.uploadPic(pic);
    }

    private void uploadFail(String previewKey, final int fromType) {
        final JSONObject json = new JSONObject();

        try {
            json.put("key", previewKey);
            json.put("msg", "网络异常");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        webObj.jsCallBack(fromType == 1 ? "cameraFail" : "picPickFail", json);

        isUpload = false;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == code_image_came) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // A non-OK camera result is ignored, and an empty temp path gives a toast instead of a
            // compression.
            if (StringUtils.isEmpty(picTemp)) {
                showToast("文件不存在");
            } else {
                try {
                    compressPhoto(picTemp, 1);
                } catch (Exception e) {
                    showToast("拍照出现异常");
                }
            }
        } else if (requestCode == code_image_pick) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("result");
            try {
                // The result extra is a JSON array of file paths. For ["a.jpg","b.jpg"],
                // compressPhoto runs twice with fromType 2, and a parse error skips the rest.
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    String picPath = array.getString(i);
                    compressPhoto(picPath, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void compressPhoto(final String picTemp, final int fromType) {
        // Luban runs asynchronously. Files under 100 KB are not compressed, quality comes from
        // SiteConfig, and output goes to the cache directory. The filter keeps empty paths and
        // GIFs out of compression, and onSuccess fires once per file.
        Luban.with(activity)
                .load(picTemp)
                .ignoreBy(100)
                .setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio())
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadPic(file, fromType);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }

    // 图片转base64
    private String bitmapToString(File file) {
        // A null decode returns an empty string, which uploadPic treats as a failed image.
        Bitmap bitmap = PhotoUtil.getLocalImage(file, 100, 100);
        if (bitmap == null) {
            return "";
        }
        ImageUtil.zoomBitmap(bitmap, 50, 50);
        StringBuffer sBuffer = new StringBuffer();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 30.
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
            baos.flush();
            baos.close();
            //转化成Base64 编码的字符串
            byte[] bitmapBytes = baos.toByteArray();
            // NO_WRAP keeps line breaks out of the string so it can sit inside a data URL.
            sBuffer.append(Base64.encodeToString(bitmapBytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sBuffer.toString();
    }
}
