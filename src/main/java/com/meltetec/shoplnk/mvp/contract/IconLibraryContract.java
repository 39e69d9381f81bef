package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IconWrapper;

import io.reactivex.Observable;

/**
 * Paged, searchable icon list.
 */
public interface IconLibraryContract {
    interface Model extends IModel {
        /**
         * page and pageSize are both sent, so the page size is chosen by the caller.
         */
        Observable<BaseResponse<IconWrapper>> getIconList(String userId, String type, int page, int pageSize);
    }

    interface View extends IView {
        /**
         * loadType arrives with the result, so one callback serves refresh and load-more.
         */
        void onIconsLoadSuccess(IconWrapper iconList, int loadType);

        void onIconsLoadFailed(String message);
    }
}
