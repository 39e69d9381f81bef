package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Menu screen contract; each view callback matches one Model call below.
 */
public interface ShopMenuContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onMenuAddSuccess(ComponentModel component);

        /**
         * Only the id comes back, so the view must find and drop the matching item itself.
         */
        void onMenuDeleteSuccess(int menuId);

        void onLinkDetailGetSuccess(LinkDetailModel linkDetail);

        /**
         * finishAfter is not an argument of orderMenu, so the presenter supplies its value.
         */
        void onMenuOrderSuccess(boolean finishAfter);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> deleteMenu(String uid, String linkId, int menuId);

        /**
         * imageType is a boxed Integer and may be null, unlike the int arguments beside it.
         */
        Observable<BaseResponse<ComponentModel>> addMenu(String uid, String linkId, int menuId, String title, String image, Integer imageType, int type);

        /**
         * The new order goes as a RequestBody that the caller builds and serializes.
         */
        Observable<BaseResponse> orderMenu(String uid, String linkId, RequestBody params);

        Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId);
    }
}
