/*
 * Renders collections as a grouped list in which each row shows a title, an item count and a
 * thumbnail. A row's background and shadow outline depend on its place in the list: a lone row
 * gets the top-and-bottom shape, the first and last rows get top or bottom shapes, and the rest
 * get middle shapes, so consecutive rows read as one block. Taps on the content, the count and the
 * delete icon are forwarded as child clicks.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;

import java.util.List;
import java.util.Locale;

public class ChildCollectionAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
    public ChildCollectionAdapter( List<CollectionModel> data) {
        super(R.layout.recycle_item_collection_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        // Elevation is set on every bind from the 4dp card dimension, and the outline provider
        // below decides the shadow's shape.
        ViewCompat.setElevation(helper.itemView, mContext.getResources().getDimension(R.dimen.card_elevation_4dp));

        // The count joins the number and the localized items string with a space. For example,
        // count 3 gives 3, a space, then that string.
        helper.setText(R.id.tv_collection_title, item.title)
                .setText(R.id.tv_product_count, String.format(Locale.getDefault(), "%d %s", item.count, mContext.getString(R.string.items)))
                .addOnClickListener(R.id.content, R.id.tv_product_count, R.id.iv_delete);

        // Placeholder and error use the same default image, so a missing or failing URL still
        // leaves a thumbnail.
        Glide.with(mContext).load(Utils.getImageUrl(item.image))
                .placeholder(R.drawable.ic_default_collection)
                .error(R.drawable.ic_default_collection)
                .into((ImageView) helper.getView(R.id.iv_collection_icon));

        // Positions are read at bind time. A list of size 1 takes the first branch even though its
        // position is also 0.
        if (mData.size() == 1) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top_bottom));
        } else if (helper.getAdapterPosition() == 0) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top));
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_bottom));
        } else {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_middle));
        }

        // The single or first row uses its background shape as the outline. Later rows use a
        // rectangle that starts one elevation height below their top edge, which keeps their
        // shadow off the edge shared with the row above.
        if (mData.size()==1 || helper.getAdapterPosition() == 0) {
            helper.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }else {
            helper.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0,  view.getResources().getDimensionPixelSize(R.dimen.card_elevation_4dp),
                            view.getWidth(),  view.getHeight());
                }
            });
        }
    }
}
