/*
 * Declares loading a user's domains and verifying one domain name, each an Observable of
 * BaseResponse. The domain list arrives as a Map from String keys to DomainModel lists, the same
 * type onDomainListGetSuccess takes.
 */
package com.meltetec.shoplnk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ConnectDomainContract {
    interface View extends IView {

        void onDomainListGetSuccess(Map<String, List<DomainModel>> domainList);

        void onVerifySuccess(DomainModel domain);
    }

    interface Model extends IModel {

        Observable<BaseResponse<Map<String, List<DomainModel>>>> getDomainList(String userId);

        Observable<BaseResponse<DomainModel>> verifyDomain(String userId, String domain);
    }
}
