/*
 * Camera screen that shows a TXUGCRecord preview and hands either a still photo path or a recorded
 * video path back to whoever started it. When uploadType is videable, a quick press grabs the
 * current preview frame as a photo, and a press held past mMinDuration starts recording through a
 * delayed Runnable; releasing stops it. Otherwise a single click takes a photo. The result goes to
 * a confirm view, and confirming posts a delayed message whose handler fills the launching Intent
 * and finishes. The flags mStartPreview, mRecording, mPause and hasCompelete are shared by the
 * lifecycle callbacks, the orientation listener and the touch handlers, and the saved orientation
 * sets the preview rotation on every restart.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SavePhotoLocal;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

/**
 * Acts as its own listener for recorder events, clicks, touches on the mask layout, and
 * single-finger and pinch gestures; pinch is used for zoom.
 */
@SchemeName("videoRecord")
public class VideoRecordActivity extends MagBaseActivity
        implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener
        , View.OnTouchListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * 拍照
     */
    private static final int TYPE_PHOTO = 1;
    /**
     * 录制视频
     */
    private static final int TYPE_RECORD = 2;
    /**
     * 选择类型
     */
    private static int mTypeMedia = TYPE_RECORD;

    /**
     * Filled only when a captured frame is saved. It stays null if the preview gave no usable
     * bitmap, and sendOperation still returns it as the "photo" extra.
     */
    private String photoPath;

    /**
     * Decides in setListener whether the shutter supports press-and-hold recording or only
     * click-to-photo.
     */
    @Extra
    String uploadType;

    @Inject
    UserPreference userPreference;

    @BindView(R.id.mask)
    FrameLayout mMaskLayout;
    @BindView(R.id.btn_switch_camera)
    ImageView btnSwitchCameraV;
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;

    @Inject
    SiteConfig siteConfig;

    @BindView(R.id.video_camera_slider)
    ImageView videoCameraSlider;
    @BindView(R.id.video_show_view)
    RelativeLayout videoShowView;

    @BindView(R.id.video_camera_view)
    RelativeLayout videoCameraView;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;

    private TXUGCRecord mTXCameraRecord;

    private ScaleGestureDetector mScaleGestureDetector;

    private GestureDetector mGestureDetector;

    private float mLastScaleFactor;

    private float mScaleFactor;

    private boolean mRecording = false;

    private boolean mStartPreview = false;

    private long mDuration;

    private boolean mFront = false;

    /**
     * Recorder home orientation, rewritten by activityRotate from the saved sensor orientation.
     * The default pairs with mRenderRotation 0, the same pair that orientation 0 produces.
     */
    private int mHomeOrientation = 1;

    private int mRenderRotation = 0;

    private boolean mAspectSelectShow = false;

    private boolean mPause = false;

    private int mCurrentAspectRatio = 0;

    private int mRecommendQuality = 1;

    /**
     * Used both as the long-press threshold that separates photo from video and as the recorder's
     * configured minimum duration, so changing it moves both limits.
     */
    private int mMinDuration = 500;

    /**
     * The progress bar math in onRecordProgress divides by 15 seconds, so this cap and that
     * divisor must change together.
     */
    private int mMaxDuration = 15 * 1000;

    private TXRecordCommon.TXRecordResult mTXRecordResult;

    private long mLastClickTime;

    private AudioManager mAudioManager;

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    OrientationEventListener mOrientationListener;

    /**
     * Passed unchanged to setRecordSpeed each time the preview starts.
     */
    private int mRecordSpeed = 2;

    private boolean openPicWaterMark;      //是否打开图片水印效果

    private boolean openCharacterWaterMark; //是否打开文字水印效果

    private static final int CLICK_CONFIRM = 2;

    /**
     * downTime and upTime bound one press on the shutter. Their difference picks photo or video on
     * ACTION_UP.
     */
    private long downTime;      //点击屏幕时间

    private long upTime;        //离开屏幕时间

    /**
     * Set when recording actually begins, that is mMinDuration after the press, so the recorded
     * length is measured from here and not from downTime.
     */
    private long touchRecordDownTime;   //对于长拍 判断时间误差

    /**
     * Stores the last orientation bucket (0, 90, 180 or 270) that the orientation listener saw.
     * activityRotate and the photo resize read it back.
     */
    private SharedPreferencesUtil sp = new SharedPreferencesUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setSwipeBackEnable(false);

        // videoWatermark "1" and "2" each select one flag, so at most one of the two is true.
        openPicWaterMark = "1".equals(siteConfig.videoWatermark);
        openCharacterWaterMark = "2".equals(siteConfig.videoWatermark);

        // initViews must run before setListener and startCameraPreview, because it hooks the mask
        // touches and creates the gesture detectors that onTouch uses.
        initViews();
        showTipView();
        defaultAnimator();
        setViewSize();
        setListener();
    }

    /**
     * Shows the hint and hides it 3 seconds later through mHandler. The hide is dropped if
     * releaseHandler clears the queue first.
     */
    private void showTipView() {
        videoCameraTip.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoCameraTip.setVisibility(View.INVISIBLE);
            }
        }, 3000);
    }

    private void setListener() {
        /** 可录视频时：按住-短-长
         * 否则：单点-照片*/
        if (FileUploaderUtil.isVideable(uploadType)) {
            videoCameraSlider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            hasCompelete = false;
                            downTime = System.currentTimeMillis();
                            // Recording is not started on touch. The Runnable fires only if the
                            // finger stays down for mMinDuration (500 ms), and ACTION_UP cancels
                            // it otherwise.
                            mHandler.postDelayed(longPressRunnable, mMinDuration);
                            break;
                        case MotionEvent.ACTION_UP:
                            hasCompelete = true;
                            upTime = System.currentTimeMillis();
                            // Removing the pending Runnable here keeps a quick tap from starting a
                            // recording after the finger has lifted.
                            mHandler.removeCallbacks(longPressRunnable);
                            //当按住时间在最小要求时间以下的时候
                            if (upTime - downTime < mMinDuration) {
                                // A tap shorter than 500 ms never started recording, so it is
                                // treated as a photo taken from the live preview frame.
                                mTypeMedia = TYPE_PHOTO;
                                //获取屏幕Bitmap
                                Bitmap bitmap = getTempBitmap();
                                //保存到本地
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    int orientation = sp.getOrientation();
                                    // In a sideways bucket the frame is rescaled to width by
                                    // width²/height, in integer math. For example, 720×1280
                                    // becomes 720×405 (720·720/1280 = 405), which turns the
                                    // portrait frame into a landscape aspect.
                                    if (orientation == 90 || orientation == 270) {
                                        //重新设置宽高
                                        bitmap = setImgSize(bitmap, bitmap.getWidth(), bitmap.getWidth() * bitmap.getWidth() / bitmap.getHeight());
                                    }
                                    photoPath = SavePhotoLocal.savePicture(bitmap);
                                }
                                //视图操作
                                if (mTXCameraRecord != null) {
                                    // Stopping the preview freezes the screen on the captured
                                    // moment while the confirm view is up. Going back later
                                    // restarts the preview.
                                    mTXCameraRecord.stopCameraPreview();
                                }
                                showConfirmAndCancleView();


                            } else {
                                //当按住时间在最小要求时间以上的时候
                                mTypeMedia = TYPE_RECORD;
                                //结束录制正常流程
                                if (mRecording) {
                                    stopRecord();
                                }
                                //因为是在 up里面，所以判断是 长录还是短录
                                if (upTime - touchRecordDownTime < mMinDuration) {
                                    resetView();
                                    isRecordShort = true;
                                    hasCompelete = false;
                                    Toast.makeText(VideoRecordActivity.this, "视频时间过短", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }
                    // Returning true consumes ACTION_DOWN, which is needed for this view to
                    // receive the matching ACTION_UP.
                    return true;
                }
            });
        } else {
            videoCameraSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same capture and save sequence as the short-press branch, but
                    // without timing, because this mode cannot record.
                    mTypeMedia = TYPE_PHOTO;
                    //获取Bitmap
                    Bitmap bitmap = getTempBitmap();
                    //进行本地保存操作
                    if (bitmap != null && !bitmap.isRecycled()) {
                        int orientation = sp.getOrientation();
                        if (orientation == 90 || orientation == 270) {
                            //重新设置宽高
                            bitmap = setImgSize(bitmap, bitmap.getWidth(), bitmap.getWidth() * bitmap.getWidth() / bitmap.getHeight());
                        }
                        photoPath = SavePhotoLocal.savePicture(bitmap);
                    }
                    //视图操作
                    if (mTXCameraRecord != null) {
                        mTXCameraRecord.stopCameraPreview();
                    }
                    showConfirmAndCancleView();
                }
            });
        }
        // Sensor degrees are bucketed into 90° ranges. Exact boundaries (45, 135, 225, 315, 0) and
        // the unknown value reported when the device lies flat match no branch, so the saved state
        // stays as it was.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // A 90° sensor reading rotates the switch-camera icon by −90°, and a 270° reading
                // by +90°, so the icon counter-rotates against the device.
                if ((rotation > 45 && rotation < 135)) {
                    sp.saveOrientation(90);
                    // Called before iconRotation is updated, so changeIconOrientation compares against the
                    // previous bucket.
                    changeIconOrientation(-90);
                    iconRotation = -90;
                    resetCameraView();
                } else if ((rotation > 135 && rotation < 225)) {
                    sp.saveOrientation(180);
                    changeIconOrientation(180);
                    iconRotation = 180;
                    resetCameraView();
                } else if ((rotation > 225 && rotation < 315)) {
                    sp.saveOrientation(270);
                    changeIconOrientation(90);
                    iconRotation = 90;
                    resetCameraView();
                } else if ((rotation > 315 && rotation < 360) || (rotation > 0 && rotation < 45)) {
                    sp.saveOrientation(0);
                    changeIconOrientation(0);
                    iconRotation = 0;
                    resetCameraView();
                }
            }
        };
        // The listener runs only on devices whose sensor can report orientation. Otherwise the
        // saved orientation keeps whatever was last stored.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /**
     * 重新设置图片大小
     */
    public Bitmap setImgSize(Bitmap drawable, int newWidth, int newHeight) {
        //获取这个图片的宽和高
        int width = drawable.getWidth();
        // Scale factors are new size over old size on each axis. createBitmap with that matrix
        // returns a new bitmap, and the input is left as it is.
        int height = drawable.getHeight();
        //创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag smooths the result when the scale is not an integer.
        Bitmap bitmap = Bitmap.createBitmap(drawable, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * 取消录制根据方向刷新当前预览视图
     */
    private int iconRotation = 0;
    /**
     * previewRotation is the bucket the running preview was built for, and iconRotation is the
     * bucket the sensor last reported. The preview is rebuilt only when the two differ.
     */
    private int previewRotation = 0;

    public void resetCameraView() {
        // The preview is not rebuilt while recording or while a result is shown, so a rotation
        // cannot disturb a clip in progress or the frozen confirm screen.
        if (mRecording || hasCompelete) {
            return;
        }
        if (iconRotation != previewRotation) {
            previewRotation = iconRotation;
            // mStartPreview must be cleared first, otherwise startCameraPreview returns at once.
            // activityRotate has to run before the restart so the new orientation values are
            // passed to the recorder.
            mStartPreview = false;
            activityRotate();
            if (mTXCameraRecord != null) {
                mTXCameraRecord.stopCameraPreview();
                startCameraPreview();
            }
        }
    }

    private int rotationTimes = 0;

    private void changeIconOrientation(float to) {
        // Animates when the target bucket changes, and also on the very first reading
        // (rotationTimes < 1), even if that reading equals the initial 0. Every animation runs
        // from 0° to the target, not from the current angle.
        if (iconRotation != to || rotationTimes < 1) {
            ObjectAnimator.ofFloat(btnSwitchCameraV, "rotation", 0f, to).setDuration(100).start();
            rotationTimes++;
        }
    }


    public Bitmap getTempBitmap() {
        //获取屏幕Bitmap
        TXCloudVideoView videoView = mVideoView;
        // Reads the frame currently drawn by the preview view. Callers check for null and recycled
        // bitmaps before saving.
        Bitmap bitmap = videoView.getVideoView().getBitmap();
        return bitmap;
    }


    /**
     * 显示取消和确定按钮布局
     */
    private void showConfirmAndCancleView() {
        // Hides the capture controls and shows the cancel/confirm layout. resetView reverses this.
        videoCameraView.setVisibility(View.GONE);
        videoShowView.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the shutter controls from screen density: densityDpi / 3 is used as a dp size. For
     * example, 480 dpi gives size 160, so the bar width is 140, rlButton 170, progressBar 160 and
     * the slider 150, each passed through DimenUtils.dip2px.
     */
    private void setViewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int density = dm.densityDpi;
        int size = density / 3;
        progressBar.setBarSize(size - 20);
        setLayoutParams(rlButton, size + 10);
        setLayoutParams(progressBar, size);
        setLayoutParams(videoCameraSlider, size - 10);
    }

    private void setLayoutParams(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = DimenUtils.dip2px(this, size);
        layoutParams.width = DimenUtils.dip2px(this, size);
        view.setLayoutParams(layoutParams);
    }

    private void startCameraPreview() {
        // The guard makes repeated calls harmless. Every path that wants a fresh preview clears
        // mStartPreview first.
        if (mStartPreview) {
            return;
        }
        mStartPreview = true;

        // Takes the recorder from TXUGCRecord.getInstance and re-registers this activity as its
        // listener each time, because releaseResource detaches the listener and drops the
        // reference.
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mTXCameraRecord.setVideoRecordListener(this);
        //设置横竖屏录制的支持
        mTXCameraRecord.setHomeOrientation(mHomeOrientation);
        mTXCameraRecord.setRenderRotation(mRenderRotation);

        TXRecordCommon.TXUGCSimpleConfig config = new TXRecordCommon.TXUGCSimpleConfig();
        config.videoQuality = mRecommendQuality;
        config.minDuration = mMinDuration;
        config.maxDuration = mMaxDuration;
        // The preview always opens the back camera. mFront is toggled only by the switch button,
        // so after a restart the preview uses the back camera while mFront keeps its last value.
        config.isFront = false;
        config.needEdit = false;
        mTXCameraRecord.setRecordSpeed(mRecordSpeed);

        mTXCameraRecord.startCameraSimplePreview(config, mVideoView);
        mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);


    }

    private void initViews() {
        // Only touches on the mask layout reach onTouch, which splits them by finger count into
        // zoom or single-finger gestures.
        mMaskLayout.setOnTouchListener(this);

        mVideoView.enableHardwareDecode(true);

        mGestureDetector = new GestureDetector(this, this);
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
    }

    private boolean isRecordShort = false;      //录制时间过短标记

    /**
     * Only CLICK_CONFIRM is handled. It is posted with a 500 ms delay from the confirm button and
     * then delivers the result.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLICK_CONFIRM:
                    sendOperation(mTypeMedia, mTXRecordResult);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * True after a shutter release or a completed recording, and cleared on cancel or on a new
     * press. While true, resetCameraView skips orientation-driven preview rebuilds.
     */
    private boolean hasCompelete = false;             //判断是否短点长录 还是短录

    /**
     * 长按回调
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing isRecordShort here lets onRecordComplete show the confirm view unless
            // ACTION_UP sets it again for a clip that was too short.
            isRecordShort = false;
            startRecord();
            touchAnimator();
            // The timestamp is taken after startRecord, so the short-clip check in ACTION_UP
            // measures real recording time.
            touchRecordDownTime = System.currentTimeMillis();
        }
    };


    @Override

    protected void onStart() {
        super.onStart();
        // If permissions are missing, hasPermission asks for them, and the preview starts later
        // from onRequestPermissionsResult.
        if (hasPermission()) {
            startCameraPreview();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing mStartPreview lets onStart rebuild the preview when the activity becomes
        // visible again.
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
            mStartPreview = false;
        }
        // An active recording is paused, not stopped, so its parts stay with the recorder until
        // back() or releaseResource deletes them.
        if (mRecording) {
            if (!mPause) {
                pauseRecord();
            }
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseBGM();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResource();
    }

    /**
     * 删除未选择的文件
     */
    public void deleteFile() {
        // Removes the file of the last recording result. Missing paths return early, and delete
        // errors are swallowed.
        if (mTXRecordResult != null) {
            if (TextUtils.isEmpty(mTXRecordResult.videoPath)) {
                return;
            }
            try {
                File file = new File(mTXRecordResult.videoPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }
        }

    }

    public void releaseHandler() {
        if (mHandler != null) {
            // Drops pending hide-tip, long-press and confirm posts. After this mHandler is null,
            // so nothing can be posted to it again.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Same stop-and-pause sequence as onStop, but the preview restarts straight away so it is
        // rebuilt for the new configuration.
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
        }
        if (mRecording) {
            if (!mPause) {
                pauseRecord();
            }
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseBGM();
        }

        mStartPreview = false;

        startCameraPreview();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch_camera:
                mFront = !mFront;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.switchCamera(mFront);
                }
                break;
            case R.id.video_camera_back:
                // Cancel does nothing while a recording is running and not paused.
                if (mRecording && !mPause) {
                } else {
                    hasCompelete = false;
                    // Cancel discards recorded parts and returns to the capture controls. After a
                    // photo the preview had been stopped, so it is restarted and the mode goes
                    // back to record.
                    deleteAllPart();
                    resetView();
                    if (mTypeMedia == TYPE_PHOTO) {
                        mStartPreview = false;
                        startCameraPreview();
                        mTypeMedia = TYPE_RECORD;   //重置
                    }
                }
                break;
            case R.id.video_camera_collapse:    //退出
                back();
                break;
            case R.id.video_camera_confirm:
                // The result is delivered 500 ms later through mHandler, not directly.
                mHandler.sendEmptyMessageDelayed(CLICK_CONFIRM, 500);
                break;
        }
    }

    /**
     * 重置界面状态
     */
    private void resetView() {
        // Restores the capture layout, shrinks the shutter controls back to their idle scale and
        // empties the progress ring.
        btnSwitchCameraV.setVisibility(View.VISIBLE);
        videoCameraView.setVisibility(View.VISIBLE);
        videoShowView.setVisibility(View.GONE);
        defaultAnimator();
        progressBar.setProgress(0f);
    }

    private void defaultAnimator() {
        // Idle sizes: the ring at 0.7 and the slider at 0.9. touchAnimator grows the ring to 1 and
        // shrinks the slider to 0.7 while recording.
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleX", 0.7f).setDuration(0).start();
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleY", 0.7f).setDuration(0).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleX", 0.9f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleY", 0.9f).setDuration(100).start();
    }

    private void touchAnimator() {
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleX", 1f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleY", 1f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleX", 0.7f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleY", 0.7f).setDuration(100).start();
    }

    private void sendOperation(int type, TXRecordCommon.TXRecordResult txRecordResult) {
        // The launching Intent is reused as the result Intent, so the caller gets back its own
        // extras plus "photo", or "video" and "duration".
        Intent intent = getIntent();
        if (type == TYPE_PHOTO) {
            intent.putExtra("photo", photoPath);
        }
        if (type == TYPE_RECORD) {
            //判断选中的是否是文件
            if (txRecordResult != null) {
                //检查选中的文件路径
                if (!TextUtils.isEmpty(txRecordResult.videoPath)) {
                    intent.putExtra("video", txRecordResult.videoPath);
                    // Duration is sent as whole seconds in a string. For example, mDuration 14 500
                    // ms gives "14".
                    intent.putExtra("duration", mDuration / 1000 + "");
                } else {
                    // Without a video path the method returns before setResult and finish, so the
                    // screen stays open.
                    return;
                }
            } else {
                return;
            }
        }
        setResult(RESULT_OK, intent);
        // releaseResource runs before finish, while mTypeMedia still tells it whether to delete
        // the recorded file.
        releaseResource();
        finish();
    }

    private void deleteAllPart() {
        // Parts are deleted only when the parts manager lists at least one path.
        if (mTXCameraRecord != null && mTXCameraRecord.getPartsManager().getPartsPathList().size() != 0) {
            mTXCameraRecord.getPartsManager().deleteAllParts(); //删除所有分段视频
        }
    }

    private void pauseRecord() {
        // mPause is set before the recorder call, so back() and onStop see the paused state even
        // when there is no recorder.
        mPause = true;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseRecord();
        }
        abandonAudioFocus();
    }

    private void stopRecord() {
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopRecord();
        }
        mRecording = false;
        mPause = false;
        // Clearing mStartPreview lets the next preview request rebuild the preview after a stop.
        mStartPreview = false;
        abandonAudioFocus();
    }

    private void startRecord() {
        // Locks the requested orientation to the current portrait or landscape so the screen
        // cannot rotate during a recording.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (mTXCameraRecord == null) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }

        String customVideoPath = getCustomVideoOutputPath();
        String customPicturePath = null;

        // No custom cover picture path is passed, only the video output path.
        int result = mTXCameraRecord.startRecord(customVideoPath, customPicturePath);
        // Each nonzero return code from startRecord shows its own toast and leaves mRecording
        // false, so ACTION_UP will not call stopRecord.
        if (result != 0) {
            if (result == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (result == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            } else if (result == -2) {
                Toast.makeText(getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
            } else if (result == -3) {
                Toast.makeText(getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            mRecording = true;
            mPause = false;
        }

        // Audio focus is requested only after a successful start. Losing it later pauses the
        // recording.
        requestAudioFocus();
    }


    /**
     * 根据方向切换
     */
    private void activityRotate() {
        // Maps the saved bucket to a recorder home orientation and render rotation: 0 gives (1,
        // 0), 90 gives (2, 90), 180 gives (3, 180) and 270 gives (0, 270). Any other value leaves
        // both fields unchanged.
        switch (sp.getOrientation()) {
            case 0://正屏竖拍
                mHomeOrientation = 1;
                mRenderRotation = 0;
                break;
            case 90://横屏-左转向右拍
                mHomeOrientation = 2;
                mRenderRotation = 90;
                break;
            case 180://反屏-倒拍
                mHomeOrientation = 3;
                mRenderRotation = 180;
                break;
            case 270://横屏-右转向左边拍
                mHomeOrientation = 0;
                mRenderRotation = 270;
                break;
        }
    }

    private String getCustomVideoOutputPath() {
        return MakeFilePath.createFilePath(770);
    }

    @Override
    public void onRecordEvent(int event, Bundle param) {
        // Events 3 and 4 show the camera-open and microphone-open failure messages; all other
        // events are ignored.
        if (event == 3) {
            Toast.makeText(this, "摄像头打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        } else if (event == 4) {
            Toast.makeText(this, "麦克风打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // Converts elapsed milliseconds to a percentage of 15 seconds. For example, 7 500 ms gives
        // 7.5 s, and 7.5 × 100 / 15 = 50.
        float progress = ((float) milliSecond) / 1000;
        int progressInt = Math.round(progress);
        float a = progress * 100 / 15;
        progressBar.setProgress(a);
    }


    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        mTXRecordResult = result;
        mRecording = false;
        // Only a non-negative retCode counts as success. The duration is read from the parts
        // manager before the parts are deleted, because deleting them would lose it.
        if (mTXRecordResult.retCode >= 0) {
            mDuration = mTXCameraRecord.getPartsManager().getDuration();
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            // A clip flagged as too short keeps its reset capture view instead of showing confirm.
            if (isRecordShort) {
                return;
            }
            hasCompelete = true;
            defaultAnimator();
            showConfirmAndCancleView();
        }
    }


    private void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if (mOnAudioFocusListener == null) {
            // Created once and reused, so abandonAudioFocus can release it using the same listener
            // object.
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        // Every focus change other than AUDIOFOCUS_GAIN pauses the recording; the
                        // three branches all do the same thing.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) { //短暂暂停时
                            pauseRecord();
                        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            pauseRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        try {
            // Asks for long-term focus on the music stream. A failure is only logged, and
            // recording goes on without focus.
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void abandonAudioFocus() {
        try {
            // Safe to call before focus was ever requested, because both objects must already
            // exist.
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the one used in hasPermission. Any denied permission leaves the
        // preview off; an empty grantResults array passes the loop.
        if (requestCode == 100) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            startCameraPreview();
        }
    }

    private boolean hasPermission() {
        // Below Android 6.0 (API 23), permissions are granted at install, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionDenied = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionDenied.add(Manifest.permission.CAMERA);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionDenied.add(Manifest.permission.RECORD_AUDIO);
            }

            if (permissionDenied.size() != 0) {
                // Requests only the missing permissions, camera and/or microphone, and returns
                // false so the caller waits for the callback.
                ActivityCompat.requestPermissions(this, permissionDenied.toArray(new String[0]), 100);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mMaskLayout) {
            // Two or more fingers go to pinch zoom, one finger to the plain gesture detector,
            // whose callbacks here all do nothing.
            if (event.getPointerCount() >= 2) {
                mScaleGestureDetector.onTouchEvent(event);
            } else if (event.getPointerCount() == 1) {
                mGestureDetector.onTouchEvent(event);
            }
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // A maximum zoom of 0 means the camera cannot zoom, so the gesture is ignored.
        int maxZoom = mTXCameraRecord.getMaxZoom();
        if (maxZoom == 0) { //检测是否支持缩放
            return false;
        }
        // onScale returns false, so the detector keeps measuring from the span at gesture start
        // and getScaleFactor grows over the whole pinch. Subtracting the previous value gives the
        // step: for example, factors 1.0, 1.2, 1.5 add 0.2 and then 0.3.
        float factor = scaleGestureDetector.getScaleFactor() - mLastScaleFactor;
        mScaleFactor = mScaleFactor + factor;
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();

        if (mScaleFactor < 0) {
            mScaleFactor = 0;
        }
        if (mScaleFactor > 1) {
            mScaleFactor = 1;
        }

        // The accumulated factor is clamped to 0..1 and scaled to the camera range. For example,
        // 0.5 with maxZoom 60 gives zoom 30.
        int zoomValue = Math.round(mScaleFactor * maxZoom);

        mTXCameraRecord.setZoom(zoomValue);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Resets the baseline so a new pinch adds only its own change to mScaleFactor, which keeps
        // the zoom level from the previous pinch.
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void back() {
        // When not recording, the screen closes right away. During an active, unpaused recording
        // neither branch runs, so back is ignored.
        if (!mRecording) {
            releaseResource();
            finish();
        }

        if (mPause) {
            if (mTXCameraRecord != null) {
                // A paused recording is abandoned: its parts are deleted before release.
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            releaseResource();
            finish();
        }
    }

    /**
     * 资源释放
     */
    public void releaseResource() {
        // Order matters: stop the preview and detach the listener before deleting parts and
        // releasing, so no callbacks reach a half-released recorder. Nulling the field keeps later
        // lifecycle calls from reusing it.
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            //删除碎片Record
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;

            // In photo mode, any recorded video file from an earlier result is deleted because it
            // was not chosen.
            if (mTypeMedia == TYPE_PHOTO) {
                deleteFile();
            }
        }

        abandonAudioFocus();
        releaseHandler();

        // Stops the sensor callbacks, which would otherwise keep calling resetCameraView after
        // release.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rules as the collapse button, so it does nothing during an
        // active recording.
        back();
    }
}
