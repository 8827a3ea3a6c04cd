// Stand-in for the Tencent short-video recorder's shared types (the SDK is served by no registry): listener, preview settings and record result.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {

    public interface ITXVideoRecordListener {
        /** event 3: the camera cannot be opened; 4: the microphone cannot be opened. */
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXUGCSimpleConfig {
        public int videoQuality;
        public int minDuration;
        public int maxDuration;
        public boolean isFront;
        public boolean needEdit;
    }

    public static class TXRecordResult {
        /** 0 or more when the recording was saved. */
        public int retCode;
        public String videoPath;
    }
}
