/*
 * Screen for listing, adding, recoloring and deleting labels, with a presenter that reports
 * results back through the ManageLabelContract.View callbacks. On start it sets up the list
 * adapter, reads an optional "labelid" extra, tints the color swatch and asks the presenter for
 * all labels, which are appended in onLabelListLoadSuccess. One color popup serves two paths:
 * tapping a row sets isEdit and mSelectedPos, so a chosen color is sent to editLabel for that row.
 * Tapping the form container clears isEdit, so the chosen color only updates mSelectedColor for
 * the next add. Add, edit and delete results come back through the success callbacks, which patch
 * the adapter in place rather than reloading the list.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerManageLabelComponent;
import com.meltetec.shoplnk.mvp.contract.ManageLabelContract;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;
import com.meltetec.shoplnk.mvp.presenter.ManageLabelPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.LabelColorQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.ManageLabelQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ManageLabelActivity extends BaseActivity<ManageLabelPresenter> implements ManageLabelContract.View {

    @BindView(R.id.et_label_name)
    EditText mEtLabelName;
    @BindView(R.id.label_color)
    TextView mTvLabelColor;
    @BindView(R.id.rv_labels)
    RecyclerView mRecyclerView;

    private LoadingDialog mLoadingDialog;
    private ManageLabelQuickAdapter mAdapter;
    private QMUIPopup mLabelColorPopup;
    /**
     * Id from the "labelid" extra, and zero when the extra is absent; deleting the label with this
     * id posts an "edit_product_label" event.
     */
    private int mLabelId;
    /**
     * Chooses what a color pick does: true after a row tap recolors that label, and false after
     * the form container tap sets the color for a new label.
     */
    private boolean isEdit;
    /**
     * Adapter position of the row last tapped for recoloring; it is read when the color is picked
     * and again when the edit succeeds.
     */
    private int mSelectedPos;
    /**
     * Color for the next new label; it starts as the third palette entry, so the swatch and the
     * add request agree before any pick.
     */
    private String mSelectedColor = "#5291FF";
    /**
     * Palette shown in the popup, one grid cell per entry in this order; with six entries and six
     * grid columns they fill one row.
     */
    private List<String> colors = Arrays.asList(
            "#F65569",
            "#8A73C9",
            "#5291FF",
            "#FB9240",
            "#72A737",
            "#90949C"
    );

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerManageLabelComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_manage_label;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views and the adapter are set up before loadNet, so the adapter exists when the label
        // list arrives.
        initToolbar();
        initRecyclerview();
        initDatas();
        loadNet();
    }

    private void initToolbar(){
        setTitle(R.string.manage_labels);
    }

    private void initRecyclerview(){
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ManageLabelQuickAdapter(new ArrayList<>());
        // Row child taps: the delete icon asks for confirmation and shows the label's cnt, and the
        // row container opens the color popup in edit mode.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LabelModel item = (LabelModel) adapter.getItem(position);
            switch (view.getId()){
                case R.id.iv_delete://删除标签
                    // Deletion starts only from the confirm button, and the row is removed later
                    // in onLabelDeleteSuccess, not here.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asConfirm(getString(R.string.delete_label), getString(R.string.delete_label_prompt, item.cnt),
                                    getString(R.string.cancel),
                                    getString(R.string.delete),
                                    () -> mPresenter.deleteLabel(item.id), null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                case R.id.ll_container://编辑标签
                    // Both fields must be set before the popup opens, because its click listener
                    // reads them when a color is chosen.
                    isEdit = true;
                    mSelectedPos = position;
                    initLabelColorPopupIfNeed(view);
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Draws a 1 dp divider in c_eeeeee between label rows.
        CommonDecoration itemDecoration = new CommonDecoration()
                .setDividerHeight(SizeUtils.dp2px(1))
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    private void initLabelColorPopupIfNeed(View anchor){
        // The popup and its palette grid are built once, on first use, and reused for both row and
        // form anchors; only the anchor changes per call.
        if (mLabelColorPopup == null){
            // Fixed 215 by 50 dp window that holds the one-row, six-column color grid below.
            mLabelColorPopup = QMUIPopups.popup(this, SizeUtils.dp2px(215), SizeUtils.dp2px(50));
            mLabelColorPopup.animStyle(3);
            mLabelColorPopup.offsetYIfBottom(-SizeUtils.dp2px(10));
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_label_color, null);
            RecyclerView rvColors = popupView.findViewById(R.id.rv_colors);
            rvColors.setLayoutManager(new GridLayoutManager(this, 6));
            // Each palette color is wrapped in a LabelModel through its color constructor so the
            // color adapter can bind it.
            List<LabelModel> list = new ArrayList<>();
            for (String color : colors) {
                list.add(new LabelModel(color));
            }
            LabelColorQuickAdapter adapter = new LabelColorQuickAdapter(list);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The popup is dismissed first, so a pick closes it whichever branch follows.
                mLabelColorPopup.dismiss();
                LabelModel item = (LabelModel) adapter1.getItem(position);
                if (isEdit){//修改标签颜色
                    // In edit mode the row's id and name are kept and only the color changes; the
                    // last argument is false here and true on the add path.
                    LabelModel labelModel = mAdapter.getItem(mSelectedPos);
                    mPresenter.editLabel(labelModel.id, labelModel.name, item.color, false);
                }else{
                    // Outside edit mode the pick is only stored and shown on the swatch; nothing
                    // is sent until the add button is pressed.
                    mSelectedColor = item.color;
                    ((GradientDrawable) mTvLabelColor.getBackground()).setColor(Color.parseColor(mSelectedColor));
                }

            });
            rvColors.setAdapter(adapter);
            mLabelColorPopup.view(popupView);
        }
        mLabelColorPopup.show(anchor);
    }

    private void initDatas(){
        Intent extras = getIntent();
        // Without the extra, mLabelId stays 0.
        if (extras.hasExtra("labelid")){
            mLabelId = extras.getIntExtra("labelid", 0);
        }
        ((GradientDrawable) mTvLabelColor.getBackground()).setColor(Color.parseColor(mSelectedColor));
    }


    private void loadNet(){
        mPresenter.getLabels();
    }

    @OnClick({R.id.ll_container, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The form's container reuses the same popup in add mode, so isEdit is cleared before
            // it opens.
            case R.id.ll_container:
                isEdit = false;
                initLabelColorPopupIfNeed(view);
                break;
            case R.id.btn_add://添加标签
                // An empty name stops here with a toast and sends no request.
                if (TextUtils.isEmpty(mEtLabelName.getText())){
                    ToastUtils.showShort(R.string.label_name_empty_hint);
                    return;
                }
                KeyboardUtils.hideSoftInput(mEtLabelName);
                // Id 0 with a final true is the add request; the name and color are read at click
                // time.
                mPresenter.editLabel(0, mEtLabelName.getText().toString(), mSelectedColor, true);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and it is not shown while the activity is
        // finishing.
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()){
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers a hide that comes before any show created the dialog.
        if (mLoadingDialog != null){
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
    public void killMyself() {
        finish();
    }

    @Override
    public void onLabelListLoadSuccess(List<LabelModel> labels) {
        // Loaded labels are appended after whatever rows the adapter already holds.
        mAdapter.addData(labels);
    }

    @Override
    public void onLabelDeleteSuccess(int id) {
        // The row is found by the label's id, as rows may have moved since the tap.
        for (LabelModel label : mAdapter.getData()) {
            if (label.id == id) {
                mAdapter.remove(mAdapter.getData().indexOf(label));
                break;
            }
        }
        // When the deleted label is the one passed in as "labelid", a bundle with showLabel set to
        // false is posted on the EventBus under the "edit_product_label" tag.
        if (id == mLabelId){
            Bundle bundle = new Bundle();
            bundle.putBoolean("showLabel", false);
            EventBus.getDefault().post(bundle, "edit_product_label");
        }
    }

    @Override
    public void onLabelAddSuccess(LabelModel item) {
        // The name field is cleared only on success, so a failed add keeps the typed name.
        mEtLabelName.getText().clear();
        mAdapter.addData(item);
    }

    @Override
    public void onLabelEditSuccess(LabelModel item) {
        // Replaces the row at mSelectedPos, the position recorded when that row was tapped, with
        // the label returned by the presenter.
        mAdapter.setData(mSelectedPos, item);
    }
}
