/*
 * Binds ContentModel products into tab-style rows with title, price, an optional colored label and
 * a cover image loaded with Glide. The label view appears only when the item has a label with a
 * non-empty name. Its background follows the label's color string and falls back to transparent
 * when that string is empty.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;

public class ProdTabQuickAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {


    public ProdTabQuickAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_product_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        helper.setText(R.id.tv_product_title, item.title)
                .setText(R.id.tv_product_price, item.price)
                .setGone(R.id.tv_product_label, item.label != null && !TextUtils.isEmpty(item.label.name));

        LabelModel label = item.label;
        // A null label leaves the text unchanged, since the view is already hidden above. A color
        // string that Color.parseColor cannot read makes it throw.
        if (label != null) {
            if (!TextUtils.isEmpty(label.color))
                helper.setBackgroundColor(R.id.tv_product_label, Color.parseColor(label.color));
            else
                helper.setBackgroundColor(R.id.tv_product_label, Color.TRANSPARENT);
            helper.setText(R.id.tv_product_label, label.name);
        }

        // The platform dark-gray color is used as the placeholder while the image loads.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .placeholder(new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.darker_gray)))
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_product_cover));
    }
}
