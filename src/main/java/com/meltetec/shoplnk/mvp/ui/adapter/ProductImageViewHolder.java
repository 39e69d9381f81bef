/*
 * Banner page holder that loads one string, either a stored key or a full URL, through
 * Utils.getImageUrl into its image view with Glide.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;

/**
 * One page of a product's image banner: the image at the given key or URL.
 */
public class ProductImageViewHolder extends Holder<String> {
    private final Context mContext;
    private ImageView mIvImage;

    public ProductImageViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        mIvImage = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void updateUI(String data) {
        // centerCrop fills the view, trimming the edges of images whose aspect ratio differs from
        // the page's.
        Glide.with(mContext).load(Utils.getImageUrl(data)).centerCrop().into(mIvImage);
    }
}
