/*
 * Lists LanguageModel entries as rows marked selected or not, where the state comes only from each
 * item's selected flag.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LanguageModel;

import java.util.List;

public class LanguageQuickAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {


    public LanguageQuickAdapter(List<LanguageModel> data) {
        super(R.layout.recycle_item_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageModel item) {
        // A selected row gets the checked radio and colorAccent text, and any other row gets the
        // unchecked radio and c_333333, so each rebind fully resets a recycled row.
        helper.setText(R.id.tv_language, item.language)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck)
                .setTextColor(R.id.tv_language, item.selected ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.c_333333));
    }

}
