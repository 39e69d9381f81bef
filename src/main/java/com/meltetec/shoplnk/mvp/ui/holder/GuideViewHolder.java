/*
 * Holds the image and title views of one guide row, found once when the holder is made so binding
 * does not search the row again.
 */
package com.meltetec.shoplnk.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltetec.shoplnk.R;

public class GuideViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivImage;
    public TextView tvTitle;

    /**
     * A field is null if the row layout lacks that id.
     */
    public GuideViewHolder(@NonNull View view) {
        super(view);
        ivImage = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
    }
}
