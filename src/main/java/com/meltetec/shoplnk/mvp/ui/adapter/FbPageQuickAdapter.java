/*
 * Binds each row of a selectable Facebook page list: the page name, a radio icon that follows the
 * model's selected flag, and a circle-cropped page picture loaded with Glide.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.FbPageModel;

import java.util.List;

public class FbPageQuickAdapter extends BaseQuickAdapter<FbPageModel, BaseViewHolder> {

    public FbPageQuickAdapter(List<FbPageModel> data) {
        super(R.layout.recycle_item_fb_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbPageModel item) {
        // The name and the radio icon are set on every bind, so a recycled row never shows the
        // previous page's selection state.
        helper.setText(R.id.tv_page_name, item.name)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck);

        // Only a page with picture data gets a remote load; the launcher icon serves as
        // placeholder, error image and circle-cropped thumbnail while the URL loads.
        if (item.picture != null && item.picture.data != null) {
            Glide.with(mContext)
                    .load(item.picture.data.url)
                    .circleCrop()
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher))
                    .thumbnail(Glide.with(mContext)
                            .load(R.mipmap.ic_launcher)
                            .circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_page_logo));
        } else {
            // Without picture data the launcher icon is still loaded through Glide, so it replaces
            // any request the recycled image view had pending.
            Glide.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_page_logo));
        }

    }
}
