/*
 * Binds each ComponentModel in a draggable tab editor to a row with a drag handle, an editable
 * title, a tab icon and a page name. The first row is fixed: it shows a lock icon, hides its
 * delete button and uses its own title as the page name. Title edits are copied into item.title by
 * a focus-gated TextWatcher kept in the field's tag. Taps on delete, icon and page name are
 * reported as child clicks.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;
import java.util.Locale;

public class TabDragAdapter extends BaseItemDraggableAdapter<ComponentModel, BaseViewHolder> {

    public TabDragAdapter(List<ComponentModel> data) {
        super(R.layout.recycle_item_shop_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComponentModel item) {
        // The position is read once here and then used for the drag handle, the delete button's
        // visibility and the page-name branch below.
        int position = holder.getAdapterPosition();

        // Detach the watcher from an earlier bind before the title text is replaced.
        EditText titleField = holder.getView(R.id.et_tab_title);
        Object oldWatcher = titleField.getTag(R.id.et_tab_title);
        if (oldWatcher instanceof TextWatcher) {
            titleField.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // The icon group is removed (GONE) only when tabStyle is 3. The title field is made
        // invisible, still keeping its space, only when tabStyle is 2.
        holder.setImageResource(R.id.iv_drag, position == 0 ? R.drawable.ic_lock : R.drawable.ic_sort)
                .setVisible(R.id.iv_delete_tab, position > 0)
                .setText(R.id.et_tab_title, item.title)
                .setGone(R.id.group_tab_icon, item.tabStyle != 3)
                .setVisible(R.id.et_tab_title, item.tabStyle != 2)
                .addOnClickListener(R.id.iv_delete_tab, R.id.iv_tab_icon, R.id.tv_page_name);


        // An uploaded image is used only when image_type is 0 and item.image is non-empty.
        // Otherwise a preset icon is built from image_type: image_type 2 loads a file named
        // tab2.png, and image_type 0 with no image loads tab0.png.
        if(item.image_type == 0 && !TextUtils.isEmpty(item.image)){
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item.image))
                    .into((ImageView) holder.getView(R.id.iv_tab_icon));
        }else {
            Glide.with(mContext)
                    .load(String.format(Locale.ROOT, "%sbio/links/icons/tab/tab%d.png", "https://static.example/", item.image_type))
                    .into((ImageView) holder.getView(R.id.iv_tab_icon));
        }

        EditText editText = holder.getView(R.id.et_tab_title);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.title = editable.toString();
            }
        };

        // Only track edits while the field has focus, so recycled views don't write into other items
        editText.setTag(R.id.et_tab_title, watcher);
        // The watcher is attached at once when the field already has focus, because no focus
        // change will fire to attach it.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(watcher);
        }
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(watcher);
            } else {
                editText.removeTextChangedListener(watcher);
            }
        });


        TextView tvPageName = holder.getView(R.id.tv_page_name);

        // When relate_id is 0, every row after the first shows the select_page prompt in the
        // selected state, and row 0 shows its own title. When relate_id is set, the row shows the
        // linked page's title, or the tab title if page is null.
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
            tvPageName.setText(item.page == null ? item.title : item.page.title);
        }

    }


}
