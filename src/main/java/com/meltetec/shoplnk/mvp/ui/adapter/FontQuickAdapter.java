/*
 * Shows each font option in its own typeface, loaded from the assets fonts folder by the option's
 * key, and outlines the option marked selected.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ConfigModel;

import java.util.List;

public class FontQuickAdapter extends BaseQuickAdapter<ConfigModel, BaseViewHolder> {

    public FontQuickAdapter(@LayoutRes int layoutResId, @Nullable List<ConfigModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigModel item) {
        // If the font fails to load, the error is printed and the row keeps whichever typeface its
        // view already had.
        try {
            ((TextView) helper.getView(R.id.tv_font)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", item.key)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches set a background, so a recycled row never keeps another option's outline.
        if (item.isSelected) {
            helper.getView(R.id.tv_font).setBackgroundResource(R.drawable.ic_square_outlined);
        } else {
            helper.getView(R.id.tv_font).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
