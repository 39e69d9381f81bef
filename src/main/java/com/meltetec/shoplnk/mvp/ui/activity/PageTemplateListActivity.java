/*
 * Shows page templates as two linked lists: one of template categories and one of the styles in
 * the selected category. initData sets up both RecyclerViews and a loading status view, then asks
 * the presenter for template data. The success callback parses a JSON array of
 * PageTemplateWrapper, builds one title-only ComponentModel per category, marks the first as
 * selected and shows that category's templates. Tapping a category swaps in the templates from
 * mTemplates at the same index. Tapping a style opens either SelectCollectionActivity or
 * PageDetailActivity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPageTemplateListComponent;
import com.meltetec.shoplnk.mvp.contract.PageTemplateListContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageTemplateWrapper;
import com.meltetec.shoplnk.mvp.presenter.PageTemplateListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ComponentStyleAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.ComponentTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageTemplateListActivity extends BaseActivity<PageTemplateListPresenter> implements PageTemplateListContract.View {

    @BindView(R.id.rv_types)
    RecyclerView                 mTypesRv;
    @BindView(R.id.rv_styles)
    RecyclerView                 mStylesRv;
    @BindView(R.id.status_view)
    MultipleStatusView           mStatusView;
    private ComponentTypeAdapter mTypeAdapter;
    private ComponentStyleAdapter mStyleAdapter;
    /**
     * The parsed response. Its indices line up with the category adapter's positions, which the
     * category click handler relies on.
     */
    private List<PageTemplateWrapper> mTemplates;
    /**
     * The position of the highlighted category. It starts at 0, which matches the item marked as
     * selected when data arrives.
     */
    private int mLastSelectedTypePos;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPageTemplateListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_template_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initStatusView();
        sendRequest();
    }

    private void initViews() {
        initToolbar();
        initTypeRv();
        initStyleRv();
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry shows the loading state again and repeats the same request.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            sendRequest();
        });
    }

    private void sendRequest() {
        // Passes the current time in whole hours since the epoch, so the value changes once per
        // hour. For example, 7,200,000 ms becomes 7,200 s, which becomes 2.
        mPresenter.getTemplateData(System.currentTimeMillis() / 1000 / 3600);
    }

    private void initToolbar() {
        setTitle(R.string.page_template);
    }

    private void initTypeRv() {
        ((DefaultItemAnimator) mTypesRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mTypesRv.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new ComponentTypeAdapter(new ArrayList<>());
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the category that is already selected does nothing.
            if (position != mLastSelectedTypePos) {
                ((ComponentModel) adapter.getItem(position)).selected = true;
                adapter.notifyItemChanged(position);
                ((ComponentModel) adapter.getItem(mLastSelectedTypePos)).selected = false;
                adapter.notifyItemChanged(mLastSelectedTypePos);
                mLastSelectedTypePos = position;

                // replaceData swaps the style list for the tapped category's templates, found by
                // the shared index.
                mStyleAdapter.replaceData(mTemplates.get(position).template);
            }
        });
        mTypesRv.setAdapter(mTypeAdapter);
        mTypesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a 20dp top inset, which leaves a gap above the list
                // rather than between rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
            }
        });
    }

    private void initStyleRv() {
        mStylesRv.setLayoutManager(new LinearLayoutManager(this));
        mStyleAdapter = new ComponentStyleAdapter(new ArrayList<>());
        mStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ComponentModel componentModel = (ComponentModel) adapter.getItem(position);
            // Type 3 goes to SelectCollectionActivity with its subtype and title. Every other type
            // opens PageDetailActivity with the whole model under "template_data".
            if (componentModel.type == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_PAGE_TYPE", componentModel.type);
                bundle.putString("subtype", componentModel.subtype);
                bundle.putString("title", componentModel.title);
                SelectCollectionActivity.start(this, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_PAGE_TYPE", componentModel.type);
                bundle.putString("title", componentModel.title);
                bundle.putParcelable("template_data", componentModel);
                PageDetailActivity.start(this, bundle);
            }
        });
        mStylesRv.setAdapter(mStyleAdapter);
        mStylesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Same first-row-only inset as the category list, but 15dp.
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // checkNotNull throws on a null intent before anything is launched.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onTemplateDataRetrieveSuccess(String data) {
        // The content view is shown even when the parsed list is null or empty; in that case
        // neither list gets new items.
        mStatusView.showContent();
        mTemplates = GsonUtils.fromJson(data, new TypeToken<List<PageTemplateWrapper>>() {}.getType());
        if (!CollectionUtils.isEmpty(mTemplates)) {
            List<ComponentModel> types = new ArrayList<>();
            for (PageTemplateWrapper t : mTemplates) {
                ComponentModel componentModel = new ComponentModel();
                componentModel.title = t.title;
                types.add(componentModel);
            }
            // types has one entry per template and the list was checked as non-empty, so index 0
            // exists here.
            types.get(0).selected = true;

            // addData appends to whatever the adapters already hold rather than replacing it.
            mTypeAdapter.addData(types);
            mStyleAdapter.addData(mTemplates.get(0).template);
        }
    }
}
