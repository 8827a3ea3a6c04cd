/*
 * A pull-to-refresh header for a list: an inflated container sits at the bottom of this layout,
 * and the container's layout height is the header's visible height. The list drives it through
 * onMove while dragging, onRelease when the finger lifts and refreshComplete when loading ends.
 * onMove grows or shrinks the container by the drag offset and updates the arrow and tip text.
 * onRelease either snaps to the full measured height with a loading animation or collapses to
 * zero. refreshComplete shows a done text and collapses after a delay. mMeasuredHeight, taken once
 * at construction, is the threshold these steps compare against.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.util.WeakHandler;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class MagRefreshHeader extends LinearLayout implements IRefreshHeader {
  private LinearLayout mContainer;
  // 0 normal, 1 release to refresh, 2 refreshing, 3 done
  private int mState = 0;
  /**
   * Measured at construction; it is the pull distance compared against in onMove and onRelease and
   * the height the header settles at while loading.
   */
  public int mMeasuredHeight;
  TextView tipsV;
  /**
   * Runs the delayed reset posted by refreshComplete and the delayed setState posted by reset.
   */
  private WeakHandler mHandler = new WeakHandler();
  
  public MagRefreshHeader(Context context) {
    super(context);
    initView();
  }

  public MagRefreshHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // 初始情况，设置下拉刷新view高度为0
    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lp.setMargins(0, 0, 0, 0);
    this.setLayoutParams(lp);
    this.setPadding(0, 0, 0, 0);

    mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.list_refresh_head, null);
    tipsV = (TextView) mContainer.findViewById(R.id.tips);
    // The container starts at zero height so the header is hidden until pulled; bottom gravity
    // keeps its content against the lower edge as it grows.
    addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    setGravity(Gravity.BOTTOM);

    // 获取mListHeaderContentHeight
    measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    mMeasuredHeight = getMeasuredHeight();
  }


  public void setState(int state) {
    if (state == mState) return ;
  }

  public int getState() {
    return mState;
  }

  @Override
  public View getHeaderView() {
    return this;
  }

  @Override
  public int getVisibleWidth() {
    return 0;
  }

  @Override
  public void onReset() {
    setState(0);
  }

  @Override
  public void onPrepare() {
    setState(1);
  }

  @Override
  public void onRefreshing() {
    setState(2);
  }

  @Override
  public void onMove(float offSet, float sumOffSet) {
    // Only reacts when the header is already showing or the drag is downward, so an upward drag on
    // a hidden header leaves it at zero.
    if (getVisibleHeight() > 0 || offSet > 0) {
      setVisibleHeight((int) offSet + getVisibleHeight());

      if (mState <= 1) {
        // 未处于刷新状态，更新箭头
        float h = ((float)getVisibleHeight() / mMeasuredHeight);
        if (h > 1) {
          h = 1;
        }

        float deltaH = IUtil.dip2px(getContext(), 60);
        ImageView img= (ImageView) mContainer.findViewById(R.id.array);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.drawable.pull_down1);
        mContainer.findViewById(R.id.progressBar).setVisibility(View.GONE);
        float scale = h * 1.2f;
        if (scale >  1) {
          scale = 1;
        }

        TextView tv = (TextView) mContainer.findViewById(R.id.tips);
        String text = "下拉刷新";
        if(scale >= 1) {
          text = "松开加载";
        }
        tv.setText(text);

        // Once the header is taller than its measured height it calls onPrepare; otherwise it
        // calls onReset.
        if (getVisibleHeight() > mMeasuredHeight) {
          onPrepare();
        } else {
          onReset();
        }
      }
    }
  }

  @Override
  public boolean onRelease() {
    int height = getVisibleHeight();
    if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
      setState(2);
    }

    if (mState == 2 && height > mMeasuredHeight) {
      smoothScrollTo(mMeasuredHeight);
    }

    if (mState != 2) {
      smoothScrollTo(0);
    }

    if (mState == 2) {
      smoothScrollTo(mMeasuredHeight);
    }
    // The final scroll target and return value come from this ratio, again scaled by 1.2. With
    // mMeasuredHeight 100, a release at 90 gives 1.08, so the loading animation starts, the header
    // settles at 100 and true is returned. A release at 80 gives 0.96, so it collapses to 0 and
    // false is returned.
    float h = ((float)getVisibleHeight() / mMeasuredHeight) * 1.2f;
    if(h >= 1 ){
      ((ImageView)mContainer.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
      AnimationDrawable drawable = (AnimationDrawable)((ImageView)mContainer.findViewById(R.id.array)).getDrawable();
      drawable.start();
      ((TextView) mContainer.findViewById(R.id.tips)).setText("加载中...");
      smoothScrollTo(mMeasuredHeight);
      return true;
    }else{//小于1的时候，会自动收缩
      smoothScrollTo(0);
      return false;
    }
  }

  // 平滑展开高度
  private void smoothScrollTo(int destHeight) {
    // Animates the container height from its current value to destHeight over 300 ms, feeding each
    // animated value into setVisibleHeight.
    ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
    animator.setDuration(300).start();
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        setVisibleHeight((int) animation.getAnimatedValue());
      }
    });
    animator.start();
  }

  @Override
  public void refreshComplete() {
    setState(3);
    // reset runs 200 ms later so the done text is visible briefly. reset then calls setState(0)
    // 500 ms after starting its 300 ms collapse.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        reset();
      }
    }, 200);

    ImageView img= (ImageView) mContainer.findViewById(R.id.array);
    // Stops the loading animation started in onRelease before the arrow image replaces it.
    if(img.getDrawable() instanceof AnimationDrawable){
      ((AnimationDrawable)img.getDrawable()).stop();
    }
    img.setVisibility(View.VISIBLE);
    img.setImageResource(R.drawable.pull_down1);
    TextView tv = (TextView) mContainer.findViewById(R.id.tips);
    String text = "刷新完成";
    tv.setText(text);
  }

  public void reset() {
    smoothScrollTo(0);
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        setState(0);
      }
    }, 500);
  }

  public void setVisibleHeight(int height) {
    // Clamped because a negative layout height would be read as MATCH_PARENT or WRAP_CONTENT
    // instead of hiding the header.
    if (height < 0) {
      height = 0;
    }

    LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
    lp.height = height;
    mContainer.setLayoutParams(lp);
  }

  @Override
  public int getVisibleHeight() {
    // Reads the layout height rather than the measured height, so it returns the last value set
    // even before a layout pass.
    LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
    return lp.height;
  }

}
