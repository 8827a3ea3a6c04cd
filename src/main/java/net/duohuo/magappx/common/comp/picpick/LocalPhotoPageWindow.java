/*
 * Builds its whole view tree in code: a pager of file pictures with a counter and a delete toggle
 * over it. status runs parallel to paths, and the toggle flips the entry for the page shown.
 * refresh redraws both labels from the current page; it is called on a toggle, on a page change
 * and once at start. Tapping a picture dismisses the window, and the dismiss listener passes the
 * current page to onPreviewDismiss if one is set.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Full-screen preview of picked local pictures (paths joined by commas), paged from the given
 * one; each can be marked deleted (and unmarked). Closing reports the page last shown, and
 * getStatus holds 1 for each picture marked deleted.
 */
public class LocalPhotoPageWindow extends PopupWindow {

    public interface OnPreviewDismiss {
        void onDismiss(int lastSellectIndex);
    }

    String[] paths;

    /**
     * One entry per path: 0 means kept and 1 means marked. getStatus returns this same array, so
     * later toggles show through it.
     */
    int[] status;

    ViewPager pager;

    TextView countV;

    TextView deleteV;

    OnPreviewDismiss onPreviewDismiss;

    public LocalPhotoPageWindow(final Activity activity, String picUrl, int index) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // split drops trailing empty strings but keeps inner ones, so "a.jpg,,b.jpg" gives three
        // pages, the middle one with an empty path.
        paths = picUrl.split(",");
        status = new int[paths.length];
        FrameLayout root = new FrameLayout(activity);
        pager = new ViewPager(activity);
        root.addView(pager);
        countV = new TextView(activity);
        countV.setTextColor(Color.WHITE);
        // -2 is WRAP_CONTENT for both width and height.
        root.addView(countV, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        deleteV = new TextView(activity);
        deleteV.setTextColor(Color.WHITE);
        // Padding is in pixels, not dp.
        deleteV.setPadding(30, 0, 30, 30);
        root.addView(deleteV, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        deleteV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR with 1 switches between 0 and 1, so a second tap restores the picture.
                status[pager.getCurrentItem()] ^= 1;
                refresh();
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own view, so an identity check matches them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrescoImageView picV = new FrescoImageView(activity);
                picV.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                picV.loadView("file://" + paths[position], R.color.image_def);
                picV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(picV);
                return picV;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's range are removed and built again when the pager
                // returns to them.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        pager.setCurrentItem(index);
        // Sets the labels for the starting page without relying on a page-change callback.
        refresh();
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // With a background and focus, the back key dismisses the window as well as a tap.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPreviewDismiss != null) {
                    // Reports the page shown when the window closes, whether by a tap or by back.
                    onPreviewDismiss.onDismiss(pager.getCurrentItem());
                }
            }
        });
    }

    void refresh() {
        int current = pager.getCurrentItem();
        countV.setText((current + 1) + "/" + paths.length);
        // The label names what a tap will do for the page shown.
        deleteV.setText(status[current] == 1 ? "恢复" : "删除");
    }

    public int[] getStatus() {
        return status;
    }

    public void setOnPreviewDismiss(OnPreviewDismiss onPreviewDismiss) {
        this.onPreviewDismiss = onPreviewDismiss;
    }
}
