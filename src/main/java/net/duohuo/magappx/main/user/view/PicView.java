/*
 * Replaces a user picture in three steps. getPicfromCamera or getPicFromPhoto starts another
 * activity and records what the result will need. The owning activity passes the result to
 * onActivityResult, which shows the new file at once and uploads it. On success the avatar URL is
 * saved to UserPreference and the UploadSuccess listener is told, for the cover and the avatar
 * alike.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;

import java.io.File;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A user picture that its owner replaces: a new one is taken with the camera or picked from the
 * album (the activity's result is handed to onActivityResult), shown, and uploaded as the user's
 * home cover (the view with id headBg) or avatar (any other).
 */
public class PicView extends FrescoImageView {

    public interface UploadSuccess {

        void onPicSuccess();
    }

    /**
     * Path the camera is told to write to, set by getPicfromCamera and read back by
     * onActivityResult.
     */
    String picTemp;

    /**
     * Request code of the last camera launch; onActivityResult treats any other code as an album
     * result, so the two codes passed in must differ.
     */
    int cameraCode;

    UploadSuccess uploadSuccess;

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    /**
     * Needs an Activity context because the launch casts getContext(); the result goes to that
     * activity, which must pass it on to onActivityResult.
     */
    public void getPicfromCamera(int requestCode) {
        // The current time in milliseconds names the file, so each capture gets its own cache
        // file.
        File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        picTemp = file.getAbsolutePath();
        cameraCode = requestCode;
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getContext(), "net.duohuo.magapp.zsf.fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) getContext()).startActivityForResult(intent, requestCode);
    }

    public void getPicFromPhoto(int requestCode) {
        Intent intent = new Intent(getContext(), PicPickAlbumActivity.class);
        // "single" asks the picker for one picture; onActivityResult reads only index 0 of its
        // answer in any case.
        intent.putExtra("single", true);
        ((Activity) getContext()).startActivityForResult(intent, requestCode);
    }

    /**
     * The picture of a request made by getPicfromCamera or getPicFromPhoto (the picker answers a
     * JSON array of paths in "result").
     */
    public void onActivityResult(int requestCode, Intent data) {
        // With camera code 1 and album code 2, a result with code 1 uses picTemp, while code 2
        // parses "result", for example ["/a.jpg"], and takes "/a.jpg".
        String path = requestCode == cameraCode ? picTemp : JSON.parseArray(data.getStringExtra("result")).getString(0);
        // The local file is shown before the upload finishes, so a failed upload still leaves the
        // new picture on screen.
        loadLocalImage(path, R.color.image_def);
        // The view id alone chooses the endpoint, so the same class serves the cover and the
        // avatar.
        final boolean cover = getId() == R.id.headBg;
        Net net = Net.url(cover ? API.User.changeUserBackPic : API.User.changUserHead);
        net.param("image", new File(path));
        net.param("user_id", Ioc.get(UserPreference.class).getUserId());
        net.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                    return;
                }
                // "data" carries the uploaded picture's URL.
                String url = result.json().getString("data");
                // Only the avatar URL is stored, and commit writes it; for a cover, or an empty
                // URL, the stored head stays as it was.
                if (!cover && !TextUtils.isEmpty(url)) {
                    UserPreference preference = Ioc.get(UserPreference.class);
                    preference.setHead(url);
                    preference.commit();
                }
                // Runs only after a successful upload, and for the cover as well as the avatar.
                if (uploadSuccess != null) {
                    uploadSuccess.onPicSuccess();
                }
            }
        });
    }
}
