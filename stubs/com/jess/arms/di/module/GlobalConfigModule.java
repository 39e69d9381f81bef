// Replaces MVPArms' (com.jess.arms, not served) global options, set by the app's ConfigModule.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Collects the app's global network, logging, image and error options through a builder that
 * writes straight into one instance, and build() hands back that same instance rather than a new
 * module.
 */
public final class GlobalConfigModule {
    String baseUrl;
    RequestInterceptor.Level printHttpLogLevel;
    GlideImageLoaderStrategy imageLoaderStrategy;
    GlobalHttpHandler globalHttpHandler;
    ResponseErrorListener responseErrorListener;
    GsonConfiguration gsonConfiguration;
    RetrofitConfiguration retrofitConfiguration;
    OkhttpConfiguration okhttpConfiguration;
    RxCacheConfiguration rxCacheConfiguration;

    private GlobalConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final GlobalConfigModule mModule = new GlobalConfigModule();

        public Builder baseurl(String baseUrl) {
            // Stores null or an empty URL without complaint in this stub, unlike MVPArms, whose
            // baseurl throws when the URL is empty.
            mModule.baseUrl = baseUrl;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            mModule.printHttpLogLevel = level;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            mModule.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            mModule.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            mModule.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            mModule.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            mModule.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            mModule.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            mModule.rxCacheConfiguration = configuration;
            return this;
        }

        public GlobalConfigModule build() {
            return mModule;
        }
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * Returns the cache to use, or null to have the builder's result used.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
