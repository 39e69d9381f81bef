/*
 * Plain account holder; not Parcelable, so it cannot go into a Parcel directly.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class MailchimpAccount {
    public String username;  // 名字

    public String email;  // 邮箱

    public String avatar; // 头像

    public String first_name;
}
