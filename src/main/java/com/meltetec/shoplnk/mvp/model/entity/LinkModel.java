/*
 * Holds one link record with domain details and counters, and parcels it as fourteen values in a
 * fixed order. writeToParcel and the Parcel constructor must list the fields in the same order,
 * and the CREATOR calls the constructor when a Parcel is read.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkModel implements Parcelable {

    public String id;
    public String link; // 链接
    public String domain; //域名
    public String title; // 标题
    public String cover; // 封面图片
    public String desc;  // 描述
    public int suffix; // 对应domain记录的后缀
    public int domainid; // domain记录id
    public int dnstate; // domain状态
    public String record; // domain记录
    public int type; // 类型
    public String created; // 创建时间
    public int pv; // 统计
    public int part; // 标识
    /**
     * Not written to the Parcel, so an unparceled copy always starts unselected. transient also
     * keeps it out of Java serialization.
     */
    public transient boolean selected; //是否选中

    public LinkModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.link);
        dest.writeString(this.domain);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.desc);
        dest.writeInt(this.suffix);
        dest.writeInt(this.domainid);
        dest.writeInt(this.dnstate);
        dest.writeString(this.record);
        dest.writeInt(this.type);
        dest.writeString(this.created);
        dest.writeInt(this.pv);
        dest.writeInt(this.part);
    }

    /**
     * Mirrors writeToParcel: six strings, three ints, a string, an int, a string, then two ints. A
     * shift anywhere would give every later field the wrong value.
     */
    protected LinkModel(Parcel in) {
        this.id = in.readString();
        this.link = in.readString();
        this.domain = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.desc = in.readString();
        this.suffix = in.readInt();
        this.domainid = in.readInt();
        this.dnstate = in.readInt();
        this.record = in.readString();
        this.type = in.readInt();
        this.created = in.readString();
        this.pv = in.readInt();
        this.part = in.readInt();
    }

    public static final Creator<LinkModel> CREATOR = new Creator<LinkModel>() {
        @Override
        public LinkModel createFromParcel(Parcel source) {
            return new LinkModel(source);
        }

        @Override
        public LinkModel[] newArray(int size) {
            return new LinkModel[size];
        }
    };
}
