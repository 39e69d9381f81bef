/*
 * Shows gallery component images in a draggable list whose row layout the caller chooses. convert
 * hides the delete icon on the last item and collapses the item at position 8 unless Utils.isPro()
 * returns true. It then loads the image with Glide. setVisibility sizes each row from
 * mLayoutResId, so the row height depends on which layout the adapter was built with.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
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
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GalleryComponentAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public GalleryComponentAdapter(int layoutResId, List<ContentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        int pos = helper.getAdapterPosition();
        // With four items, positions 0 to 2 show the delete icon and position 3 does not; taps on
        // the icon go to the adapter's child-click listener.
        boolean notLastItem = pos != mData.size() - 1;
        helper.setVisible(R.id.iv_delete, notLastItem)
                .addOnClickListener(R.id.iv_delete);

        // Only the ninth item, at position 8, is ever hidden here, and only when Utils.isPro()
        // returns false.
        setVisibility(Utils.isPro() || pos != 8, helper.itemView);

        if (item.image.startsWith("android.resource://")) {
            Glide.with(mContext) // android.resource://... is Uri
                    .load(item.image).centerInside()
                    .into((ImageView) helper.getView(R.id.iv_gallery_image));
        } else {
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item.image))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_baseline_image_24)
                            .error(R.drawable.ic_baseline_image_24)
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4f), 0))))
                    .into((ImageView) helper.getView(R.id.iv_gallery_image));
        }
    }

    /**
     * Hiding sets GONE and zero width and height so the row takes no space in the list. Showing
     * restores MATCH_PARENT width and a height set by the layout: 190dp, 170dp or 240dp. Any other
     * layout keeps whatever height its params already hold.
     */
    public void setVisibility(boolean val, View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (!val) {
            v.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        } else {
            switch (mLayoutResId) {
                case R.layout.recycle_item_one_column_gallery:
                    params.height = SizeUtils.dp2px(190);
                    break;
                case R.layout.recycle_item_two_column_square_gallery:
                    params.height = SizeUtils.dp2px(170);
                    break;
                case R.layout.recycle_item_two_column_rect_gallery:
                    params.height = SizeUtils.dp2px(240);
                    break;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            v.setVisibility(View.VISIBLE);
        }
        // setLayoutParams is what makes the changed sizes take effect in a new layout pass.
        v.setLayoutParams(params);
    }
}
