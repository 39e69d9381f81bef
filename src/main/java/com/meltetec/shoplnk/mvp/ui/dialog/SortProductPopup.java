/*
 * Shows a drop-down list of sort choices. The choices are the caller's collections, or, when none
 * are given, three built-in states: all, published and unpublished, with ids 0, 1 and 2. The row
 * whose id equals mCid is marked selected. A click posts the chosen item with a sort_state flag on
 * EventBus tag "SORT_PRODUCT" and closes the popup. Closing rotates the anchor view back to 0
 * degrees.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.ui.adapter.SortProductAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 排序
 */
public class SortProductPopup extends PartShadowPopupView {
    private int mCid;
    /**
     * Set only when the built-in status list is used, so receivers can tell a status choice from a
     * collection choice.
     */
    private boolean mSortState;
    private List<CollectionModel> mCollectionList;
    /**
     * View rotated back when the popup closes.
     */
    private View mAnimateView;

    public SortProductPopup(@NonNull Context context, int cid, View animateView) {
        super(context);
        mCid = cid;
        mAnimateView = animateView;
    }

    public SortProductPopup(@NonNull Context context, int cid, List<CollectionModel> collectionList, View animateView) {
        super(context);
        mCid = cid;
        mCollectionList = collectionList;
        mAnimateView = animateView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvTypes = findViewById(R.id.rv_types);
        ArmsUtils.configRecyclerView(rvTypes, new LinearLayoutManager(getContext()));
        if (mCollectionList == null) {
            mSortState = true;
            mCollectionList = new ArrayList<>();
            mCollectionList.add(new CollectionModel(0, getContext().getString(R.string.all)));
            mCollectionList.add(new CollectionModel(1, getContext().getString(R.string.published)));
            mCollectionList.add(new CollectionModel(2, getContext().getString(R.string.unpublished)));
        }
        // This sets the flags on the objects in a list the caller may have passed in. With mCid 1
        // and the built-in list, only "published" ends up selected.
        for (CollectionModel item : mCollectionList) {
            item.selected = item.id == mCid;
        }
        SortProductAdapter adapter = new SortProductAdapter(mCollectionList);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("sort_state", mSortState);
            bundle.putParcelable("coll", (CollectionModel) adapter1.getItem(position));
            EventBus.getDefault().post(bundle, "SORT_PRODUCT");
            dismiss();
        });
        rvTypes.setAdapter(adapter);
        rvTypes.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(getContext(), R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1)));
    }

    @Override
    protected void onDismiss() {
        // Returns the anchor view to its unrotated state over 100 ms as the popup closes.
        mAnimateView.animate().setDuration(100)
                .rotation(0)
                .start();
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sort_product_popup;
    }
}
