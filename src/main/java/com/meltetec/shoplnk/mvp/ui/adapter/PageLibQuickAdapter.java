/*
 * Lists the pages of a page library, each with a type name or custom title, its link, and a nested
 * flexbox list of the components that reference it. Which controls appear depends on mHideCheck
 * and on whether the page type is 1. Clear taps in the nested list are reported with the component
 * and this row's position through OnClickDisconnectListener.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import java.util.List;

public class PageLibQuickAdapter extends BaseQuickAdapter<PageModel, BaseViewHolder> {

    private OnClickDisconnectListener mOnClickDisconnectListener;
    /**
     * When true, the radio is hidden and the nested relate rows show their clear buttons, since
     * the same flag is passed to PageRelateAdapter.
     */
    private boolean mHideCheck;

    /**
     * This constructor leaves mHideCheck false and sets no listener, so radios show and the nested
     * clear buttons stay gone.
     */
    public PageLibQuickAdapter(List<PageModel> data) {
        super(R.layout.recycle_item_page_library, data);
    }

    public PageLibQuickAdapter(List<PageModel> data, boolean hideCheck, OnClickDisconnectListener onClickDisconnectListener) {
        super(R.layout.recycle_item_page_library, data);
        mHideCheck = hideCheck;
        mOnClickDisconnectListener = onClickDisconnectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageModel item) {
        // A null or empty title falls back to the name of the page type from getTypeString.
        helper.setText(R.id.tv_page_type, TextUtils.isEmpty(item.title) ? getTypeString(item.type) : item.title)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked)
                .setText(R.id.tv_link_url, item.link)
                .addOnClickListener(R.id.iv_preview, R.id.iv_edit, R.id.iv_delete);
        // The type block below sets iv_delete again, so that block decides its final visibility.
        if (mHideCheck) {
            helper.setGone(R.id.iv_selected, false);
        } else {
            helper.setGone(R.id.iv_selected, true)
                    .setGone(R.id.iv_delete, false);
        }

        // Type 1 hides the relates group, the preview and the link URL, and shows delete;
        // tv_unused appears when relates is null or empty.
        if (item.type ==1) {
            helper.setGone(R.id.group_relates, false)
                    .setGone(R.id.tv_unused, CollectionUtils.isEmpty(item.relates))
                    .setGone(R.id.tv_link_url, true)
                    .setGone(R.id.iv_delete, true)
                    .setGone(R.id.iv_preview, false);
        } else {
            helper.setGone(R.id.tv_link_url, false)
                    .setGone(R.id.iv_preview, true);
            // For other types, delete and the unused label appear only while relates is null or
            // empty; once a component references the page, the relates group shows instead.
            if (CollectionUtils.isEmpty(item.relates)) {
                helper.setGone(R.id.group_relates, false)
                        .setGone(R.id.iv_delete, true)
                        .setGone(R.id.tv_unused, true);
            } else {
                helper.setGone(R.id.group_relates, true)
                        .setGone(R.id.iv_delete, false)
                        .setGone(R.id.tv_unused, false);
            }
        }

        RecyclerView rvRelates = helper.getView(R.id.rv_relates);
        rvRelates.setLayoutManager(new FlexboxLayoutManager(mContext));
        PageRelateAdapter pageRelateAdapter = new PageRelateAdapter(item.relates, mHideCheck);
        pageRelateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_clear) {
                ComponentModel componentModel = (ComponentModel) adapter.getItem(position);
                // helper.getAdapterPosition() is read at tap time, so the reported position is the
                // row's current one.
                mOnClickDisconnectListener.onClickDisconnect(componentModel, helper.getAdapterPosition());
            }
        });
        rvRelates.setAdapter(pageRelateAdapter);
        // The decoration is added only when none exists, because the nested view is reused across
        // binds.
        if (rvRelates.getItemDecorationCount() == 0) {
            final FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(mContext);
            itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_flexbox_divider));
            rvRelates.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Codes without a case, such as 7, return an empty string, which leaves the title view blank.
     */
    private String getTypeString(int pageType) {
        String strType = "";
        switch (pageType) {
            case 1:
                strType = mContext.getString(R.string.link);
                break;
            case 2:
                strType = mContext.getString(R.string.blank);
                break;
            case 3:
                strType = mContext.getString(R.string.video);
                break;
            case 4:
                strType = mContext.getString(R.string.gallery);
                break;
            case 5:
                strType = mContext.getString(R.string.biolink);
                break;
            case 6:
                strType = mContext.getString(R.string.products);
                break;
            case 8:
                strType = mContext.getString(R.string.about);
                break;
            case 9:
                strType = mContext.getString(R.string.subscribe);
                break;
            case 10:
                strType = mContext.getString(R.string.contact);
                break;

        }
        return strType;
    }

    public interface OnClickDisconnectListener {
        void onClickDisconnect(ComponentModel componentModel, int position);
    }

}
