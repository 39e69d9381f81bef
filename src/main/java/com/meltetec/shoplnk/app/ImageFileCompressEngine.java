/*
 * Compresses images picked in the picture selector with Luban. Each source gets a time-based file
 * name that keeps its extension and passes through a filter before compression. The outcome is
 * reported through the selector's key-value callback, keyed by the original source, with the
 * compressed file path on success or null on error.
 */
package com.meltetec.shoplnk.app;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Luban leaves files of 100 KB or less uncompressed.
        Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener(filePath -> {
                    int indexOf = filePath.lastIndexOf(".");
                    // A path with no dot at all, e.g. 'abc', gets the .jpg extension.
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }).filter(path -> {
            // A local path with an image extension passes straight away; any other path passes
            // unless its extension marks a GIF.
            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                return true;
            }
            return !PictureMimeType.isUrlHasGif(path);
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // A failure is still reported, with the source and a null path, rather than
                    // being dropped.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
