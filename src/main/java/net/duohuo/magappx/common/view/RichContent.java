/*
 * Only a holder for the nested Pic type, which carries one media item's local files, upload
 * results and callback between the editing views, the uploader and JSON.
 */
package net.duohuo.magappx.common.view;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

/**
 * Rich content (text with pictures, videos and voice); holds the media item type Pic.
 */
public class RichContent {

    /**
     * One picture, video (isPic false) or voice clip (isAudio) of a post, comment or chat, before
     * and after its upload. After the upload aid / pic_url (or thumbAid, videoAid, video_url, or
     * audio_url) hold what the server gave.
     */
    public static class Pic {

        public String url;

        public boolean isPic = true;

        public boolean isAudio;

        public boolean isChat;

        public boolean isUpload;

        public String aid;

        public String pic_url;

        public String video_url;

        public String audio_url;

        public String thumbAid;

        public String videoAid;

        public String key;

        public int fromType;

        /**
         * These four local-only fields are skipped by fastjson in both directions, so the JSON of
         * a Pic holds only its strings, flags and numbers.
         */
        @JSONField(serialize = false, deserialize = false)
        public File thumbFile;

        @JSONField(serialize = false, deserialize = false)
        public File videoFile;

        @JSONField(serialize = false, deserialize = false)
        public View view;

        @JSONField(serialize = false, deserialize = false)
        public MediaUploadCallback mediaUploadCallback;

        /**
         * Both calls carry a Pic, which VideoUploadView compares with its current one to tell a
         * stale result apart.
         */
        public interface MediaUploadCallback {
            void sucess(Pic pic);

            void failed(Pic pic);
        }

        public void setMediaUploadCallback(MediaUploadCallback mediaUploadCallback) {
            this.mediaUploadCallback = mediaUploadCallback;
        }

        public String getVideoFilePath() {
            // Returns an empty string, never null, when no file is set; the same holds for the
            // thumbnail path below.
            return videoFile == null ? "" : videoFile.getAbsolutePath();
        }

        public String getThumbFilePath() {
            return thumbFile == null ? "" : thumbFile.getAbsolutePath();
        }
    }
}
