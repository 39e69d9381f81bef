// Replacement of BackgroundLibrary (com.noober.background, not served): builds a view's background
// from its bl_* XML attributes (declared in the app's res/values/attrs_stubs.xml): a rounded shape
// with solid and stroke colours, and other colours while the view is selected.
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Looks up bl_ colour and size attributes by name, so an attribute the app does not declare counts
 * as absent. A view with no colour set keeps its own background. Selected colours fall back to the
 * normal ones, and a stroke is at least 1 px wide. Unlike the library, no other bl_ attribute is
 * read.
 */
final class BLBackground {

    private BLBackground() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context context = view.getContext();
        Integer solid = color(context, attrs, "bl_solid_color");
        Integer stroke = color(context, attrs, "bl_stroke_color");
        Integer selectedSolid = color(context, attrs, "bl_selected_solid_color");
        Integer selectedStroke = color(context, attrs, "bl_selected_stroke_color");
        float radius = dimension(context, attrs, "bl_corners_radius");
        int strokeWidth = (int) dimension(context, attrs, "bl_stroke_width");
        if (solid == null && stroke == null && selectedSolid == null && selectedStroke == null) return;
        GradientDrawable normal = shape(solid, stroke, strokeWidth, radius);
        if (selectedSolid == null && selectedStroke == null) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, shape(selectedSolid != null ? selectedSolid : solid,
                selectedStroke != null ? selectedStroke : stroke, strokeWidth, radius));
        states.addState(new int[]{}, normal);
        view.setBackground(states);
    }

    private static GradientDrawable shape(Integer solid, Integer stroke, int strokeWidth, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        if (solid != null) shape.setColor(solid);
        if (stroke != null) shape.setStroke(Math.max(1, strokeWidth), stroke);
        return shape;
    }

    private static TypedArray read(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        TypedArray a = read(context, attrs, name);
        if (a == null) return null;
        Integer color = a.hasValue(0) ? a.getColor(0, 0) : null;
        a.recycle();
        return color;
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        TypedArray a = read(context, attrs, name);
        if (a == null) return 0;
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }
}
