/*
 * A long press creates the AudioManager for the cache "audio" folder and asks it to prepare. When
 * the manager reports wellPrepared, the button marks recording, notes the start time and changes
 * its text. onTouchEvent then waits for the finger to lift or the gesture to be cancelled. It
 * either discards the recording, or releases it and passes its length and file path to the
 * listener. The recording flag links the two halves, so touch ends that come before wellPrepared
 * are ignored.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.io.File;

/**
 * Hold-to-talk button: a long press starts recording, lifting the finger ends it. Recordings under
 * one second, or ended by sliding off the button, are thrown away.
 */
public class AudioRecorderButton extends Button implements AudioManager.AudioStateListener {

    AudioManager audioManager;

    AudioFinishRecorderListener listener;

    boolean recording;

    long startTime;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Gets the manager for this folder on every long press and registers this button
                // to receive its state callbacks.
                audioManager = AudioManager.getInstance(new File(getContext().getCacheDir(), "audio").getAbsolutePath());
                audioManager.setOnAudioStateListener(AudioRecorderButton.this);
                audioManager.prepareAudio();
                return false;
            }
        });
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public void wellPrepared() {
        recording = true;
        // The start time is taken when preparation finishes, not at the press, so setup time is
        // not counted in the length.
        startTime = System.currentTimeMillis();
        setText("松开 结束");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Cleared first so that a later event in the same gesture is not handled a second
            // time.
            recording = false;
            setText("按住 说话");
            // The length in seconds as a float: 2300 ms gives 2.3, and anything under 1.0 is
            // discarded below.
            float seconds = (System.currentTimeMillis() - startTime) / 1000f;
            // Touch coordinates are relative to the button, so a point outside 0..width or
            // 0..height means the finger slid off.
            boolean inside = event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
            if (action == MotionEvent.ACTION_CANCEL || !inside || seconds < 1) {
                audioManager.cancel();
            } else {
                // Only a kept recording reaches the listener, after release(); every discarded
                // case goes through cancel() instead.
                audioManager.release();
                if (listener != null) {
                    listener.onFinish(seconds, audioManager.getCurrentFilePath());
                }
            }
        }
        // The event is always passed on, so the button's own press and long-press handling keep
        // working.
        return super.onTouchEvent(event);
    }
}
