/*
 * Binds ContentModel products for a product-picking list: title, price, an optional colored label,
 * an image, and a selection icon whose clicks go to the adapter's child-click listener. The icon
 * is a radio button when the list uses one of three listed subtypes or relates a component, and a
 * checkbox otherwise. The constructor used decides this, because each constructor sets only one of
 * the two fields.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.Arrays;
import java.util.List;

public class ProdLibQuickAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {

    /**
     * Set only by the first constructor. It stays null under the second constructor, so the
     * subtype check in convert is false.
     */
    private String mSubtype;
    /**
     * Set only by the second constructor and false under the first.
     */
    private boolean mIsRelateComponent;

    public ProdLibQuickAdapter(List<ContentModel> data, String subtype) {
        super(R.layout.recycle_item_product_library, data);
        mSubtype = subtype;
    }

    /**
     * Whether to relate component, which will show radio button
     */
    public ProdLibQuickAdapter(List<ContentModel> data, boolean isRelateComponent) {
        super(R.layout.recycle_item_product_library, data);
        mIsRelateComponent = isRelateComponent;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        helper.setText(R.id.tv_product_title, item.title)
                .setText(R.id.tv_product_price, item.price)
                .setGone(R.id.tv_product_label, item.label != null && !TextUtils.isEmpty(item.label.name))
                .addOnClickListener(R.id.iv_select_flag);

        // These are the subtypes that get radio icons. For example, "cmpt-prod-imageTitlePrice"
        // gives a radio icon, while any other subtype, or null, gives a checkbox unless
        // mIsRelateComponent is true.
        List<String> list = Arrays.asList("cmpt-prod-rowImageTitlePrice",
                "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton");

        if (list.contains(mSubtype) || mIsRelateComponent) {
            helper.setImageResource(R.id.iv_select_flag, item.selected
                    ? R.drawable.ic_radio_checked
                    : R.drawable.ic_radio_unchecked);
        } else {
            helper.setImageResource(R.id.iv_select_flag, item.selected
                    ? R.drawable.ic_checkbox_checked
                    : R.drawable.ic_checkbox_uncheck);
        }

        // Text and background are written only when a label exists. A null label or empty name is
        // already hidden by the setGone call above. A color string that Color.parseColor cannot
        // read makes it throw IllegalArgumentException.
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
                .into((ImageView) helper.getView(R.id.iv_product_picture));
    }
}
