// Replaces MVPArms' (com.jess.arms, not served) presenter contract.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
