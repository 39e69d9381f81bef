/*
 * Lists form component groups, each showing its key and a nested list of components in which only
 * the first is visible until the group is expanded. Each bind rebuilds the nested adapter over the
 * group's components, hides all but the first and resets the expand icon, so rebinding a group
 * collapses it. A tap on a nested component is passed to the registered OnSubItemClickListener
 * together with the group's key.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentWrapper;

import java.util.List;

public class FormComponentAdapter extends BaseQuickAdapter<ComponentWrapper, BaseViewHolder> {

    /**
     * Receives taps on nested components; it has to be set before any component is tapped, since
     * the tap handler calls it without a null check.
     */
    private OnSubItemClickListener mOnSubItemClickListener;

    public FormComponentAdapter(List<ComponentWrapper> data) {
        super(R.layout.recycle_item_form_component, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComponentWrapper item) {
        // The expand icon is shown only for groups of more than one component.
        holder.setText(R.id.tv_form_type, item.key)
                .setGone(R.id.iv_expand, item.components.size() > 1);

        RecyclerView rvSubItems = holder.getView(R.id.rv_subs);
        rvSubItems.setLayoutManager(new LinearLayoutManager(mContext));

        FormComponentSubAdapter componentSubAdapter = new FormComponentSubAdapter(item.components);
        // Components after the first start hidden; with 3 components, indices 1 and 2 are hidden
        // and the row shows one.
        if (item.components != null && item.components.size() > 1) {
            List<ComponentModel> components = item.components.subList(1, item.components.size());
            for (ComponentModel component : components) {
                component.hidden = true;
            }

            ImageView ivExpand = holder.getView(R.id.iv_expand);
            ivExpand.setImageResource(R.drawable.ic_expand);
            ivExpand.setOnClickListener(v -> {
                // The current state is read from the icon itself: while it still shows ic_expand
                // the group is collapsed and this tap expands it, otherwise the tap collapses it.
                if (ivExpand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(mContext, R.drawable.ic_expand).getConstantState())) {
                    ivExpand.setImageResource(R.drawable.ic_collapse);

                    List<ComponentModel> data = item.components.subList(1, item.components.size());
                    for (ComponentModel datum : data) {
                        datum.hidden = false;
                    }
                } else {
                    ivExpand.setImageResource(R.drawable.ic_expand);

                    List<ComponentModel> data = item.components.subList(1, item.components.size());
                    for (ComponentModel datum : data) {
                        datum.hidden = true;
                    }
                }
                // Only index 1 onward changes, so the refresh covers size minus one items starting
                // at index 1.
                componentSubAdapter.notifyItemRangeChanged(1, item.components.size() - 1);
            });
        }

        componentSubAdapter.setOnItemClickListener((adapter, view, position) -> {
            ComponentModel item1 = (ComponentModel) adapter.getItem(position);
            mOnSubItemClickListener.onSubItemClick( item1, item.key);
        });

        rvSubItems.setAdapter(componentSubAdapter);

        // Decorations stay on a recycled RecyclerView, so this one is added once. It gives every
        // component 10dp side margins and puts 10dp below every component except the first.
        if (rvSubItems.getItemDecorationCount() == 0) {
            rvSubItems.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.bottom = SizeUtils.dp2px(10);
                    }
                    outRect.left = SizeUtils.dp2px(10);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        mOnSubItemClickListener = onSubItemClickListener;
    }

    public interface OnSubItemClickListener {
        void onSubItemClick(ComponentModel componentModel, String formType);
    }
}
