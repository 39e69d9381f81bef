// Replaces MVPArms' (com.jess.arms, not served) Dagger module: builds the app-wide objects from the global options.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public abstract class ClientModule {

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    @Singleton
    @Provides
    static Gson provideGson(Application application, GlobalConfigModule config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, builder);
        }
        return builder.create();
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static Retrofit provideRetrofit(Application application, GlobalConfigModule config, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        // Runs after the Gson converter is added, where MVPArms runs it before; Retrofit tries
        // converter factories in order and Gson's accepts every type, so a converter factory added
        // here is not used for request or response bodies in this stub.
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static RxCache provideRxCache(Application application, GlobalConfigModule config) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = config.rxCacheConfiguration == null ? null : config.rxCacheConfiguration.configRxCache(application, builder);
        return rxCache != null ? rxCache : builder.build();
    }

    @Singleton
    @Provides
    static RxErrorHandler provideRxErrorHandler(Application application, GlobalConfigModule config) {
        return new RxErrorHandler(application, config.responseErrorListener);
    }

    @Singleton
    @Provides
    static ImageLoader provideImageLoader(GlobalConfigModule config) {
        return new ImageLoader(config.imageLoaderStrategy != null ? config.imageLoaderStrategy : new GlideImageLoaderStrategy());
    }

    @Provides
    static AppManager provideAppManager() {
        return AppManager.getAppManager();
    }

    @Singleton
    @Provides
    static Cache<String, Object> provideExtras() {
        return new IntelligentCache<>();
    }
}
