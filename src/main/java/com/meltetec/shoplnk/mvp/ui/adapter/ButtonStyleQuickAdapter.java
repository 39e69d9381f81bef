/*
 * Shows a set of button style choices, drawing each from either a bundled drawable or a remote
 * icon, and marks the selected one with an outlined background. The caller supplies the layout,
 * which must contain a view with id iv_style.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ConfigModel;

import java.util.List;

/**
 * 按钮样式
 */
public class ButtonStyleQuickAdapter extends BaseQuickAdapter<ConfigModel, BaseViewHolder> {

    public ButtonStyleQuickAdapter( int layoutResId, List<ConfigModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigModel item) {
        // An empty or null icon falls back to the local resource id imgResId.
        if (TextUtils.isEmpty(item.icon)) {
            Glide.with(mContext).load(item.imgResId).into((ImageView) helper.getView(R.id.iv_style));
        } else {
            Glide.with(mContext).load(Utils.getImageUrl(item.icon)).into((ImageView) helper.getView(R.id.iv_style));
        }

        if (item.isSelected) {
            helper.getView(R.id.iv_style).setBackgroundResource(R.drawable.ic_rect_outlined);
        } else {
            // The background is reset explicitly so a recycled row that was selected loses its
            // outline.
            helper.getView(R.id.iv_style).setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
