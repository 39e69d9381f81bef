/*
 * Connects LanguageActivity's views. The toolbar's right-hand text is found once and serves both
 * as the mToolbarRight field and as the click source for onViewClicked, behind a debouncing
 * listener. The language list is stored in mRecyclerView. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    /**
     * Held so unbind can remove the click listener from the toolbar text.
     */
    private View toolbarRightView;

    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error message names both
        // when the view is absent.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
        target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_languages, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarRight = null;
        target.mRecyclerView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
