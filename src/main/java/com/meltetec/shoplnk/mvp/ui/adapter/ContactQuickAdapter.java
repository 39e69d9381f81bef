/*
 * Shows received form messages with the sender name, the subject and a short creation time, and
 * styles each row by its state. State 1 gets dark color and medium font, and any other value gets
 * light gray and regular font. Both private helpers key on the same value, so color and font
 * always change together.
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

public class ContactQuickAdapter extends BaseQuickAdapter<FormBean, BaseViewHolder> {
    public ContactQuickAdapter( List<FormBean> data) {
        super(R.layout.recycle_item_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormBean item) {
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_subject, String.format("%s:%s", mContext.getString(R.string.subject), item.subject))
                .setText(R.id.tv_created_time, DateUtils.getTimeStringAutoShort(TimeUtils.string2Date(Utils.utc2Local(item.created, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss")), false))
                .setTextColor(R.id.tv_name, getTxtColor(item.state))
                .setTextColor(R.id.tv_subject, getTxtColor(item.state))
                .setTextColor(R.id.tv_created_time, getTxtColor(item.state));

        ((TextView) helper.getView(R.id.tv_name)).setTypeface(getTxtFont(item.state));
        ((TextView) helper.getView(R.id.tv_subject)).setTypeface(getTxtFont(item.state));
        ((TextView) helper.getView(R.id.tv_created_time)).setTypeface(getTxtFont(item.state));
    }

    private int getTxtColor(int state) {
        int colorId;
        if (state == 1) {
            colorId = R.color.c_333333;
        } else {
            colorId = R.color.c_aaaaaa;
        }
        return ContextCompat.getColor(mContext, colorId);
    }

    private Typeface getTxtFont(int state) {
        if (state == 1) {
            return ResourcesCompat.getFont(mContext, R.font.maven_pro_medium);
        } else {
            return ResourcesCompat.getFont(mContext, R.font.maven_pro_regular);
        }
    }

}
