// Replaces the app's MVPArms-style lazy fragment base (com.jess.arms, not served): lazyLoadData runs once, when
// the fragment is first shown to the user after initData.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mLoaded;

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @SuppressWarnings("deprecation")
    private void loadIfShown() {
        if (!mLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract void lazyLoadData();
}
