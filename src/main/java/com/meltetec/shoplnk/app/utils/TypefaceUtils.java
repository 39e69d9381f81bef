package com.meltetec.shoplnk.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;

import timber.log.Timber;

public class TypefaceUtils {

    private TypefaceUtils() {
    }

    /**
     * Replaces one of Typeface's static defaults (e.g. "SERIF") with the given font resource, so
     * views using that default show the app's font. Where the platform refuses, the default stays.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, int fontResId) {
        Typeface font = ResourcesCompat.getFont(context, fontResId);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.tag("TypefaceUtils").w(e, "Typeface.%s keeps its default", staticTypefaceFieldName);
        }
    }
}
