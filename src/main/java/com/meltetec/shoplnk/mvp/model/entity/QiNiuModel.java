/*
 * Holds a token string and a key string, with no behavior.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class QiNiuModel {
    public String token;
    public String key;

}
