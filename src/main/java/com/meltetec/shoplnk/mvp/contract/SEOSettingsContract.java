/*
 * Updates a link's SEO title and description in one call, keyed by uid and linkId. The response
 * carries no data, matching onUpdateSuccess, which takes none.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SEOSettingsContract {

    interface View extends IView {
        void onUpdateSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse> updateSeo(String uid, String linkId, String title, String desc);
    }
}
