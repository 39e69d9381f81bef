/*
 * Lists the components that reference a page, each titled by its component type, with an optional
 * clear button.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class PageRelateAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {

    private boolean mShowDisconnect;

    public PageRelateAdapter(List<ComponentModel> data, boolean showDisconnect) {
        super(R.layout.recycle_item_page_relate, data);
        mShowDisconnect = showDisconnect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        // Only codes 200, 240, 210 and 0 set a title. Other types clear tv_title.
        switch (item.type) {
            case 200:
                helper.setText(R.id.tv_title, mContext.getString(R.string.content));
                break;
            case 240:
                helper.setText(R.id.tv_title, mContext.getString(R.string.image));
                break;
            case 210: // 封面
                helper.setText(R.id.tv_title, mContext.getString(R.string.cover));
                break;
            case 0: // 选项卡
                // A type 0 entry joins the tab string and the tab's title with a hyphen; a null
                // tab leaves nothing after the hyphen.
                helper.setText(R.id.tv_title, String.format("%s-%s", mContext.getString(R.string.tab), item.tab != null ? item.tab.title : ""));
                break;
            default:
                helper.setText(R.id.tv_title, "");
                break;
        }

        // The click listener is registered even when iv_clear is gone, so the button can be tapped
        // only when mShowDisconnect makes it visible.
        helper.setGone(R.id.iv_clear, mShowDisconnect)
                .addOnClickListener(R.id.iv_clear);
    }

}
