/*
 * Holds one social link entry (id, type, link, image, title, order, cnt) and passes it between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialModel implements Parcelable {
    public int id;
    public int type;//类型
    public String link;//地址
    public String image;//地址
    public String title;
    public int order;//排序
    public int cnt;
    public SocialModel() {
    }

    /**
     * Reads ints and strings in the same sequence writeToParcel emits. Adding or reordering a
     * field on only one side shifts every later read.
     */
    protected SocialModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        link = in.readString();
        image = in.readString();
        title=in.readString();
        order = in.readInt();
        cnt = in.readInt();
    }

    public static final Creator<SocialModel> CREATOR = new Creator<SocialModel>() {
        @Override
        public SocialModel createFromParcel(Parcel in) {
            return new SocialModel(in);
        }

        @Override
        public SocialModel[] newArray(int size) {
            return new SocialModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(type);
        parcel.writeString(link);
        parcel.writeString(image);
        parcel.writeString(title);
        parcel.writeInt(order);
        parcel.writeInt(cnt);
    }
}
