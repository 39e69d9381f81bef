/*
 * Fills FbManageModel's package-private mGson and mApplication fields on an instance that already
 * exists. injectMembers takes one value from each provider and passes it to the static setters.
 * The factory also calls those setters directly right after construction, so both paths assign the
 * fields in the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbManageModel_MembersInjector implements MembersInjector<FbManageModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FbManageModel_MembersInjector(Provider<Gson> mGsonProvider,
                                         Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FbManageModel> create(Provider<Gson> mGsonProvider,
                                                        Provider<Application> mApplicationProvider) {
        return new FbManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FbManageModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Plain field assignment: a null argument is stored as null, and a second call replaces the
     * earlier value.
     */
    public static void injectMGson(FbManageModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FbManageModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
