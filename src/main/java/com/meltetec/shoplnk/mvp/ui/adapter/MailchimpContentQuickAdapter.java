/*
 * Lists the pages linked to a Mailchimp list, each with its title, a built URL and an optional
 * disconnect button whose taps reach the item-child click listener.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpContent;

import java.util.List;

public class MailchimpContentQuickAdapter extends BaseQuickAdapter<MailchimpContent, BaseViewHolder> {

    private boolean mShowDisconnect;

    public MailchimpContentQuickAdapter(List<MailchimpContent> data, boolean showDisconnect) {
        super(R.layout.recycle_item_mailchimp_content, data);
        mShowDisconnect = showDisconnect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailchimpContent item) {
        helper.setText(R.id.tv_content_title, item.title)
                .setGone(R.id.tv_disconnect, mShowDisconnect)
                .addOnClickListener(R.id.tv_disconnect);
        TextView tvContentUrl = helper.getView(R.id.tv_content_url);
        if (item.suffix == 1) {
            tvContentUrl.setText(String.format("https://%s/%s",item.domain,item.link));
        } else {
            if (item.dnstate == 2) {
                tvContentUrl.setText(String.format("https://%s.%s/%s", item.record, item.domain, item.link));
            } else {
                tvContentUrl.setText(String.format("https://%s.%s", item.record, item.domain));
            }
        }

    }

}
