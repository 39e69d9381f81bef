/*
 * Binds PostPictureModel items into a grid of pictures: each cell shows a radio-style selection
 * icon, an optional "more" overlay, and an image loaded with Glide. Items flagged hide are
 * collapsed in place rather than removed, so the data list and positions stay unchanged while the
 * cell takes no space.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;

import java.util.List;

public class PostPictureQuickAdapter extends BaseQuickAdapter<PostPictureModel, BaseViewHolder> {


    public PostPictureQuickAdapter(List<PostPictureModel> data) {
        super(R.layout.recycle_item_post_gallery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostPictureModel item) {
        helper.setGone(R.id.group_more, item.showMore)
                .setImageResource(R.id.iv_selected, item.selected
                        ? R.drawable.fbpage_radio_checked
                        : R.drawable.fbpage_radio_uncheck);
        // Passes the inverse of hide, so a hidden item reaches the collapsing branch of
        // setVisibility.
        setVisibility(!item.hide, helper.itemView);

        // The same gray drawable covers both the loading period and a failed load.
        Glide.with(mContext)
                .load(item.image)
                .placeholder(new ColorDrawable(Color.GRAY))
                .error(new ColorDrawable(Color.GRAY))
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_picture));
    }

    /**
     * Shows or collapses a grid cell. Hiding sets GONE and also zeroes width and height, and
     * showing restores WRAP_CONTENT for both. The view's layout params must be
     * GridLayoutManager.LayoutParams, otherwise the cast throws ClassCastException.
     */
    public void setVisibility(boolean visibility, View view) {
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (visibility) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }

        // The params are reassigned so that the changed size is applied through a new layout pass.
        view.setLayoutParams(param);
    }
}
