/*
 * Framework configuration module: applyOptions sets the base URL, image loader, HTTP hooks, Gson
 * rules, timeouts and cache fallback, and the inject methods each add one app, activity or
 * fragment lifecycle implementation to the list the framework passes in.
 */
package com.meltetec.shoplnk.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;
import com.meltetec.shoplnk.mvp.model.api.Api;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(com.jess.arms.http.log.RequestInterceptor.Level.NONE);
        // ArraySecurityAdapter covers the whole List hierarchy, so a List-typed field whose JSON
        // is not an array becomes empty instead of failing; serializeNulls writes null fields as
        // JSON null.
        builder
                .baseurl(Api.BASE_URL)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) ->
                        gsonBuilder.serializeNulls()
                                .registerTypeHierarchyAdapter(List.class,new ArraySecurityAdapter())
                                .enableComplexMapKeySerialization()) //支持将序列化key为object的map,默认只能序列化key为string的map
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                //设置 okhttp 超时
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Connect, read and write each get 60 seconds, so a stalled call can wait up
                    // to that long per phase.
                    okhttpBuilder
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // Lets cached data past its lifetime be served when the loader cannot supply
                    // fresh data; the lambda configures only this builder and returns no RxCache
                    // of its own.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
