package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Label listing, editing and deletion.
 */
public interface ManageLabelContract {
    interface Model extends IModel {
        /**
         * The view receives a plain list, so the caller takes it out of this map.
         */
        Observable<BaseResponse<Map<String,List<LabelModel>>>> getLabels(String uid);
        /**
         * Edits the label given by id, setting its title and colour.
         */
        Observable<BaseResponse<LabelModel>> editLabel(String uid, int id, String title, String colour);
        /**
         * Deletes by label id.
         */
        Observable<BaseResponse> deleteLabel(String uid, int id);
    }

    interface View extends IView {
        void onLabelListLoadSuccess(List<LabelModel> labelList);
        void onLabelEditSuccess(LabelModel element);
        /**
         * The deleted label's id comes back, so the view can find and remove its row.
         */
        void onLabelDeleteSuccess(int labelId);

        /**
         * The model has no separate add call; editLabel is the only call returning a LabelModel.
         */
        void onLabelAddSuccess(LabelModel element);
    }
}
