/*
 * Shows the option labels of a choice question as plain strings in a draggable list. Delete and
 * edit taps are forwarded as child clicks so the host can change the list.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;

import java.util.List;

/**
 * 选择题选项
 */
public class ChoiceQuickAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public ChoiceQuickAdapter( List<String> data) {
        super(R.layout.recycle_item_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_choice_label, item)
                .addOnClickListener(R.id.iv_delete, R.id.iv_edit);
    }
}
