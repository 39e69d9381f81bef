/*
 * Empty account-screen contract; View and Model add no members to IView and IModel.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AccountContract {
    interface View extends IView {
        
    }

    interface Model extends IModel {

    }
}
