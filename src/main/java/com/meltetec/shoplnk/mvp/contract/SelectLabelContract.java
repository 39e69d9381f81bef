/*
 * Loads the user's labels and edits a product's label. getLabels returns a map of label lists
 * while onLabelListLoadSuccess takes a plain list. editProductLabel takes a single labelId per
 * call.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SelectLabelContract {

    interface View extends IView {
        void onLabelListLoadSuccess(List<LabelModel> labels);

        void onProductLabelUpdateSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Map<String, List<LabelModel>>>> getLabels(String uid);

        Observable<BaseResponse> editProductLabel(String uid, int productId, int labelId);
    }
}
