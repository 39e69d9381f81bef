/*
 * Lists component types as labels. The selected label uses the accent color and medium font, and
 * the others use dark gray and regular. Entries without a componentType show their own title, and
 * entries with one show a localized name chosen from the type key.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

/**
 * 所有组件
 */
public class ComponentTypeAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {

    public ComponentTypeAdapter( List<ComponentModel> data) {
        super(R.layout.recycle_item_component_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        // Color and typeface are set for both states on every bind, so recycled rows do not keep
        // the selected look.
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setTextColor(item.selected ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.c_333333));
        tvType.setTypeface(item.selected ? ResourcesCompat.getFont(mContext, R.font.maven_pro_medium) : ResourcesCompat.getFont(mContext, R.font.maven_pro_regular));

        // TextUtils.isEmpty also catches null, so the switch below never receives a null string,
        // which would throw.
        if (TextUtils.isEmpty(item.componentType)) {
            tvType.setText(item.title);
        } else {
            String text;
            // Keys match exactly and are case-sensitive. For example, "product" maps to the plural
            // products string, while an unknown key or a differently cased one such as "Text" gets
            // the other label.
            switch (item.componentType) {
                case "text":
                    text = mContext.getString(R.string.text);
                    break;
                case "image":
                    text = mContext.getString(R.string.image);
                    break;
                case "slide":
                    text = mContext.getString(R.string.slideshow);
                    break;
                case "video":
                    text = mContext.getString(R.string.video);
                    break;
                case "profile":
                    text = mContext.getString(R.string.profile);
                    break;
                case "cover":
                    text = mContext.getString(R.string.cover);
                    break;
                case "button":
                    text = mContext.getString(R.string.button);
                    break;
                case "social":
                    text = mContext.getString(R.string.social);
                    break;
                case "product":
                    text = mContext.getString(R.string.products);
                    break;
                case "gallery":
                    text = mContext.getString(R.string.gallery);
                    break;
                case "form":
                    text = mContext.getString(R.string.form);
                    break;
                default:
                    text = mContext.getString(R.string.other);
            }
            tvType.setText(text);
        }
    }
}
