/*
 * Lists collection components in a draggable list, showing each title with a product count taken
 * from the size of subs. Edit and delete taps are forwarded as child clicks.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;
import java.util.Locale;

public class CollectionListAdapter extends BaseItemDraggableAdapter<ComponentModel, BaseViewHolder> {
    public CollectionListAdapter( List<ComponentModel> data) {
        super(R.layout.recycle_item_page_collection_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        // A null subs list counts as 0, so the row shows 0 followed by the items string instead of
        // failing.
        helper.setText(R.id.tv_collection_title, item.title)
                .setText(R.id.tv_product_count, String.format(Locale.getDefault(), "%d %s", item.subs != null ? item.subs.size() : 0, mContext.getString(R.string.items)))
                .addOnClickListener(R.id.iv_edit, R.id.iv_delete);
    }
}
