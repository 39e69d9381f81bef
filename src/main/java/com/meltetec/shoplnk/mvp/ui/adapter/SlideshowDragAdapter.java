/*
 * Binds each ContentModel in a draggable slideshow list to a row whose image Glide loads from
 * Utils.getImageUrl(item.image). The delete and edit buttons are registered as child clicks for
 * the host to handle, and reordering comes from the draggable base adapter.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

public class SlideshowDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public SlideshowDragAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_slideshow, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentModel item) {
        holder.addOnClickListener(R.id.ib_delete, R.id.ib_edit);
        // A plain gray fill occupies the slot while the image loads and also when the load fails.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .placeholder(new ColorDrawable(Color.GRAY))
                .error(new ColorDrawable(Color.GRAY))
                .into((ImageView) holder.getView(R.id.iv_slide_image));
    }
}
