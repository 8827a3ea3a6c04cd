/*
 * Chooses per page between video and picture by whether the video_url argument is empty: with a
 * video it shows MyVideoView and starts it on that path, otherwise it loads url into the
 * PhotoDraweeView. Create it through newInstance, since onCreateView reads both values from the
 * arguments newInstance stores. Tapping video_pic_box finishes the hosting activity, closing the
 * whole viewer rather than this page.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

/**
 * One page of the photo viewer: the picture of argument "url", or the video of "video_url"
 * playing; a tap closes the viewer.
 */
public class VideoPicFragment extends Fragment {

    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.frescoView)
    PhotoDraweeView frescoImageView;
    @BindView(R.id.circleProgress)
    CircleProgressbarView progressbarView;

    public static VideoPicFragment newInstance(String url, String videoUrl) {
        VideoPicFragment fragment = new VideoPicFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("video_url", videoUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_pic_fragment, container, false);
        ButterKnife.bind(this, view);
        String videoUrl = getArguments().getString("video_url");
        // TextUtils.isEmpty treats null and empty alike, so either one makes this a picture page.
        boolean video = !TextUtils.isEmpty(videoUrl);
        // The progress circle is hidden from the start on both kinds of page.
        progressbarView.setVisibility(View.GONE);
        videoView.setVisibility(video ? View.VISIBLE : View.GONE);
        frescoImageView.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            videoView.setVideoPath(videoUrl);
            videoView.start();
        } else {
            frescoImageView.setImageURI(getArguments().getString("url"));
        }
        return view;
    }

    @OnClick(R.id.video_pic_box)
    public void frescoViewClick() {
        getActivity().finish();
    }
}
