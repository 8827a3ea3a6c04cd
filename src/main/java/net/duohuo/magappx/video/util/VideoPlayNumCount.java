/*
 * Sends one GET to API.Video.playNumCount with the content id, without a progress dialog. The
 * reply is ignored, so a failed count is neither retried nor reported.
 */
package net.duohuo.magappx.video.util;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;

/**
 * Counts one play of a video content on the server.
 */
public class VideoPlayNumCount {

    public static void videoPlayNumCount(String contentId) {
        Net.url(API.Video.playNumCount).param("video_content_id", contentId).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }
}
