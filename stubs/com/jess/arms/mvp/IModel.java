// Replaces MVPArms' (com.jess.arms, not served) model contract.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
