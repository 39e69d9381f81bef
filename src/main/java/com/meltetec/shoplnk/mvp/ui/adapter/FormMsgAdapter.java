/*
 * Binds form-submission messages to rows of a list, one FormBean per row of
 * recycle_item_message_list. For each row, convert sets the avatar letter and sender name, falling
 * back to "Subscriber" when username is empty. It turns the UTC created time into a short local
 * label and picks text color and font from item.state through getTxtColor and getTxtFont. It then
 * fills the form label and content from item.type. Finally it chooses a background drawable and
 * shadow outline from the row's position, reading getData().size() on each bind, so the rows read
 * as one grouped card.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Outline;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.ui.widget.CharAvatarView;

import java.util.List;

public class FormMsgAdapter extends BaseQuickAdapter<FormBean, BaseViewHolder> {

    public FormMsgAdapter(List<FormBean> data) {
        super(R.layout.recycle_item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormBean item) {
        // Elevation is set on every row so that the outline provider chosen at the end of convert
        // has a shadow to shape.
        ViewCompat.setElevation(helper.itemView, mContext.getResources().getDimension(R.dimen.card_elevation_4dp));
        ((CharAvatarView) helper.getView(R.id.cav_avatar)).setText(TextUtils.isEmpty(item.username) ? "Subscriber" : item.username);

        // created is parsed as UTC with a literal 'Z' pattern and reformatted as local "yyyy-MM-dd
        // HH:mm:ss". TimeUtils then parses it back into a Date for DateUtils to shorten. All four
        // text views get the same color and font, so a row is styled as a whole by its state.
        helper.setText(R.id.tv_sender, TextUtils.isEmpty(item.username) ? "Subscriber" : item.username)
                .setText(R.id.tv_created_time, DateUtils.getTimeStringAutoShort(TimeUtils.string2Date(Utils.utc2Local(item.created,"yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy-MM-dd HH:mm:ss")), false))
                .setTextColor(R.id.tv_sender, getTxtColor(item.state))
                .setTextColor(R.id.tv_form_type, getTxtColor(item.state))
                .setTextColor(R.id.tv_msg_content, getTxtColor(item.state))
                .setTextColor(R.id.tv_created_time, getTxtColor(item.state));

        ((TextView) helper.getView(R.id.tv_sender)).setTypeface(getTxtFont(item.state));
        ((TextView) helper.getView(R.id.tv_form_type)).setTypeface(getTxtFont(item.state));
        ((TextView) helper.getView(R.id.tv_msg_content)).setTypeface(getTxtFont(item.state));
        ((TextView) helper.getView(R.id.tv_created_time)).setTypeface(getTxtFont(item.state));

        // A type other than 1 to 7 clears both the label and the content text.
        switch (item.type) {
            //新邮件订阅
            case 1:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.email_subs))
                        .setText(R.id.tv_msg_content, item.email);
                break;
            case 2:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.contact_us))
                        .setText(R.id.tv_msg_content, item.message);
                break;
            //反馈表单
            case 3:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.feedback))
                        .setText(R.id.tv_msg_content, String.format("%s %s", mContext.getString(R.string.issue), item.service));
                // Types 3, 4 and 5 put a label string before item.service with one space between
                // them; for type 3 the content reads as the issue string, a space, then the
                // service.
                break;
            //求职表单
            case 4:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.job_application))
                        .setText(R.id.tv_msg_content, String.format("%s %s", mContext.getString(R.string.job), item.service));
                break;
            //报价表单
            case 5:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.price_quote))
                        .setText(R.id.tv_msg_content, String.format("%s %s", mContext.getString(R.string.service), item.service));
                break;
            // 约会
            case 6:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.appointment))
                        .setText(R.id.tv_msg_content, item.message);
                break;
            // rsvp
            case 7:
                helper.setText(R.id.tv_form_type, mContext.getString(R.string.rsvp))
                        .setText(R.id.tv_msg_content, String.format("%s %s", item.service, item.subject));
                // String.format writes a null service or subject as the text "null".
                break;
            default:
                helper.setText(R.id.tv_form_type, "")
                        .setText(R.id.tv_msg_content, "");
                break;
        }

        // The single-row check must come first because position 0 is then also the last position.
        // With three rows, position 0 gets item_top, 2 gets item_bottom and 1 gets item_middle.
        if (getData().size() == 1) {
            //only 1 item
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top_bottom));
        } else if (helper.getAdapterPosition() == 0) {
            //head item
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_top));
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            //last item
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_bottom));
        } else {
            //middle item
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_middle));
        }

        // The top or only row uses the background drawable's shape for its shadow. Every other row
        // gets a rectangle that starts card_elevation_4dp pixels below its top, so no shadow falls
        // onto the row above.
        if (getData().size() == 1 || helper.getAdapterPosition() == 0) {
            helper.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            helper.itemView.setOutlineProvider(new ViewOutlineProvider() {
               @Override
               public void getOutline(View view, Outline outline) {
                    // Keep the shadow off the top edge
                    outline.setRect(0, view.getResources().getDimensionPixelSize(R.dimen.card_elevation_4dp), view.getWidth(), view.getHeight());
               }
           });
        }

    }

    /**
     * state 1 gives c_333333 and any other state, including 0 or negative values, gives c_aaaaaa.
     */
    private int getTxtColor(int state) {
        return ContextCompat.getColor(mContext, state == 1 ? R.color.c_333333 : R.color.c_aaaaaa);
    }

    /**
     * Follows the same state rule as getTxtColor: state 1 gets maven_pro_medium and all other
     * states get maven_pro_regular.
     */
    private Typeface getTxtFont(int state) {
        return state == 1 ? ResourcesCompat.getFont(mContext, R.font.maven_pro_medium) : ResourcesCompat.getFont(mContext, R.font.maven_pro_regular);
    }

}
