/*
 * Lists links for the user to pick from. Each row shows a one-based number, the title, the URL
 * built by Utils.getLinkUrl, and a radio image that reflects the selected flag.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;

import java.util.List;
import java.util.Locale;

public class ChooseContentQuickAdapter extends BaseQuickAdapter<LinkModel, BaseViewHolder> {

    public ChooseContentQuickAdapter( List<LinkModel> data) {
        super(R.layout.recycle_item_choose_mailchimp_content, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, LinkModel item) {
        // The number is recomputed from the adapter position on each bind, so position 0 shows
        // "1." and the number follows the row's place rather than the item.
        helper.setText(R.id.tv_no, String.format(Locale.getDefault(), "%d.", helper.getAdapterPosition() + 1))
                .setText(R.id.tv_content_title, item.title)
                .setText(R.id.tv_content_url, Utils.getLinkUrl(item))
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck);
    }
}
