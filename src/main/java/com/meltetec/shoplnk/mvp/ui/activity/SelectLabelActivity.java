/*
 * Lets the user pick one label for a product from a list the presenter loads, with a "Not display"
 * entry added at index 0. On each resume the presenter fetches labels and calls
 * onLabelListLoadSuccess. That method refills the adapter and selects the item whose id matches
 * the label id from the launching intent. Item clicks move the single selection, which
 * mLastSelectedPos tracks. The toolbar action either posts the choice over EventBus and finishes,
 * when no product id was given, or asks the presenter to save it; on success the same event is
 * posted and the screen finishes.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSelectLabelComponent;
import com.meltetec.shoplnk.mvp.contract.SelectLabelContract;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;
import com.meltetec.shoplnk.mvp.presenter.SelectLabelPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SelectLabelQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectLabelActivity extends BaseActivity<SelectLabelPresenter> implements SelectLabelContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_labels)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_manage_label)
    ConstraintLayout mClManageLabel;
    private SelectLabelQuickAdapter mAdapter;
    /**
     * Product id and current label id, read from the intent extras "id" and "labelid". Both stay 0
     * when there are no extras. A product id of 0 makes the toolbar action return the choice by
     * event instead of saving it.
     */
    private int mLabelId, mProdId;
    /**
     * Adapter index of the one selected item. It starts at 0 and is set again on every load, and
     * index 0 is the "Not display" entry whenever the list is non-empty.
     */
    private int mLastSelectedPos;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectLabelComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar and intent values are set before the adapter exists; the labels themselves
        // arrive later, after onResume.
        initToolbar();
        initDatas();
        initRecyclerview();
    }

    private void initToolbar() {
        setTitle(R.string.select_label);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProdId = extras.getInt("id");
            mLabelId = extras.getInt("labelid");
        }
    }

    private void initRecyclerview() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts empty and is filled by onLabelListLoadSuccess.
        mAdapter = new SelectLabelQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the row that is already selected does nothing. Otherwise the new row is
            // marked, the old one is cleared and both are rebound, so one item stays selected.
            // Example: with index 2 selected, a click on 1 sets item 1 true, item 2 false, and
            // stores 1.
            if (position != mLastSelectedPos) {
                ((LabelModel) adapter.getItem(position)).selected = true;
                adapter.notifyItemChanged(position);
                ((LabelModel) adapter.getItem(mLastSelectedPos)).selected = false;
                adapter.notifyItemChanged(mLastSelectedPos);
                mLastSelectedPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1)));
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Showing is skipped while the activity is finishing, so no dialog attaches to a window
        // that is closing.
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_label;
    }

    @OnClick({R.id.cl_manage_label, R.id.toolbar_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_right) {
            // Empty data means the load found no labels, because the "Not display" entry is only
            // added to a non-empty list.
            if (CollectionUtils.isEmpty(mAdapter.getData())) {
                ToastUtils.showShort("Please add a label first");
            } else {
                // A product id of 0 means none was passed. The choice goes back to the caller as
                // an event and the screen closes at once, with no save.
                if (mProdId == 0) {
                    Bundle bundle = new Bundle();
                    //if select not display label, post 'Not display' label
                    if (mAdapter.getItem(0).selected) {
                        bundle.putBoolean("showLabel", false);
                        EventBus.getDefault().post(bundle, "edit_product_label");
                    } else {
                        bundle.putBoolean("showLabel", true);
                        bundle.putParcelable("label", mAdapter.getItem(mLastSelectedPos));
                        EventBus.getDefault().post(bundle, "edit_product_label");
                    }
                    killMyself();
                } else {
                    // Saves through the presenter; the events and the finish happen in
                    // onProductLabelUpdateSuccess. When "Not display" is selected, this passes
                    // that entry's id.
                    mPresenter.editProductLabel(mProdId, mAdapter.getItem(mLastSelectedPos).id);
                }
            }
        } else if (view.getId() == R.id.cl_manage_label) {
            Intent intent = new Intent(this, ManageLabelActivity.class);
            // The current label id is passed only when a real label, not the index-0 entry, is
            // selected.
            if (!mAdapter.getItem(0).selected && mAdapter.getItem(mLastSelectedPos) != null) {
                intent.putExtra("labelid", mAdapter.getItem(mLastSelectedPos).id);
            }
            launchActivity(intent);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from ManageLabelActivity.
        // Each reload selects by the intent's label id, not by the last click.
        mPresenter.getLabels();
    }

    @Override
    public void onLabelListLoadSuccess(List<LabelModel> labels) {
        // A null result is treated as an empty list, so the empty branch runs.
        if (labels == null) labels = new ArrayList<>();
        mAdapter.replaceData(labels);
        if (!CollectionUtils.isEmpty(mAdapter.getData())) {
            mClManageLabel.setVisibility(View.VISIBLE);
            //insert 'Not display' label
            mAdapter.addData(0, new LabelModel(getString(R.string.not_display_label),"#FFFFFF"));
            // Searches from index 0 for the first id equal to mLabelId. Example: labels A (id 5)
            // and B (id 7) become [Not display, A, B]; with mLabelId 7, index 2 is selected and
            // stored.
            boolean isSelected = false;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).id == mLabelId) {
                    mAdapter.getItem(i).selected = true;
                    mAdapter.notifyItemChanged(i);
                    mLastSelectedPos = i;
                    isSelected = true;
                    break;
                }
            }
            // When nothing matches, for example mLabelId 9 in that example, the selection falls
            // back to index 0.
            if (!isSelected) {
                mLastSelectedPos = 0;
                //if no label matches the current one, select 'Not display'
                mAdapter.getItem(mLastSelectedPos).selected = true;
                mAdapter.notifyItemChanged(mLastSelectedPos);
            }
        } else {
            // With no labels the adapter shows the inflated empty view, and the bottom manage
            // button is hidden because that layout has its own.
            mAdapter.setEmptyView(inflateEmptyView());
            mClManageLabel.setVisibility(View.GONE);
        }
    }

    /**
     * inflate the empty view
     */
    private View inflateEmptyView() {
        // Passing the list's parent supplies layout params, while attachToRoot false leaves the
        // adding of the view to the adapter.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_label_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        View clManageLabel = emptyView.findViewById(R.id.cl_manage_label);
        // The empty layout has its own manage button, which the view binding does not cover, so it
        // is wired here. Data is empty in this state, so the size check skips the labelid extra.
        clManageLabel.setOnClickListener((v) -> {
            Intent intent = new Intent(this, ManageLabelActivity.class);
            if (mAdapter.getData().size() != 0 && mAdapter.getItem(mLastSelectedPos) != null) {
                intent.putExtra("labelid", mAdapter.getItem(mLastSelectedPos).id);
            }
            launchActivity(intent);
        });
        //display example
        RadioGroup rgExample = emptyView.findViewById(R.id.rg_example);
        View flLabelContainer = emptyView.findViewById(R.id.fl_label_container);
        // Tapping the example label checks rb_new. Choosing rb_not_display hides the sample label,
        // and any other option shows it.
        flLabelContainer.setOnClickListener((v) -> {
            rgExample.check(R.id.rb_new);
        });
        View exampleView = emptyView.findViewById(R.id.tv_example_label);
        rgExample.setOnCheckedChangeListener((o, id) -> {
            if (id == R.id.rb_not_display) {
                exampleView.setVisibility(View.GONE);
            } else {
                exampleView.setVisibility(View.VISIBLE);
            }
        });
        return emptyView;
    }

    @Override
    public void onProductLabelUpdateSuccess() {
        // Tells listeners the product changed, then sends the label result with the product id so
        // receivers can match it to their product.
        EventBus.getDefault().post("", "product_updated");
        Bundle bundle = new Bundle();
        //if select not display label, post 'Not display' label
        if (mAdapter.getItem(0).selected) {
            bundle.putBoolean("showLabel", false);
            bundle.putInt("id", mProdId);
            EventBus.getDefault().post(bundle, "edit_product_label");
        } else {
            bundle.putBoolean("showLabel", true);
            bundle.putInt("id", mProdId);
            bundle.putParcelable("label", mAdapter.getItem(mLastSelectedPos));
            EventBus.getDefault().post(bundle, "edit_product_label");
        }
        killMyself();
    }
}
