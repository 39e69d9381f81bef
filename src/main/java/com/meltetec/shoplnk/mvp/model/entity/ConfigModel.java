/*
 * Holds one configuration entry: a key, a parcelable value and a selected flag that are exchanged
 * with the server. It also carries transient UI fields for the selection state, the icon resource
 * and the icon text. Only key, value and selected go into a Parcel, in that order.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigModel implements Parcelable {
    public String key;
    public ValueBean value;
    public int selected;

    /**
     * These UI fields are transient and not parcelled, so after a round trip isSelected is false,
     * imgResId is 0 and icon is null.
     */
    public transient boolean isSelected;
    public transient int imgResId;
    public transient String icon;

    protected ConfigModel(Parcel in) {
        key = in.readString();
        value = in.readParcelable(ValueBean.class.getClassLoader());
        selected = in.readInt();
    }

    public ConfigModel() {

    }

    /**
     * Builds a local option from a key and a drawable resource id; value stays null until it is
     * set.
     */
    public ConfigModel(String key, int imgResId) {
        this.key = key;
        this.imgResId = imgResId;
    }

    public ConfigModel(String key) {
        this.key = key;
    }

    public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
        @Override
        public ConfigModel createFromParcel(Parcel in) {
            return new ConfigModel(in);
        }

        @Override
        public ConfigModel[] newArray(int size) {
            return new ConfigModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(value, flags);
        dest.writeInt(selected);
    }

}
