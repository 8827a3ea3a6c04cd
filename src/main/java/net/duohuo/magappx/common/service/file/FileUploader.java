/*
 * uploadPic chooses the route by the Pic's kind: audio and pictures take one upload, and a video
 * takes two chained uploads, thumbnail first and then the video. Every upload goes through send,
 * which posts the file to the endpoint chosen by url and then either passes the answer's data to
 * the next step or reports failed to the Pic's callback. done marks the Pic uploaded and reports
 * success.
 */
package net.duohuo.magappx.common.service.file;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.RichContent;

import java.io.File;

/**
 * Uploads a Pic's file (picture, voice, or a video with its thumbnail first) as "file" to the
 * attachment store: the site's cloud store ("qiniu" or "oss", the file_upload_type string), or the
 * site server itself ("server"). The answer's data holds the attachment's "id" and the stored
 * "file" URL; the Pic's callback hears the outcome.
 */
public class FileUploader {

    String store;

    public FileUploader() {
        // The no-argument form takes the store from the app's file_upload_type string resource.
        this(Ioc.getApplicationContext().getString(R.string.file_upload_type));
    }

    public FileUploader(String store) {
        this.store = store;
    }

    public void uploadPic(final RichContent.Pic pic) {
        if (pic.isAudio) {
            // A voice answer fills aid and audio_url.
            send(url(API.Common.qiniu_audio_save, API.Common.oss_audio_save, API.Circle.uploadVoice), new File(pic.url), pic, new Task<JSONObject>() {
                @Override
                public void onResult(JSONObject data) {
                    pic.aid = data.getString("id");
                    pic.audio_url = data.getString("file");
                    done(pic);
                }
            });
        } else if (pic.isPic) {
            send(url(API.Common.qiniu_save, API.Common.oss_save, API.Circle.uploadPicNew), new File(pic.url), pic, new Task<JSONObject>() {
                @Override
                public void onResult(JSONObject data) {
                    pic.aid = data.getString("id");
                    pic.pic_url = data.getString("file");
                    done(pic);
                }
            });
        } else {
            send(url(API.Common.qiniu_save, API.Common.oss_save, API.Circle.uploadPicNew), pic.thumbFile, pic, new Task<JSONObject>() {
                @Override
                public void onResult(JSONObject thumb) {
                    // The thumbnail's id goes into thumbAid and its URL into pic_url. The video
                    // upload starts only after the thumbnail succeeded, so a thumbnail failure
                    // reports failed and sends no video.
                    pic.thumbAid = thumb.getString("id");
                    pic.pic_url = thumb.getString("file");
                    send(url(API.Common.qiniu_video_save, API.Common.oss_video_save, API.Common.oss_video_save), pic.videoFile, pic, new Task<JSONObject>() {
                        @Override
                        public void onResult(JSONObject video) {
                            // The video's id becomes both aid and videoAid.
                            pic.aid = pic.videoAid = video.getString("id");
                            pic.video_url = video.getString("file");
                            done(pic);
                        }
                    });
                }
            });
        }
    }

    String url(String qiniu, String oss, String server) {
        // Only the exact strings qiniu and oss pick a cloud endpoint. For example, store "oss"
        // returns the oss argument, while "server", null or any other value returns the third
        // argument.
        return "qiniu".equals(store) ? qiniu : "oss".equals(store) ? oss : server;
    }

    void send(String url, File file, final RichContent.Pic pic, final Task<JSONObject> next) {
        Net net = Net.url(url).param("file", file).showProgress(false);
        if (pic.isChat) {
            // Chat uploads carry is_chat=1 as an extra form field.
            net.param("is_chat", 1);
        }
        net.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A success with no data can't be read, so it counts as an error, the same as a
                // transport failure.
                if (result.success() && result.getData() != null) {
                    next.onResult(result.getData());
                } else {
                    onError();
                }
            }

            @Override
            public void onError() {
                if (pic.mediaUploadCallback != null) {
                    pic.mediaUploadCallback.failed(pic);
                }
            }
        });
    }

    void done(RichContent.Pic pic) {
        // isUpload is set before the callback, so the callback already sees the Pic as uploaded.
        pic.isUpload = true;
        if (pic.mediaUploadCallback != null) {
            pic.mediaUploadCallback.sucess(pic);
        }
    }
}
