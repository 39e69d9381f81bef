/*
 * Shows a draggable row of product image paths in which the first item is marked as the cover and
 * the last item has no delete button. Strings with the android.resource scheme are loaded as they
 * are. Any other string goes through Utils.getImageUrl and gets a center crop plus 6 dp rounded
 * corners.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductImageQuickAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public ProductImageQuickAdapter(List<String> data) {
        super(R.layout.recycle_item_drag_product_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // These flags depend on position, so rows must be rebound after drags or removals. With
        // three images, index 0 shows the cover label, indexes 0 and 1 show delete, and index 2
        // hides it; a single image shows neither.
        int position = helper.getAdapterPosition();
        helper.setGone(R.id.tv_cover_image, position == 0 && mData.size() > 1)
                .setGone(R.id.iv_delete, position != mData.size() - 1)
                .addOnClickListener(R.id.iv_delete);

        if (item.startsWith("android.resource://")) { // local image resource
            Glide.with(mContext)
                    .load(item)
                    .into((ImageView) helper.getView(R.id.iv_product_image));
        } else {
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item))
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(6), 0))))
                    .into((ImageView) helper.getView(R.id.iv_product_image));
        }
    }
}
