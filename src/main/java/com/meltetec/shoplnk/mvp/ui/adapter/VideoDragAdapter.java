/*
 * Binds rows of a drag-to-reorder video list, each with a title, a thumbnail and a delete icon.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

public class VideoDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public VideoDragAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_video_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        // A null or empty title falls back to the description. Taps on the delete icon go to the
        // adapter's child click listener, not to the row click.
        helper.setText(R.id.tv_video_title, TextUtils.isEmpty(item.title) ? item.desc : item.title)
                .addOnClickListener(R.id.iv_delete);
        // The same placeholder shape shows while the thumbnail loads and when loading fails.
        Glide.with(mContext).load(Utils.getImageUrl(item.image)).apply(new RequestOptions().placeholder(R.drawable.shape_img_placeholder).error(R.drawable.shape_img_placeholder)).into((ImageView) helper.getView(R.id.iv_video_thumbnail));
    }
}
