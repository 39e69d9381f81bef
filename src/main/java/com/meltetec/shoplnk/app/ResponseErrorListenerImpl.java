/*
 * Turns an error from a network call into a short hint shown in a snackbar, after first logging
 * the throwable under the Catch-Error tag. Unknown hosts, timeouts, HTTP status errors and parse
 * errors each map to a fixed text, and anything else shows "Unknown error".
 */
package com.meltetec.shoplnk.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.meltetec.shoplnk.app.utils.Utils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, final Throwable t) {
        Timber.tag("Catch-Error").w(t);
        String hint = "Unknown error";
        // The checks run in order and the first match wins; the listed exception types do not
        // extend one another, so the order does not change the result.
        if (t instanceof UnknownHostException) {
            hint = "Network is not available";
        } else if (t instanceof SocketTimeoutException) {
            hint = "Network request timeout";
        } else if (t instanceof HttpException) {
            hint = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            hint = "Data parsing failed";
        }
        Utils.snackbarText(hint);
    }

    /**
     * 处理HTTP错误状态码
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        // Any status of 500 or above gives "Server error", e.g. 503. A code not listed, e.g. 401,
        // falls to the last branch, which shows the reason phrase from message().
        if (httpException.code() >= 500) {
            msg = "Server error";
        } else if (httpException.code() == 404) {
            msg = "Request address does not exist";
        } else if (httpException.code() == 403) {
            msg = "Request is rejected by server";
        } else if (httpException.code() == 307) {
            msg = "Request is redirected to another page";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
