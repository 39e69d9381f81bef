/*
 * Binds each ContentModel in a draggable social-links list to a row with an editable URL field, an
 * icon, and change-icon and delete buttons reported as child clicks. Edits in the URL field are
 * written back into item.link by a TextWatcher that is attached only while the field has focus.
 * The watcher is kept in the field's tag under R.id.et_url, so the next bind can detach it before
 * it sets new text.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;
import java.util.Locale;

public class SocialDragAdapter extends BaseItemDraggableAdapter<ContentModel, BaseViewHolder> {

    public SocialDragAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_social, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentModel item) {
        EditText urlField = holder.getView(R.id.et_url);
        Object previousWatcher = urlField.getTag(R.id.et_url);
        // This must run before setText below, or the old watcher would copy the new item's link
        // into the previously bound item.
        if (previousWatcher instanceof TextWatcher) {
            urlField.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        holder.setText(R.id.et_url, item.link)
                .addOnClickListener(R.id.tv_change_icon, R.id.iv_delete);

        // When item.type is 0 the icon comes from item.image. Any other type builds a fixed icon
        // path; type 4, for example, loads a file named 4_1.png. Both icons are circle-cropped.
        if (item.type == 0) {
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item.image))
                    .circleCrop()
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            String socialPlatformIconUrl = String.format(Locale.ROOT, "%slinks/icons/%d_1.png", "https://static.example/", item.type);
            Glide.with(mContext)
                    .load(socialPlatformIconUrl)
                    .circleCrop()
                    .into((ImageView) holder.getView(R.id.iv_icon));
        }

        EditText editText = holder.getView(R.id.et_url);

        // A new watcher is made on each bind and captures this bind's item. The focus
        // listener below attaches and detaches it; a rebind detaches the previous one.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.link = editable.toString();
            }
        };

        // Storing the watcher in the tag lets the next bind of this recycled view find it and
        // remove it.
        editText.setTag(R.id.et_url, watcher);
        // This covers a field that already has focus when it is rebound, because the focus
        // listener fires only on a change of focus.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(watcher);
        }

        // Only track edits while the field has focus, so recycled views don't write into other items
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(watcher);
            } else {
                editText.removeTextChangedListener(watcher);
            }
        });

    }


}
