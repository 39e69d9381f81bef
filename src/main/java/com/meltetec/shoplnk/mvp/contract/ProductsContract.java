/*
 * Both View and Model are empty and add nothing beyond IView and IModel.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ProductsContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
