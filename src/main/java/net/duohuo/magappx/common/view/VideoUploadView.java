/*
 * Each displayVideo call replaces pic with a fresh non-image Pic holding the file and, if one
 * could be taken and saved, a cover frame. It then shows the spinner and hands the Pic to the
 * uploader chosen by uploadType. The upload callback hides the spinner and, on failure, drops pic
 * so the view reports nothing pending. checkUploadVideoOk and getPic read that same field, so
 * their answers follow the latest call.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.util.FileUploaderUtil;

import java.io.File;

/**
 * The cover of the video of a post; showing a video starts uploading it (cover first) with the
 * uploader of the upload type, a spinner turning until it is done.
 */
public class VideoUploadView extends FrameLayout {

    ImageView coverV;

    ProgressBar loadingV;

    /**
     * Read when displayVideo starts an upload, so it must be set before that call.
     */
    String uploadType;

    RichContent.Pic pic;

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverV = new ImageView(context);
        coverV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingV = new ProgressBar(context);
        loadingV.setVisibility(GONE);
        addView(loadingV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void displayVideo(File videoFile) {
        Bitmap cover = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
        coverV.setImageBitmap(cover);
        pic = new RichContent.Pic();
        pic.isPic = false;
        pic.videoFile = videoFile;
        // Without a grabbed frame, or when saving yields an empty path, thumbFile stays null and
        // only the video file goes up.
        String coverPath = cover == null ? null : ImageUtil.saveBitmapFile(cover);
        if (!TextUtils.isEmpty(coverPath)) {
            pic.thumbFile = new File(coverPath);
        }
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic uploaded) {
                loadingV.setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic failed) {
                loadingV.setVisibility(View.GONE);
                // Clears pic only if it is still the Pic that failed, so a late failure of an
                // earlier video cannot wipe a newer one.
                if (pic == failed) pic = null;
            }
        });
        loadingV.setVisibility(View.VISIBLE);
        FileUploaderUtil.getFileUploader(uploadType).uploadPic(pic);
    }

    /**
     * False while the shown video is still uploading.
     */
    public boolean checkUploadVideoOk() {
        // True when no video was shown or after a failure (pic is null); otherwise it depends on
        // pic.isUpload, which this view never sets itself.
        return pic == null || pic.isUpload;
    }

    /**
     * The uploaded video (videoAid, thumbAid); null when there is none.
     */
    public RichContent.Pic getPic() {
        return pic;
    }
}
