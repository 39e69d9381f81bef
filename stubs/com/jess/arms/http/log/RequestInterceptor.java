// Replaces MVPArms' (com.jess.arms, not served) OkHttp interceptor: passes each call through the app's
// GlobalHttpHandler and logs it at the chosen level.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        this.mLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler == null ? chain.request() : mHandler.onHttpRequestBefore(chain, chain.request());
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        String body = bodyText(response);
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%d %s\n%s", response.code(), request.url(), body);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(body, chain, response);
    }

    /**
     * The decoded body of a text, JSON or XML response, read without consuming it; null for
     * other content such as images.
     */
    private static String bodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (type == null || !("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml"))) {
            return null;
        }
        return response.peekBody(Long.MAX_VALUE).string();
    }
}
