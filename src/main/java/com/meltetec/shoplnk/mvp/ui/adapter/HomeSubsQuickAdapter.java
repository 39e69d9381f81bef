/*
 * Binds each ContentModel to a subscription row by setting its title text and button label.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

public class HomeSubsQuickAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {

    public HomeSubsQuickAdapter(List<ContentModel> data) {
        super(R.layout.recycle_item_subs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        // btntext supplies the button's text while title fills the heading.
        helper.setText(R.id.tv_subs_title, item.title)
                .setText(R.id.tv_subs_btn_text, item.btntext);
    }
}
