package com.meltetec.shoplnk.app.utils;

import android.app.Activity;
import android.content.Context;

public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * False when the context is an activity that is finishing or destroyed, where Glide would
     * refuse the load.
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
