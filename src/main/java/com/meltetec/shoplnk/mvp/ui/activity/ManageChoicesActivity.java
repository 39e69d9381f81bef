/*
 * Edits a parameter's list of choice strings and its default text. The caller passes the "param",
 * "service" and "services" extras. Rows can be deleted after a confirmation, renamed in an input
 * dialog or reordered by dragging, and a footer row appends new entries. The adapter's data list
 * is the one working copy that every edit changes. Tapping the toolbar's right view returns param,
 * the default text and that list with RESULT_OK, then closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.InputDialog;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.adapter.ChoiceQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ManageChoicesActivity extends BaseActivity {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_default_text)
    BLEditText mEtDefaultText;
    @BindView(R.id.rv_choices)
    RecyclerView mRecyclerView;
    /**
     * Passed back unchanged so the caller can tell which parameter the result belongs to.
     */
    private String mParam;
    /**
     * Stays null when the intent has no extras.
     */
    private List<String> mServices;
    private ChoiceQuickAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // Extras must be read before initRecyclerView, because the adapter is built from
        // mServices.
        initDatas();
        initRecyclerView();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manage_choices;
    }


    private void initToolbar() {
        setTitle(R.string.manage_choices);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mParam = bundle.getString("param");
            mEtDefaultText.setText(bundle.getString("service"));
            mServices = bundle.getStringArrayList("services");
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChoiceQuickAdapter(mServices);
        mAdapter.addFooterView(inflateFooterView());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Holds the row's text at tap time so the edit dialog can prefill it and compare the
            // new input against it.
            AtomicReference<String> choice = new AtomicReference<>(mAdapter.getItem(position));
            int id = view.getId();
            // The row at position is removed only if the user confirms.
            if (id == R.id.iv_delete) {
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_choice), getString(R.string.delete_choice_prompt),
                                getString(R.string.cancel), getString(R.string.delete),
                                () -> mAdapter.remove(position),
                                null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            } else if (id == R.id.iv_edit) {
                InputDialog.show(this, getString(R.string.edit_choice), null, getString(R.string.save), getString(R.string.cancel))
                        .setInputText(choice.get())
                        .setOnOkButtonClickListener((baseDialog, v, inputText) -> {
                            // Empty input shows a toast and leaves the row unchanged.
                            if (TextUtils.isEmpty(inputText)) {
                                ToastUtils.showShort(R.string.choice_name_empty_hint);
                                return false;
                            }
                            // Saving the same text skips the update; for example, "Red" saved as
                            // "Red" triggers no redraw.
                            if (!TextUtils.equals(choice.get(), inputText)) {
                                mAdapter.setData(position, inputText);
                                mAdapter.notifyItemChanged(position);
                            }
                            return false;
                        });

            }
        });

        // While a row is dragged or swiped it gets elevation 30 so it draws above its neighbours;
        // clearView sets it back to 0 on release.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setTranslationZ(30f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0f);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Passing false means dragging starts from a touch on the iv_drag handle rather than from
        // a long press on the row.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration().setDividerHeight(SizeUtils.dp2px(1.0f)).setColor(ContextCompat.getColor(this, R.color.c_eeeeee)));
    }

    private View inflateFooterView() {
        // The footer is inflated with the RecyclerView's parent for layout params but is not
        // attached, because the adapter places it.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, ((ViewGroup) mRecyclerView.getParent()), false);
        ((TextView) footerView.findViewById(R.id.tv)).setText(R.string.add_choice);
        footerView.setOnClickListener(v -> InputDialog.show(this, getString(R.string.add_choice), null, getString(R.string.save), getString(R.string.cancel))
                .setOnOkButtonClickListener((baseDialog, view, inputText) -> {
                    if (TextUtils.isEmpty(inputText)) {
                        ToastUtils.showShort(R.string.choice_name_empty_hint);
                        return false;
                    }
                    // New choices go to the end of the list, and duplicates are accepted.
                    mAdapter.addData(inputText);
                    return false;
                }));
        return footerView;
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("param", mParam);
        bundle.putString("service", mEtDefaultText.getText().toString());
        // The adapter's list already includes every delete, rename, reorder and add made on this
        // screen.
        bundle.putStringArrayList("services", ((ArrayList<String>) mAdapter.getData()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
