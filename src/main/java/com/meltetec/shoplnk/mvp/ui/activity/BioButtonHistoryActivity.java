/*
 * Shows a paged list of past buttons and lets the user pick some to add back or delete one.
 * initData reads the link, page and component ids from the launch extras. It then wires
 * pull-to-refresh and load-more to the presenter through a shared page counter and starts a
 * refresh. Presenter callbacks replace or append rows, remove a deleted row by its id, and end
 * paging when a page comes back short. The toolbar action posts the selected rows as JSON with the
 * stored ids, or closes the screen when none are selected.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerBioButtonHistoryComponent;
import com.meltetec.shoplnk.mvp.contract.BioButtonHistoryContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.BioButtonHistoryPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ButtonHistoryAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 按钮历史
 */
public class BioButtonHistoryActivity extends BaseActivity<BioButtonHistoryPresenter> implements BioButtonHistoryContract.View {

    @BindView(R.id.rv_buttons)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    private ButtonHistoryAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * Current 1-based page. Refresh sets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again, so it names the last page asked for.
     */
    private int mPage = 1;

    /**
     * The bundle should carry "link_id", "page_id" and "BUNDLE_COMPONENT_ID", which initDatas
     * reads back.
     */
    public static void start(Context context, Bundle params) {
        Intent intent = new Intent(context, BioButtonHistoryActivity.class);
        intent.putExtras(params);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBioButtonHistoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(BioButtonHistoryActivity.this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bio_button_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The ids, the refresh listener and the adapter must all be in place before autoRefresh,
        // because the refresh callback calls loadNet and the list callbacks write into mAdapter.
        initToolbar();
        initDatas();
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setTitle(R.string.history);
        // onButtonListGetSuccess hides this action again when the list ends up with no rows.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private String mLinkId;
    private int mPageId;
    private int mCid;
    private int mFrom;
    /**
     * Without extras the ids stay at null and 0. They are only sent when buttons are added.
     */
    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this load fails, onButtonListGetFailed rolls the page back so the next
                // load-more asks for the same page.
                mPage++;
                loadNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and its result replaces the adapter data instead of
                // being appended.
                mPage = 1;
                loadNet(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ButtonHistoryAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only flips the row's selected flag and redraws that row. Nothing is sent until
            // the toolbar action.
            ContentModel contentModel = (ContentModel) adapter.getItem(position);
            contentModel.selected = !contentModel.selected;
            adapter.notifyItemChanged(position);
        });
        // A child click asks for confirmation before deleting. The button's id comes back on
        // success to find its current row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel contentModel = (ContentModel) adapter.getItem(position);
            new XPopup
                    .Builder(this)
                    .asConfirm(
                            getString(R.string.delete_button),
                            getString(R.string.delete_button_prompt),
                            () -> {
                                // Runs only when the user confirms; cancelling leaves the list as
                                // it is.
                                mPresenter.deleteButton(contentModel.id);
                            })
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.delete))
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets 15dp left, right and bottom, and only position 0 also gets 15dp on
                // top. Neighbouring rows are therefore 15dp apart, from the upper row's bottom
                // inset alone, rather than 30dp.
                outRect.bottom = SizeUtils.dp2px(15);
                outRect.left = SizeUtils.dp2px(15);
                outRect.right = SizeUtils.dp2px(15);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    private void loadNet(int type) {
        // The type (REFRESH or LOAD_MORE) comes back in the success or failure callback, which
        // uses it to replace or append rows and to close the matching spinner.
        mPresenter.getButtonList(mPage, type);
    }

    /**
     * 添加选中的按钮，未选中时直接关闭
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Selection is read from the flags on the adapter's current rows, across every page loaded
        // so far.
        List<ContentModel> result = new ArrayList<>();
        List<ContentModel> contentModels = mAdapter.getData();
        for (ContentModel model : contentModels) {
            if (model.selected) {
                result.add(model);
            }
        }

        // With nothing selected, the screen closes without any request.
        if (result.size() == 0) {
            killMyself();
        } else {
            JSONObject param = new JSONObject();
            JSONArray buttonArray = new JSONArray();
            try {
                for (ContentModel model : result) {
                    // Each selected row becomes one object with these seven fields, and all of
                    // them go under "buttons". For example, two selected rows give
                    // {"buttons":[{...},{...}]}.
                    JSONObject button = new JSONObject();
                    button.put("id", model.id);
                    button.put("link", model.link);
                    button.put("link_type", model.link_type);
                    button.put("title", model.title);
                    button.put("image", model.image);
                    button.put("type", model.type);
                    button.put("text", model.text);
                    buttonArray.put(button);
                }
                param.put("buttons", buttonArray);
                RequestBody requestBody = Utils.createRequestBody(param.toString());
                if (mPresenter != null) {
                    mPresenter.addButtons(mLinkId, mPageId, mCid, requestBody);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not shown while the activity is finishing,
        // so no window opens on a closing screen.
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
    public void onButtonDeleteSuccess(int buttonId) {
        // The row is found by button id, not by the clicked position, and removed at its current
        // index. The break stops after the first match, so at most one row is removed.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == buttonId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
    }

    @Override
    public void onButtonListGetSuccess(List<ContentModel> buttons, int type) {
        // A null result counts as empty, so a refresh clears the rows and the size checks below
        // still run.
        if (buttons == null) {
            buttons = new ArrayList<>();
        }
        switch (type) {
            case IConstants.REFRESH:
                mAdapter.replaceData(buttons);
                mRefreshLayout.finishRefresh(true);
                break;
            case IConstants.LOAD_MORE:
                mAdapter.addData(buttons);
                mRefreshLayout.finishLoadMore(true);
                break;
        }

        // This checks the total row count, not the page just received. A load-more returning
        // nothing after earlier rows keeps the list and the action.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(inflateEmptyView());
            mToolbarRight.setVisibility(View.GONE);
        }

        // A page with fewer than 12 items is taken as the last one. For example, a load-more
        // returning 5 rows turns off further loading, and so does an empty refresh.
        if (buttons.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView() {
        return LayoutInflater
                .from(this)
                .inflate(R.layout.layout_button_history_empty_view,
                        (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void onButtonListGetFailed(String message, int type) {
        showMessage(message);
        // A failed refresh keeps the existing rows. A failed load-more steps the page counter back
        // so a retry requests the same page.
        if (type == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mPage--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window is not left attached to a
        // finished activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
        super.onDestroy();
    }
}
