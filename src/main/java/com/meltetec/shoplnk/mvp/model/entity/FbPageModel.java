/*
 * Holds a page's picture, id, name and access token, and moves it between Android components as a
 * Parcel.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FbPageModel implements Parcelable {


    public PictureBean picture;
    public String id;
    public String name;
    public String access_token;
    /**
     * A UI selection flag. Being transient, it is skipped by Gson and not parcelled, so it resets
     * to false after unparcelling.
     */
    public transient boolean selected;

    public FbPageModel() {
    }

    /**
     * Reads the nested picture first and then three strings, in the same order writeToParcel
     * writes them.
     */
    protected FbPageModel(Parcel in) {
        picture = in.readParcelable(PictureBean.class.getClassLoader());
        id = in.readString();
        name = in.readString();
        access_token = in.readString();
    }

    public static final Creator<FbPageModel> CREATOR = new Creator<FbPageModel>() {
        @Override
        public FbPageModel createFromParcel(Parcel in) {
            return new FbPageModel(in);
        }

        @Override
        public FbPageModel[] newArray(int size) {
            return new FbPageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(picture, flags);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(access_token);
    }
}
