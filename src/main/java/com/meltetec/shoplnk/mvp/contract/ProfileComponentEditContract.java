/*
 * Edits a profile component on a page. A QiNiuModel token can be fetched, one call creates or
 * updates the component with its text and an image String, and another call deletes it. The
 * create, update and delete responses carry no data, so their callbacks take no arguments.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

public interface ProfileComponentEditContract {

    interface View extends IView {
        void onQiNiuTokenGetSuccess(QiNiuModel model);

        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * One call both creates and updates. subtype, title, desc and image are all Strings.
         */
        Observable<BaseResponse> createOrUpdateProfileComponent(String uid, String linkId, int pageId, int profileComponentId,
                                                                int type, String subtype, String title, String desc, String image);

        Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int profileComponentId);
    }
}
