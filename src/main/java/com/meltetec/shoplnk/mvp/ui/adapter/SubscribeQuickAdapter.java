/*
 * Binds each FormBean submission to a row of name, email and creation time. The time is converted
 * from a UTC timestamp to a local "yyyy-MM-dd HH:mm:ss" string, parsed back into a Date and
 * formatted by DateUtils.getTimeStringAutoShort. item.state sets the look of all three texts:
 * state 1 gets the dark color and medium font, and any other state gets the light gray color and
 * regular font.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;

import java.util.List;

public class SubscribeQuickAdapter extends BaseQuickAdapter<FormBean, BaseViewHolder> {

    public SubscribeQuickAdapter(List<FormBean> data) {
        super(R.layout.recycle_item_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FormBean item) {
        // The output pattern passed to utc2Local has to match the pattern TimeUtils.string2Date
        // parses when no pattern is given, or the parse yields no date.
        holder.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_email, item.email)
                .setText(R.id.tv_created_time, DateUtils.getTimeStringAutoShort(TimeUtils.string2Date(Utils.utc2Local(item.created, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss")), false))
                .setTextColor(R.id.tv_name, getTxtColor(item.state))
                .setTextColor(R.id.tv_created_time, getTxtColor(item.state))
                .setTextColor(R.id.tv_email, getTxtColor(item.state));

        ((TextView) holder.getView(R.id.tv_name)).setTypeface(getTxtFont(item.state));
        ((TextView) holder.getView(R.id.tv_email)).setTypeface(getTxtFont(item.state));
        ((TextView) holder.getView(R.id.tv_created_time)).setTypeface(getTxtFont(item.state));
    }

    private int getTxtColor(int state) {
        return ContextCompat.getColor(mContext, state == 1 ? R.color.c_333333 : R.color.c_aaaaaa);
    }

    private Typeface getTxtFont(int state) {
        return state == 1 ? ResourcesCompat.getFont(mContext, R.font.maven_pro_medium) : ResourcesCompat.getFont(mContext, R.font.maven_pro_regular);
    }
}
