/*
 * Describes a collection with its id, title, image, description and item count, and makes it
 * parcelable so it can pass between Android components. Only these five fields are parcelled. The
 * selected and existed flags are transient UI state, so they are lost when the object is
 * parcelled.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionModel implements Parcelable {
    public int id;
    public String title;
    public String image;
    public String desc;
    public int count;
    public transient boolean selected;     // 是否选中状态
    public transient boolean existed;

    /**
     * Builds a minimal entry with only an id and a title; image and desc stay null and count stays
     * 0.
     */
    public CollectionModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public CollectionModel() {
    }

    /**
     * Reads an int, three strings and an int, in the same order writeToParcel writes them.
     */
    protected CollectionModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        desc = in.readString();
        count = in.readInt();
    }

    public static final Creator<CollectionModel> CREATOR = new Creator<CollectionModel>() {
        @Override
        public CollectionModel createFromParcel(Parcel in) {
            return new CollectionModel(in);
        }

        @Override
        public CollectionModel[] newArray(int size) {
            return new CollectionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(desc);
        dest.writeInt(count);
    }

    /**
     * Overwrites this instance from a Parcel in the same order writeToParcel uses. The transient
     * flags keep whatever values they already had.
     */
    public void readFromParcel(Parcel source) {

        id = source.readInt();
        title = source.readString();
        image = source.readString();
        desc = source.readString();
        count = source.readInt();
    }
}
