/*
 * Always holds a fit-centered picture view. The first time a Pic with a video address is loaded,
 * it adds a looping video view above the picture and reuses it afterwards. loadView shows or hides
 * the video view per picture. startVideo plays only while it is shown, and setVideoPause pauses
 * it. Taps on the picture go to the optional listener.
 */
package net.duohuo.magappx.common.comp.videopic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * A full-screen page of a picture viewer: the picture, fitted to the page, or, for a picture with a
 * video address, the video played over it in a loop.
 */
public class VideoAndPicView extends FrameLayout {

    public interface PicClickListener {
        void picClick();
    }

    FrescoImageView picV;

    PLVideoTextureView videoV;

    PicClickListener picClickListener;

    public VideoAndPicView(Context context) {
        super(context);
        picV = new FrescoImageView(context);
        picV.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Added first, so a video view added later lies on top of it.
        addView(picV, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        picV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picClickListener != null) {
                    picClickListener.picClick();
                }
            }
        });
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void loadView(Pic pic) {
        picV.loadView(pic.getUrl(), R.color.image_def);
        boolean video = !TextUtils.isEmpty(pic.getVideoUrl());
        // Created lazily once; later pictures without video hide it instead of removing it.
        if (video && videoV == null) {
            videoV = new PLVideoTextureView(getContext());
            videoV.setLooping(true);
            addView(videoV, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (videoV != null) {
            videoV.setVisibility(video ? VISIBLE : GONE);
            if (video) {
                // The path is set on each load, but playback waits for startVideo.
                videoV.setVideoPath(pic.getVideoUrl());
            }
        }
    }

    public void startVideo() {
        // Visibility tracks whether the current picture has a video, so a view hidden for a plain
        // picture is never started.
        if (videoV != null && videoV.getVisibility() == VISIBLE) {
            videoV.start();
        }
    }

    public void setVideoPause() {
        if (videoV != null) {
            // Pauses whenever the view exists, even while it is hidden.
            videoV.pause();
        }
    }
}
