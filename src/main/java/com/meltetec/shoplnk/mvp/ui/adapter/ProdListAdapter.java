/*
 * Draws products as one continuous card made of stacked rows. Each row gets elevation, title,
 * price, an optional label, a cover image, a drag handle when built with showDrag, and a delete
 * button whose clicks go to the child-click listener. A row's background and outline both depend
 * on getAdapterPosition and the size of mData. Rows therefore have to be rebound after items are
 * added, removed or moved, or the card's edges end up on the wrong rows.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;

public class ProdListAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    private boolean mShowDrag;

    public ProdListAdapter(List<ContentModel> data, boolean showDrag) {
        super(R.layout.recycle_item_product_list, data);
        this.mShowDrag = showDrag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {

        // Elevation is applied on every bind, using the same dimension that the outline clipping
        // below uses as its top offset.
        ViewCompat.setElevation(helper.itemView, mContext.getResources().getDimension(R.dimen.card_elevation_4dp));

        helper.setText(R.id.tv_product_title, item.title).
                setText(R.id.tv_product_price, item.price)
                .setGone(R.id.iv_drag, mShowDrag)
                .setGone(R.id.tv_product_label, item.label != null && !TextUtils.isEmpty(item.label.name))
                .addOnClickListener(R.id.iv_delete);

        LabelModel label = item.label;
        if (label != null) {
            if (!TextUtils.isEmpty(label.color))
                helper.setBackgroundColor(R.id.tv_product_label, Color.parseColor(label.color));
            else
                helper.setBackgroundColor(R.id.tv_product_label, Color.TRANSPARENT);
            helper.setText(R.id.tv_product_label, label.name);
        }

        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .placeholder(R.drawable.img_placeholder)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_product_cover));

        // Chooses the background by position. A single item gets the shape with both ends.
        // Otherwise index 0 gets the top piece, index size-1 the bottom, and all others the
        // middle, so three items give top, middle, bottom.
        if (mData.size() == 1) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top_bottom));
        } else {
            if (helper.getAdapterPosition() == 0) {
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top));
            } else if (helper.getAdapterPosition() == mData.size() - 1) {
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_bottom));
            } else {
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_middle));
            }
        }

        // Items below the first one clip their outline top by the elevation so no shadow is drawn between items.
        if (mData.size() == 1 || helper.getAdapterPosition() == 0) {
            helper.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            helper.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, view.getResources().getDimensionPixelSize(R.dimen.card_elevation_4dp), view.getWidth(), view.getHeight());
                }
            });
        }
    }
}
