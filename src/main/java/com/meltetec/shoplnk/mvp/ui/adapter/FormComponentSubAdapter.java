/*
 * Displays each form component's snapshot image at its original size and takes hidden components
 * out of the layout; the parent adapter toggles the hidden flags to collapse or expand a group.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class FormComponentSubAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {

    public FormComponentSubAdapter(List<ComponentModel> data) {
        super(R.layout.recycle_item_form_component_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {

        Glide.with(mContext)
                .load(Utils.getImageUrl(item.image))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into((ImageView) helper.getView(R.id.iv_form_snapshot));

        // Called on every bind, so a recycled row follows the hidden flag of its current
        // component.
        setVisibility(!item.hidden, helper.itemView);

    }

    /**
     * Hiding sets GONE and also zeroes the layout size so the row takes no room; showing restores
     * full width and content height. The changed params are then reapplied to the view.
     */
    public void setVisibility(boolean visible, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }
}
