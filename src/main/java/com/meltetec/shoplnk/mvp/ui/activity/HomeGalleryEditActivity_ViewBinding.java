/*
 * Finds HomeGalleryEditActivity's four views under a root view and sends clicks on the toolbar
 * action and the delete button to its onViewClicked(View). Each clickable view is kept in a field
 * so unbind can remove its listener. unbind clears the activity's fields and fails if it is called
 * twice.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class HomeGalleryEditActivity_ViewBinding implements Unbinder {

    private HomeGalleryEditActivity target;

    private View toolbarRightView;
    private View btnDeleteView;

    @UiThread
    public HomeGalleryEditActivity_ViewBinding(HomeGalleryEditActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeGalleryEditActivity_ViewBinding(final HomeGalleryEditActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and serves as both the field and the click target; the
        // description string names both in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
        target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        toolbarRightView = view;
        // Passing the clicked view lets onViewClicked tell the toolbar action from the delete
        // button by id; debouncing drops quick repeat taps, so one burst of taps triggers the save
        // or the delete dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPageLabel = Utils.findRequiredViewAsType(source, R.id.tv_page_label, "field 'mTvPageLabel'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeGalleryEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarRight = null;
        target.mTvPageLabel = null;
        target.mRecyclerView = null;
        target.mBtnDelete = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
