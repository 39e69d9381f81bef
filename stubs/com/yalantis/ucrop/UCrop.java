// Replacement of the PictureSelector fork of uCrop (io.github.lucksiege:ucrop, not served): starts
// UCropActivity for one or several images with the given options.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_FORBID_CROP_GIF_WEBP = "com.yalantis.ucrop.ForbidCropGifWebp";
    static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
    static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";

    /** The engine of the latest start: the crop screen loads its bitmaps through it. */
    static UCropImageEngine imageEngine;

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
        mExtras.putStringArrayList(EXTRA_DATA_SOURCE, dataSource);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mOptionBundle);
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** The result comes back to the fragment's onActivityResult under requestCode. */
    public void start(FragmentActivity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(mExtras), requestCode);
    }

    public static class Options {
        final Bundle mOptionBundle = new Bundle();

        /** The stand-in's screen has no rotate or scale controls; the flag is only kept. */
        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void withMaxResultSize(int width, int height) {
            mOptionBundle.putInt(EXTRA_MAX_SIZE_X, width);
            mOptionBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        }

        /** The stand-in's screen draws no round mask; the flag is only kept. */
        public void setCircleDimmedLayer(boolean circle) {
            mOptionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle);
        }

        /** GIF and WebP images are then handed back uncropped. */
        public void isForbidCropGifWebp(boolean forbid) {
            mOptionBundle.putBoolean(EXTRA_FORBID_CROP_GIF_WEBP, forbid);
        }
    }
}
