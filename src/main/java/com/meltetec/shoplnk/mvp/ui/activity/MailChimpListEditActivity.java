/*
 * Edits the Mailchimp lists handed over by MailChimpActivity. It shows the lists, opens content
 * selection for a list, disconnects a link after the user confirms and refreshes the lists on
 * request. initData creates the adapter first and then fills it from the "lists" intent extra. The
 * presenter reports back through onRefreshSuccess, which replaces the rows and posts "refresh_mc"
 * so MailChimpActivity reloads, and through onDisconnectSuccess, which starts a new query. A
 * "refresh_mc_list" event also starts a new query.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerMailChimpListEditComponent;
import com.meltetec.shoplnk.mvp.contract.MailChimpListEditContract;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;
import com.meltetec.shoplnk.mvp.presenter.MailChimpListEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.MailchimpQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MailChimpListEditActivity extends BaseActivity<MailChimpListEditPresenter> implements MailChimpListEditContract.View {

    private MailchimpQuickAdapter mAdapter;

    @BindView(R.id.rv_lists)
    RecyclerView mRecyclerView;

    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which the disconnect, refresh and event handlers call.
        DaggerMailChimpListEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecyclerView must run before initDatas, because initDatas adds rows to mAdapter,
        // which is created there.
        initToolbar();
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_list);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so initDatas only has to append the intent's rows.
        mAdapter = new MailchimpQuickAdapter(new ArrayList<>(), true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on a row's connect-content child open ChooseMailChimpContentActivity, and
            // the tapped list goes along as the "list" extra.
            if (view.getId() == R.id.tv_connect_content) {
                Intent intent = new Intent(this, ChooseMailChimpContentActivity.class);
                intent.putExtra("list", (MailchimpModel.ListsBean) adapter.getItem(position));
                launchActivity(intent);
            }
        });
        // The adapter reports the three ids of the link; the presenter disconnects it only if the
        // user confirms with OK.
        mAdapter.setOnDisconnectClickListener((id, linkId, listId) -> new XPopup.Builder(MailChimpListEditActivity.this)
                .asConfirm(getString(R.string.disconnect), getString(R.string.disconnect_prompt), getString(R.string.cancel), getString(R.string.ok), () -> {
                    mPresenter.disconnectLink(id, linkId, listId);
                }, null, false)
                .bindLayout(R.layout.layout_confirm_cancel_dialog)
                .show());
        mRecyclerView.setAdapter(mAdapter);
        // Draws a 1 dp divider between rows, added once here because the RecyclerView is set up
        // only once.
        mRecyclerView.addItemDecoration(new CommonDecoration().setDividerHeight(SizeUtils.dp2px(1))
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee)));

    }

    private void initDatas() {
        Intent intent = getIntent();
        // Reads the list that MailChimpActivity put under "lists" from its adapter data.
        List<MailchimpModel.ListsBean> listsBeans = intent.getParcelableArrayListExtra("lists");
        mAdapter.addData(listsBeans);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mail_chimp_list_edit;
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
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
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefreshSuccess(MailchimpModel mailchimpModel) {
        // A null model or null lists leaves the current rows unchanged and posts no event.
        if (mailchimpModel != null && mailchimpModel.lists != null) {
            mAdapter.replaceData(mailchimpModel.lists);
            // The empty-string payload is ignored; the tag alone makes MailChimpActivity's
            // onRefreshMcEvent query again.
            EventBus.getDefault().post("", "refresh_mc");
        }
    }

    @Override
    public void onDisconnectSuccess() {
        // After a disconnect, a new query is started to refresh this screen's data.
        mPresenter.getMailchimpInfo();
    }

    @OnClick(R.id.btn_refresh_list)
    public void onViewClicked() {
        // Asks the presenter to refresh; the new lists arrive through onRefreshSuccess.
        mPresenter.refreshList();
    }

    @Subscriber(tag = "refresh_mc_list")
    public void onRefreshListEvent(String msg) {
        mPresenter.getMailchimpInfo();
    }
}
