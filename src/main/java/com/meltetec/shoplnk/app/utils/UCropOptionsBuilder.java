package com.meltetec.shoplnk.app.utils;

import com.yalantis.ucrop.UCrop;

/**
 * Crop options for picked images: aspect ratio, largest result size and a round mask; GIF and
 * WebP are left uncropped.
 */
public class UCropOptionsBuilder {
    private final UCrop.Options mOptions = new UCrop.Options();

    public UCropOptionsBuilder() {
        mOptions.setHideBottomControls(true);
        mOptions.isForbidCropGifWebp(true);
    }

    public UCropOptionsBuilder withAspectRatio(float x, float y) {
        mOptions.withAspectRatio(x, y);
        return this;
    }

    public UCropOptionsBuilder withMaxResultSize(int width, int height) {
        mOptions.withMaxResultSize(width, height);
        return this;
    }

    public UCropOptionsBuilder setCircleDimmedLayer(boolean circle) {
        mOptions.setCircleDimmedLayer(circle);
        return this;
    }

    public UCrop.Options build() {
        return mOptions;
    }
}
