/*
 * Binds tab entries to draggable rows that hold an editable title and a page label, and typing
 * writes straight back into the entry's title. Because rows are recycled, the EditText stores its
 * current watcher as a tag. Each bind detaches that old watcher before setting text. The new
 * watcher is only attached while the field has focus, so setting text during binding never reaches
 * it.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class BioTabDragAdapter extends BaseItemDraggableAdapter<ComponentModel, BaseViewHolder> {
    public BioTabDragAdapter( List<ComponentModel> data) {
        super(R.layout.recycle_item_bio_shop_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        int position = helper.getAdapterPosition();
        EditText et = helper.getView(R.id.et_tab_title);
        // The tag is keyed by the field's own id and holds the previous bind's watcher. Removing
        // it first stops the earlier entry from receiving the text set below.
        Object oldWatcher = et.getTag(R.id.et_tab_title);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_tab_title, item.title)
                .addOnClickListener(R.id.iv_delete_tab, R.id.tv_page_name);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.title = editable.toString();
            }
        };
        et.setTag(R.id.et_tab_title, watcher);
        // A row rebound while already focused gets its watcher here, since no focus change will
        // arrive to add it.
        if (et.hasFocus()) {
            et.addTextChangedListener(watcher);
        }
        // Setting a new focus listener replaces the old one, so only this bind's watcher is
        // toggled.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                et.addTextChangedListener(watcher);
            } else {
                et.removeTextChangedListener(watcher);
            }
        });

        TextView tvPageName = helper.getView(R.id.tv_page_name);
        // A relate_id of 0 at position 0 shows the title unselected, and at any other position it
        // shows the select-page prompt as selected. A nonzero relate_id shows the linked page
        // title, or the entry title when page is null.
        if (item.relate_id == 0) {
            if (position == 0) {
                tvPageName.setSelected(false);
                tvPageName.setText(item.title);
            } else {
                tvPageName.setSelected(true);
                tvPageName.setText(R.string.select_page);
            }
        } else {
            tvPageName.setSelected(false);
            tvPageName.setText(item.page == null ? item.title : item.page.page_title);
        }
    }
}
