/*
 * Both nested interfaces declare no methods, so they add nothing to IModel or IView.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FbManageContract {
    interface Model extends IModel {
    }

    interface View extends IView {

    }
}
