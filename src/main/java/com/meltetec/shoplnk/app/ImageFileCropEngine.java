/*
 * Launches a uCrop crop screen for the picture selector, using the options given at construction.
 * It also supplies a Glide-based loader that uCrop calls both for small previews and for decoding
 * the bitmap to crop. The crop starts from the fragment's activity with the fragment as target, so
 * the result comes back to that fragment under requestCode.
 */
package com.meltetec.shoplnk.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.meltetec.shoplnk.app.utils.ImageLoaderUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {

    /**
     * The same options instance is applied to every crop this engine starts.
     */
    private final UCrop.Options options;

    public ImageFileCropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = this.options;
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // When the check on the context fails, nothing is loaded and the view is left as
                // it was.
                if (!ImageLoaderUtils.assertValidRequest(context)) {
                    return;
                }
                // Previews are requested at a 180 by 180 pixel size, not at full resolution.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Decodes the image to crop as a Bitmap bounded by maxWidth and maxHeight and
                // hands it to call, not to a view.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // Glide calls this when the target is cleared, e.g. when the
                                // request is cancelled; the listener then receives null, so it has
                                // to accept null in place of a bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

}
