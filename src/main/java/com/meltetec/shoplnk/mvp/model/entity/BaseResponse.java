/*
 * Wraps a server reply as a status code, a message and a typed data payload. Both isSuccess and
 * getMsg branch on the code.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import com.blankj.utilcode.util.Utils;
import com.meltetec.shoplnk.R;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * 状态码等于0或200时表示请求成功。
     */
    private int code;

    /**
     * msg既可以返回错误信息,也可以返回debugMsg
     */
    private String msg;


    /**
     * 泛型类型的字段,Java中泛型的作用是约束类型，只在编译时生效
     */
    private T data;

    /**
     * 获取基础数据
     */
    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Code 300 hides the server text and returns the app's localized unknown-error string
        // instead. This needs the global application context that Utils provides.
        if (code == 300) {
            return Utils.getApp().getString(R.string.unknown_error);
        }
        return msg;
    }
    /**
     * 此方法用于建立基础数据返回成功的条件信息
     */
    public boolean isSuccess() {
        return code == 0 || 200 == code;
    }
}
