/*
 * Draws a palette of color swatches in a caller-supplied layout that holds a CircleImageView with
 * id civ_color. An entry with an image resource shows that image. Otherwise the swatch is the
 * circle's background color: the selected entry gets an overlay image, and an unselected white
 * swatch gets a light border so it stays visible.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.ui.widget.ColorModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 颜色
 */
public class ColorQuickAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public ColorQuickAdapter( int layoutResId, List<ColorModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, ColorModel item) {
        CircleImageView civColor = helper.getView(R.id.civ_color);
        if (item.imgResId != 0) {
            helper.setImageResource(R.id.civ_color, item.imgResId);
        } else {
            if (item.selected) {
                // Utils.isColor guards Color.parseColor, which throws on a string it cannot parse.
                // When the check fails, the circle keeps its previous background.
                if (Utils.isColor(item.color)) {
                    civColor.setCircleBackgroundColor(Color.parseColor(item.color));
                }
                // Only the exact lowercase "#ffffff" matches, so "#FFFFFF" takes the non-white
                // paths.
                if ("#ffffff".equals(item.color)) {
                    civColor.setImageResource(R.drawable.white_circle_press);
                } else {
                    civColor.setImageResource(R.drawable.circle);
                }
            } else {
                if ("#ffffff".equals(item.color)) {
                    civColor.setBorderColor(ContextCompat.getColor(mContext, R.color.c_dddddd));
                    civColor.setBorderWidth(SizeUtils.dp2px(1));
                    // A color value of 0 is fully transparent, so only the 1dp border outlines the
                    // white swatch.
                    civColor.setCircleBackgroundColor(0);
                } else {
                    // The border width is reset on this path because views are recycled, and a
                    // previously white row would otherwise keep its border.
                    civColor.setBorderWidth(0);
                    if (Utils.isColor(item.color)) {
                        civColor.setCircleBackgroundColor(Color.parseColor(item.color));
                    }
                }
                civColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
