/*
 * Binds editable gallery images to a draggable grid, one ContentModel per cell. Each cell loads
 * its image URL from Utils.getImageUrl with Glide and shows shape_img_placeholder while loading
 * and on failure.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

public class GalleryDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public GalleryDragAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_gallery_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        // Registers iv_delete so that taps on it reach the child-click listener the caller sets on
        // this adapter.
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.shape_img_placeholder)
                        .error(R.drawable.shape_img_placeholder))
                .into((ImageView) helper.getView(R.id.iv_gallery_picture));
    }
}
