/*
 * Binds content entries to rows of a draggable list. The showDrag flag switches each row between a
 * drag handle and a forward arrow, and an image, when present, is loaded as a circular icon.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

/**
 * Biolink可拖动列表
 */
public class BiolinkDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {


    public BiolinkDragAdapter( List<ContentModel> data) {
        super(R.layout.recycle_item_biolink, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        // The icon view is only visible when image is non-empty.
        helper.setText(R.id.tv_button_text, item.title)
                .setGone(R.id.iv_drag, item.showDrag)
                .setGone(R.id.iv_next, !item.showDrag)
                .setGone(R.id.iv_button_icon, !TextUtils.isEmpty(item.image));

        // While the drag handle shows, row clicks are disabled so dragging is not mistaken for a
        // tap.
        helper.itemView.setClickable(!item.showDrag);

        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(mContext).load(Utils.getImageUrl(item.image)).circleCrop().into((ImageView) helper.getView(R.id.iv_button_icon));
        } else {
            // Clearing Glide here stops a recycled row from keeping, or later receiving, the
            // previous entry's icon.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_button_icon));
        }
    }
}
