/*
 * Shows Mailchimp lists, each row numbered and holding a nested list of its connected pages. The
 * showConnect flag passed in controls both the row's connect-or-change button and each nested
 * page's disconnect button. Disconnect taps from the nested adapter are forwarded to the
 * OnDisconnectClickListener set on this adapter.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpContent;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import java.util.List;
import java.util.Locale;

public class MailchimpQuickAdapter extends BaseQuickAdapter<MailchimpModel.ListsBean, BaseViewHolder> {

    private OnDisconnectClickListener mOnDisconnectClickListener;
    private boolean mShowConnect;

    public MailchimpQuickAdapter(List<MailchimpModel.ListsBean> data, boolean showConnect) {
        super(R.layout.recycle_item_mailchimp_list, data);
        mShowConnect = showConnect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailchimpModel.ListsBean item) {
        // Numbering is the adapter position plus one, so the first row reads "1." followed by the
        // list name.
        helper.setText(R.id.tv_list_name, String.format(Locale.getDefault(), "%d.%s", helper.getAdapterPosition() + 1, item.name))
                .setGone(R.id.tv_connect_content, mShowConnect)
                .setText(R.id.tv_connect_content, item.pages != null && item.pages.size() == 0 ? mContext.getString(R.string.connect_content) : mContext.getString(R.string.change))
                .addOnClickListener(R.id.tv_connect_content);
        RecyclerView rvContents = helper.getView(R.id.rv_contents);
        rvContents.setLayoutManager(new LinearLayoutManager(mContext));
        MailchimpContentQuickAdapter contentQuickAdapter = new MailchimpContentQuickAdapter(item.pages, mShowConnect);
        contentQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_disconnect) {
                MailchimpContent listContent = (MailchimpContent) adapter.getItem(position);
                // The listener is called without a null check, so setOnDisconnectClickListener
                // must run before any disconnect tap. It receives the page's id, linkid and
                // list_id.
                mOnDisconnectClickListener.onDisconnectClick(listContent.id, listContent.linkid, listContent.list_id);
            }
        });
        rvContents.setAdapter(contentQuickAdapter);
        // The decoration is added once per reused RecyclerView. Every nested page except the last
        // gets 15dp below it, and the first also gets 15dp above; with 3 pages, that is the top of
        // page 0 plus the bottoms of pages 0 and 1.
        if (rvContents.getItemDecorationCount() == 0) {
            rvContents.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = SizeUtils.dp2px(15);
                    }
                    if (parent.getChildAdapterPosition(view) != parent.getLayoutManager().getItemCount() - 1) {
                        outRect.bottom = SizeUtils.dp2px(15);
                    }
                }
            });
        }
    }

    public void setOnDisconnectClickListener(OnDisconnectClickListener onDisconnectClickListener) {
        mOnDisconnectClickListener = onDisconnectClickListener;
    }

    public interface OnDisconnectClickListener {
        void onDisconnectClick(int id, String linkId, String listId);
    }

}
