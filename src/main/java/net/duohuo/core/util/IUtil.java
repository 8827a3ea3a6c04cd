/*
 * Screen and keyboard helpers. init stores an activity's display metrics in a static field;
 * getDisplayWidth and getDisplayHeight use them, or the application resources' metrics before init
 * runs. dip2px and px2dip use the density of the context they are given instead. The touch,
 * keyboard and filter helpers attach behaviour to a view and return at once.
 */
package net.duohuo.core.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;

/**
 * Screen sizes, unit conversion, the soft keyboard and the press effect of views.
 */
public class IUtil {

    /**
     * Null until init runs; afterwards it holds the metrics from the latest init call.
     */
    private static DisplayMetrics displayMetrics;

    /**
     * Takes the screen size from the activity's display.
     */
    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayMetrics = metrics;
    }

    private static DisplayMetrics getDisplayMetrics() {
        return displayMetrics != null ? displayMetrics : Ioc.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 is 10.68, which
        // casts to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * The status bar height in pixels, 0 when the system does not tell it.
     */
    public static int getStatusHeight() {
        Context context = Ioc.getApplicationContext();
        // Looks the dimension up by name among the framework's resources; getIdentifier gives 0
        // when no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The view fades to half while pressed and comes back when released.
     */
    public static void touchAlpha(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.5f);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so the view's own press and click
                // handling still run.
                return false;
            }
        });
    }

    public static void showSoftInput(final View view) {
        view.requestFocus();
        // Focus is requested first, and the keyboard is asked for 200 ms later through the view's
        // message queue rather than at once.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view in the window can close the keyboard.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds to the text view's filters one that refuses emoji (surrogate pairs and other symbols).
     */
    public static void addFilter(TextView textView) {
        InputFilter[] old = textView.getFilters();
        // Copies the existing filters and appends one more, so length limits and other filters set
        // earlier stay in force.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Checks single chars: each half of a surrogate pair is dropped, which removes
                    // most emoji, and so are basic-plane chars of type OTHER_SYMBOL.
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                        builder.append(c);
                    }
                }
                // null tells the view to accept the source unchanged. A shorter text replaces the
                // typed range: typing "a😀b" (4 chars) keeps "ab".
                return builder.length() == end - start ? null : builder.toString();
            }
        };
        textView.setFilters(filters);
    }
}
