// Replaces RxErrorHandler's (me.jessyan.rxerrorhandler, not served) listener that the app implements.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
