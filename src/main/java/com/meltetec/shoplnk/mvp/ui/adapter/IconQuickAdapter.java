/*
 * Shows a list of icons, each loaded by Glide from Utils.getImageUrl(item.img) into iv_icon.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class IconQuickAdapter extends BaseQuickAdapter<IconModel, BaseViewHolder> {

    public IconQuickAdapter(List<IconModel> data){
        super(R.layout.recycle_item_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconModel item) {
        // MultiTransformation applies CenterCrop first and rounding second, so the 8dp corners are
        // cut from the cropped bitmap. The margin of 0 starts the rounding at the image edge. No
        // placeholder is set.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.img))
                .apply(new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))))
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
