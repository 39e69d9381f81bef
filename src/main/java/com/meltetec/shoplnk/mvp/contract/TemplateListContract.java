package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;
import com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * Same signatures as TemplateContract, but a separate type.
 */
public interface TemplateListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * loadType arrives with the page so the view can tell a refresh from a load-more.
         */
        void onLoadSuccess(List<TemplateBean> templates, int loadType);

        void onLoadFailed(String msg, int loadType);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Needs no linkId, only the uid and paging values.
         */
        Observable<BaseResponse<ThemesWrapper>> getTemplateList(String uid, int pageIndex, int part);

    }
}
