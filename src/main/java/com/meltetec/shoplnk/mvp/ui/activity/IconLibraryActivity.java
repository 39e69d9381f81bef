/*
 * Shows a paged grid of icons that the user can pick from, grouped by category tabs that depend on
 * the icon_type extra. Pull-to-refresh loads page 1, load-more loads mPage, and a tab tap resets
 * paging and reloads that tab's sub-type. The presenter answers through onIconsLoadSuccess or
 * onIconsLoadFailed, which update the adapter, advance mPage and close the refresh layout's
 * indicators. Tapping an icon posts it on the event bus with the tag "change_icon" and closes the
 * activity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerIconLibraryComponent;
import com.meltetec.shoplnk.mvp.contract.IconLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;
import com.meltetec.shoplnk.mvp.model.entity.IconWrapper;
import com.meltetec.shoplnk.mvp.model.entity.TypeBean;
import com.meltetec.shoplnk.mvp.presenter.IconLibraryPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.IconQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.TypeQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class IconLibraryActivity extends BaseActivity<IconLibraryPresenter> implements IconLibraryContract.View {

    @BindView(R.id.srl_icons)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_types)
    RecyclerView mRvTypes;
    @BindView(R.id.rv_icons)
    RecyclerView mRecyclerView;
    private IconQuickAdapter mAdapter;
    /**
     * Next page to request; it is reset to 1 on refresh or tab change and increases by one after
     * each successful load.
     */
    private int mPage = 1;
    /**
     * Page size sent with every icon request.
     */
    private static final int PAGE_LIMIT = 28;
    /**
     * Read from the intent's icon_type extra; it is -1 when the extra is absent, which selects the
     * default tab set.
     */
    private int mIconType;
    /**
     * Id of the selected tab, sent as the sub-type of each request.
     */
    private String mIconSubType;

    /**
     * Starts at 0, which matches the first tab, the one marked selected in every branch of
     * initRecyclerView.
     */
    private int mLastSelectedPosition;//上次选中的类型的位置

    public static void start(Context context, int iconType) {
        Intent intent = new Intent(context, IconLibraryActivity.class);
        intent.putExtra("icon_type", iconType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIconLibraryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDatas must run before initRecyclerView, which reads mIconType, and the listener from
        // initEvents must be set before autoRefresh triggers the first onRefresh.
        initToolbar();
        initEvents();
        initDatas();
        initRecyclerView();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_icon_library;
    }

    private void initToolbar() {
        setTitle(R.string.icon_library);
    }

    private void initEvents() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Uses mPage as it stands, so the page asked for is the one after the last
                    // successful load.
                    mPresenter.getIconList(mIconSubType, mPage, PAGE_LIMIT, IConstants.LOAD_MORE);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.getIconList(mIconSubType, mPage, PAGE_LIMIT, IConstants.REFRESH);
                }
            }
        });

    }

    private void initDatas() {
        mIconType = getIntent().getIntExtra("icon_type", -1);
    }

    private void initRecyclerView() {
        List<TypeBean> typeBeanList = new ArrayList<>();
        // Each branch sets the starting sub-type to the id of its first, pre-selected tab; for
        // example ICON_FOR_TAB starts on "7" and shows tabs "7" and "8".
        switch (mIconType) {
            // Also covers -1 and any unknown type, showing four tabs including "0".
            default://全部 (带类型)
                mIconSubType = "1";
                typeBeanList.add(new TypeBean("1", getString(R.string.social), true));
                typeBeanList.add(new TypeBean("2", getString(R.string.online_store)));
                typeBeanList.add(new TypeBean("3", getString(R.string.music)));
                typeBeanList.add(new TypeBean("0", getString(R.string.other)));
                break;

            case IConstants.ICON_FOR_SOCIAL: //媒体图标
                mIconSubType = "1";
                typeBeanList.add(new TypeBean("1", getString(R.string.social), true));
                typeBeanList.add(new TypeBean("2", getString(R.string.online_store)));
                typeBeanList.add(new TypeBean("3", getString(R.string.music)));
                break;

            case IConstants.ICON_FOR_TAB: //按钮内左侧图标
                mIconSubType = "7";
                typeBeanList.add(new TypeBean("7", getString(R.string.general), true));
                typeBeanList.add(new TypeBean("8", getString(R.string.other)));
                break;

            case IConstants.ICON_FOR_CHANNEL://购买图标
                mIconSubType = "12s";
                typeBeanList.add(new TypeBean("12s", getString(R.string.buy_channel), true));
                break;
        }

        ArmsUtils.configRecyclerView(mRvTypes, new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRvTypes.getItemAnimator()).setSupportsChangeAnimations(false);
        TypeQuickAdapter adapter = new TypeQuickAdapter(R.layout.recycle_item_theme_type, typeBeanList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the tab that is already selected does nothing.
            if (position != mLastSelectedPosition) {
                // Re-enables load-more in case the previous tab had run out of data.
                mSmartRefreshLayout.setNoMoreData(false);
                mPage = 1;
                TypeBean typeBean = (TypeBean) adapter1.getItem(position);
                typeBean.isSelected = true;
                mIconSubType = typeBean.id;
                adapter1.notifyItemChanged(position);
                // The new tab is marked before the old one is cleared; both are notified so only
                // one tab shows as selected.
                TypeBean oldTypeBean = (TypeBean) adapter1.getItem(mLastSelectedPosition);
                oldTypeBean.isSelected = false;
                adapter1.notifyItemChanged(mLastSelectedPosition);
                mLastSelectedPosition = position;
                mPresenter.getIconList(mIconSubType, mPage, PAGE_LIMIT, IConstants.REFRESH);
            }
        });
        mRvTypes.setAdapter(adapter);

        mRvTypes.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Adds 20dp above the first tab and 20dp below every tab.
                    outRect.top = SizeUtils.dp2px(20);
                }
                outRect.bottom = SizeUtils.dp2px(20);
            }
        });


        //Grid
        final GridLayoutManager layoutManager = new GridLayoutManager(this, mRvTypes.getVisibility() == View.VISIBLE ? 3 : 4);
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mAdapter = new IconQuickAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation(2);
        // Plays the load animation every time an item appears, not only the first time.
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            EventBus.getDefault().post(adapter1.getItem(position), "change_icon");
            killMyself();
        });
        mRecyclerView.setAdapter(mAdapter);

        if (mRvTypes.getVisibility() == View.VISIBLE) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Positions 0 to 2 form the first row of the 3-column grid, so they alone get
                    // a 15dp top gap; every item gets 10dp below.
                    if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2) {
                        outRect.top = SizeUtils.dp2px(15);
                    }
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            });
        } else {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        }

    }


    @Override
    public void onIconsLoadSuccess(IconWrapper iconWrapper, int loadType) {
        List<IconModel> iconModelList = iconWrapper.icons;
        // Treats a null or empty list as empty, so size becomes 0 and the adapter still gets a
        // valid list.
        if (CollectionUtils.isEmpty(iconModelList)) {
            iconModelList = new ArrayList<>();
        }
        // Example: a refresh at page 1 that returns 28 icons leaves mPage at 2 for the next
        // load-more.
        mPage += 1;
        int size = iconModelList.size();

        mSmartRefreshLayout.finishRefresh(0);
        switch (loadType) {
            case IConstants.REFRESH:
                // A refresh replaces the whole list, load-more appends, and any other loadType
                // leaves the data unchanged.
                mAdapter.replaceData(iconModelList);
                break;

            case IConstants.LOAD_MORE:
                mAdapter.addData(iconModelList);
                break;
        }

        // An empty page marks the list as having no more data, which blocks further load-more
        // until a tab change clears it.
        if (size == 0) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void onIconsLoadFailed(String msg) {
        showMessage(msg);
        // Both indicators are closed as failed, since the failed request could have been either
        // kind; mPage is unchanged, so a retry asks for the same page.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws at once on a null intent rather than starting anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }
}
