/*
 * Binds draggable shop menu entries whose titles are edited in place and written back to each
 * ComponentModel. The entry at position 0 shows a lock icon instead of the sort handle, has no
 * delete button, and shows its own title as the page name.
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

public class MenuDragAdapter extends BaseItemDraggableAdapter<ComponentModel, BaseViewHolder> {

    public MenuDragAdapter(List<ComponentModel> data) {
        super(R.layout.recycle_item_shop_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        int position = helper.getAdapterPosition();
        EditText etTitle = helper.getView(R.id.et_menu_title);
        // The previous bind's watcher, kept in the view tag, is detached before setText;
        // otherwise, putting this item's title into a recycled field would write it into the
        // earlier item.
        Object previousWatcher = etTitle.getTag(R.id.et_menu_title);
        if (previousWatcher instanceof TextWatcher) {
            etTitle.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        helper.setImageResource(R.id.iv_drag, position == 0 ? R.drawable.ic_lock : R.drawable.ic_sort)
                .setText(R.id.et_menu_title, item.title)
                .setVisible(R.id.iv_delete_menu, position > 0)
                .addOnClickListener(R.id.iv_delete_menu, R.id.tv_page_name);

        EditText etMenuTitle = helper.getView(R.id.et_menu_title);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.title = s.toString();
            }
        };
        etMenuTitle.setTag(R.id.et_menu_title, textWatcher);
        // The watcher is attached only while the field has focus, so the setText above never fires
        // it and only typing updates item.title; the focus listener adds and removes it as focus
        // moves.
        if (etMenuTitle.hasFocus()) {
            etMenuTitle.addTextChangedListener(textWatcher);
        }
        etMenuTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etMenuTitle.addTextChangedListener(textWatcher);
            } else {
                etMenuTitle.removeTextChangedListener(textWatcher);
            }
        });

        TextView tvPageName = helper.getView(R.id.tv_page_name);
        // Unlinked entries (relate_id 0) after the first show select_page in the selected state;
        // the first entry and any linked entry show their title unselected.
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
            tvPageName.setText(item.title);
        }
    }
}
