package com.meltetec.shoplnk.app;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.meltetec.shoplnk.mvp.model.api.Api;
import com.tencent.mmkv.MMKV;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        // 如果需要根据 HttpHeaders 的自定义 header 的 key 来判断哪些接口需要动态添加 Header
        // 则应该在app moudle 中自定义一个类继承至 Interceptor 在其 intercept 方法中实现动态添加 token 的功能
        // 然后通过 GlobalConfigModule#addInterceptor 方法将自定义的 Interceptor 添加到框架中即可
        Request.Builder builder = request.newBuilder();

        // The stored token is sent as-is, with no scheme prefix; an absent or empty token means no
        // Authorization header.
        String token = MMKV.defaultMMKV().decodeString("token");
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", token);
        }

        HttpUrl httpUrl = request.url();

        // Only requests under the base URL get os and _v; other hosts keep their query unchanged.
        if (httpUrl.url().toString().startsWith(Api.BASE_URL)) {
            HttpUrl.Builder newBuilder = httpUrl.newBuilder();
            newBuilder.addQueryParameter("os", "android");
            // addQueryParameter appends, so a URL that already has _v ends up with two values.
            newBuilder.addQueryParameter("_v", AppUtils.getAppVersionName());
            builder.url(newBuilder.build());
            httpUrl = newBuilder.build();
        }

        HttpUrl server = HttpUrl.parse(System.getProperty(IConstants.SERVER_PROPERTY, ""));
        if (server != null) {
            builder.url(httpUrl.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }

        return builder.build();
    }


    /**
     * 这里可以先客户端一步拿到每一次 Http 请求的结果, 可以解析成 json, 做一些操作,如检测 Token 是否过期
     *
     * @param httpResult 是 HTTP 中 Response body 经过解码
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }
}
