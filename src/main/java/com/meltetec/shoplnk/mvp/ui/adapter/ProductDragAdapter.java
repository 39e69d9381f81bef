/*
 * Binds ContentModel products for a reorderable edit list: title, price, link, an image, and a
 * delete button whose clicks go to the child-click listener. The label view depends on both
 * labelid and label being non-null, so a label object without an id stays hidden.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;

public class ProductDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public ProductDragAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_product_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        helper.setText(R.id.tv_product_title, item.title)
                .setText(R.id.tv_product_price, item.price)
                .setText(R.id.tv_product_url, item.link)
                .setGone(R.id.tv_product_url, !TextUtils.isEmpty(item.link))
                .addOnClickListener(R.id.iv_delete);

        // No placeholder is set, so the error drawable appears only after a failed load.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .error(R.drawable.shape_img_placeholder)
                .into((ImageView) helper.getView(R.id.iv_product_picture));

        // Uses the same condition as the block below, so visibility and content stay in step; a
        // label with an empty name is still shown.
        helper.setGone(R.id.tv_product_label, item.labelid != null && item.label != null);
        if (item.labelid != null && item.label != null) {
            LabelModel label = item.label;
            if (!TextUtils.isEmpty(label.color))
                helper.setBackgroundColor(R.id.tv_product_label, Color.parseColor(label.color));
            else
                helper.setBackgroundColor(R.id.tv_product_label, Color.TRANSPARENT);
            helper.setText(R.id.tv_product_label, label.name);
        }
    }
}
