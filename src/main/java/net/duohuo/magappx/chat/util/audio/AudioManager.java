/*
 * Records microphone audio to AMR files in one directory through a single shared instance.
 * prepareAudio creates a fresh recorder and a UUID-named file, starts recording and then notifies
 * the listener. release stops and frees the recorder, while cancel releases it and then deletes
 * the file. getVoiceLevel maps the recorder's peak amplitude onto a caller-chosen number of
 * levels, but only after a successful prepare.
 */
package net.duohuo.magappx.chat.util.audio;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

public class AudioManager {

    private MediaRecorder mMediaRecorder;
    private String mDir;
    private String mCurrentFilePath;
    private boolean isPrepare;
    public static AudioManager mInstance;
    public AudioStateListener mAudioStateListener;

    public interface AudioStateListener {
        void wellPrepared();
    }

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * The dir of the first call is the one kept; later calls return the existing instance whatever
     * dir they pass.
     */
    public static AudioManager getInstance(String dir) {
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir);
                }
            }

        }
        return mInstance;
    }

    /**
     * 回调准备完毕
     */
    public void setOnAudioStateListener(AudioStateListener listener) {
        mAudioStateListener = listener;
    }


    /**
     * 准备
     */
    public void prepareAudio() {
        try {
            // Cleared first so that if any step below throws, getVoiceLevel keeps returning 1; the
            // exception is printed and the listener is not called.
            isPrepare = false;

            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName = generateFileName();
            File file = new File(dir, fileName);
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires the source, output format, encoder and output file to be set
            // in this order before prepare and start.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.prepare();

            //能够捕获异常。
            mMediaRecorder.start();
            isPrepare = true;

            if (mAudioStateListener != null) {
                mAudioStateListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件名
     * AMR 自适应多速率
     */
    private String generateFileName() {
        return UUID.randomUUID().toString() + ".amr";
    }


    /**
     * 获得音量
     *
     * @param englevel 音量级别
     * @return
     */
    public int getVoiceLevel(int englevel) {
        if (isPrepare) {
            try {
                // getMaxAmplitude gives the peak since the previous call, at most 32767, so the
                // result runs from 1 to englevel; e.g. englevel 7 and amplitude 16384 give
                // 7*16384/32768+1 = 4.
                return englevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1; //+1是为了避免无声时图片恰好处于隐藏状态
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // 改变整个语音录制的状态。
        mMediaRecorder.stop();
        // These calls rely on prepareAudio having created the recorder; afterwards the field is
        // null until the next prepareAudio.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * 删除存储的录音
     */
    public void cancel() {
        release();
        // The path is cleared after the delete, so getCurrentFilePath then returns null.
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
