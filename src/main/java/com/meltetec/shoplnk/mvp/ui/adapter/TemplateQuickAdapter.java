/*
 * Binds template cards, each with a pro flag, a label marking the default or current template, and
 * a thumbnail loaded through Glide. The thumbnail fades in and falls back to plain gray if loading
 * fails.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;

import java.util.List;

public class TemplateQuickAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder> {

    public TemplateQuickAdapter(List<TemplateBean> data) {
        super(R.layout.recycle_item_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TemplateBean item) {
        // setGone shows a view when its flag is true and hides it as GONE otherwise. A template
        // with id 1 is labelled default even when it is also current.
        helper.setGone(R.id.iv_pro_flag, item.fee == 1)
                .setGone(R.id.tv_label, item.id == 1 || item.current)
                .setText(R.id.tv_label, item.id == 1 ? R.string._default : R.string.current);

        Glide.with(mContext).load(Utils.getTemplateThumbnail(item.image))
                .error(new ColorDrawable(Color.GRAY))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.iv_template_snapshot)));
    }
}
