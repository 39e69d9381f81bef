/*
 * Binds CollectionModel entries to a pickable list showing title, item count, icon and a selection
 * mark. The constructor's isSingleChoice flag selects radio icons or checkboxes. In checkbox mode,
 * collections flagged existed are drawn at 40% opacity.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;

import java.util.List;
import java.util.Locale;

public class SelectCollectionAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {

    private boolean mIsSingleChoice;

    public SelectCollectionAdapter(List<CollectionModel> data, boolean isSingleChoice) {
        super(R.layout.recycle_item_select_collection, data);
        mIsSingleChoice = isSingleChoice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        helper.setText(R.id.tv_collection_title, item.title)
                .setText(R.id.tv_product_count, String.format(Locale.getDefault(),"%d %s", item.count, mContext.getString(R.string.items)));
        if (mIsSingleChoice) {
            helper.setImageResource(R.id.check_box, item.selected
                    ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
        } else {
            helper.setImageResource(R.id.check_box, item.selected
                    ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck)
                    .setAlpha(R.id.check_box, item.existed ? 0.4f : 1.0f);
        }
        // The default collection icon covers both the loading period and a failed load.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .placeholder(R.drawable.ic_default_collection)
                .error(R.drawable.ic_default_collection)
                .into((ImageView) helper.getView(R.id.iv_collection_icon));
    }
}
