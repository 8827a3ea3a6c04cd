/*
 * Each method builds a new GradientDrawable, sets its shape, corners and colour, and replaces the
 * view's background. Colours are strings that Color.parseColor accepts, such as "#ff0000"; a bad
 * string throws IllegalArgumentException.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a plain drawn background: a filled or outlined rounded rectangle, or an oval.
 */
public class ShapeUtil {

    public static void shapeRect(View view, float radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor(color));
        view.setBackgroundDrawable(drawable);
    }

    public static void shapeRectStroke(View view, float radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // The stroke is 1 pixel wide, not 1 dp, and no fill is set, so the inside stays
        // transparent.
        drawable.setStroke(1, Color.parseColor(color));
        view.setBackgroundDrawable(drawable);
    }

    public static void shapeOval(View view, int size, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // setSize only sets the intrinsic size; the drawn oval follows the view's bounds.
        drawable.setSize(size, size);
        drawable.setColor(Color.parseColor(color));
        view.setBackgroundDrawable(drawable);
    }
}
