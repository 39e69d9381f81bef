/*
 * Binds the views of a ProductImageActivity. The constructor finds each required view in the
 * source layout, stores it in the activity's fields and wires the toolbar's right-hand button to
 * the activity's click handler. unbind undoes all of this once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meltetec.shoplnk.R;

/**
 * bind view to activity
 */
public class ProductImageActivity_ViewBinding implements Unbinder {
    private ProductImageActivity target;

    /**
     * Keeps the clicked view so unbind can detach its listener after the activity's fields have
     * been cleared.
     */
    private View view7f0a0487;

    public ProductImageActivity_ViewBinding(ProductImageActivity target) {
        // With no explicit source, views are looked up from the window's decor view, which holds
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ProductImageActivity_ViewBinding(final ProductImageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
        target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        view7f0a0487 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so one tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.mProductImageTvIndicator = Utils.findRequiredViewAsType(source, R.id.product_image_tv_indicator, "field 'mProductImageTvIndicator'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductImageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarRight = null;
        target.mConvenientBanner = null;
        target.mProductImageTvIndicator = null;
        target.mRecyclerView = null;

        view7f0a0487.setOnClickListener(null);
        view7f0a0487 = null;
    }
}
