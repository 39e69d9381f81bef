package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface CoverEditContract {
    interface View extends IView {
        void onTokenGetSuccess(QiNiuModel qiNiuModel);

        void onRelateInfoRetrieveSuccess(RelateInfo component);

        void onComponentCreateOrUpdateSuccess();

        void onComponentDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<QiNiuModel>> getQiNiuToken();

        /**
         * Seven String arguments sit in a row here, so a swapped position compiles and sends the
         * wrong field.
         */
        Observable<BaseResponse> editCover(String userId, String pageId, String headerImg, String bannerTitle, String bannerText, String profileImg, String bannerImg, String imgUrl, int imgType, int bannerImgStatus, int bannerImgPos, int productImgPos);

        /**
         * The reply maps string keys to RelateInfo, while onRelateInfoRetrieveSuccess takes a
         * single RelateInfo.
         */
        Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String userId, String pageId, int componentType);

        /**
         * isUnsplash is an int flag rather than a boolean, and unsplashParam accompanies it.
         */
        Observable<BaseResponse> createOrUpdateBannerComponent(String userId, String pageId, int componentId, int componentType, int status, String title, String subtitle, String image, int iconPos, String clickLink, String fixedLink, String linkLabel, String prepText, int isUnsplash, String unsplashParam);

        /**
         * componentId comes before type here, the reverse of BioPageEditContract.deleteComponent,
         * and both are ints, so a mix-up still compiles.
         */
        Observable<BaseResponse> deleteComponent(String userId, String pageId, int componentId, int type);
    }
}
