// Replaces MVPArms' (com.jess.arms, not served) image loader: loads through the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

public final class ImageLoader {
    private final GlideImageLoaderStrategy mStrategy;

    public ImageLoader(GlideImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        mStrategy.loadImage(context, url, imageView);
    }
}
