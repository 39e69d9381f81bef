package com.meltetec.shoplnk.app.utils;

import android.text.TextUtils;

import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads images to Qiniu with the token and key the server handed out. The callback runs on the
 * main thread with the stored keys, which are the image values the server takes.
 */
public class QiNiuUtils {

    private QiNiuUtils() {
    }

    public interface QiNiuCallback {
        void onSuccess(String key);

        void onSuccess(List<String> keys);

        void onError(String msg);
    }

    public static void putImg(QiNiuModel qiNiuModel, String localPath, QiNiuCallback callback) {
        new UploadManager(Utils.getConfiguration()).put(localPath, qiNiuModel.key, qiNiuModel.token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        callback.onSuccess(storedKey(key, response));
                    } else {
                        callback.onError(errorOf(info));
                    }
                }, null);
    }

    /**
     * Uploads the files one after another, the i-th under the key "key_i"; stops at the first
     * failure.
     */
    public static void putImgs(QiNiuModel qiNiuModel, List<String> localPaths, QiNiuCallback callback) {
        putNext(new UploadManager(Utils.getConfiguration()), qiNiuModel, localPaths, new ArrayList<>(), callback);
    }

    private static void putNext(UploadManager uploadManager, QiNiuModel qiNiuModel, List<String> localPaths,
                                List<String> keys, QiNiuCallback callback) {
        if (keys.size() == localPaths.size()) {
            callback.onSuccess(keys);
            return;
        }
        uploadManager.put(localPaths.get(keys.size()), qiNiuModel.key + "_" + keys.size(), qiNiuModel.token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        keys.add(storedKey(key, response));
                        putNext(uploadManager, qiNiuModel, localPaths, keys, callback);
                    } else {
                        callback.onError(errorOf(info));
                    }
                }, null);
    }

    /**
     * The key in Qiniu's answer, else the one asked for.
     */
    private static String storedKey(String key, JSONObject response) {
        String stored = response == null ? null : response.optString("key", null);
        return TextUtils.isEmpty(stored) ? key : stored;
    }

    private static String errorOf(ResponseInfo info) {
        return TextUtils.isEmpty(info.error) ? "Upload failed (" + info.statusCode + ")" : info.error;
    }
}
