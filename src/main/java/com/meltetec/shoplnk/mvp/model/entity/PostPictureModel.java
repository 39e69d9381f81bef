/*
 * Holds one post picture URL with a selection flag, parceled as the URL string and then the flag
 * as a single byte; showMore and hide are transient and not parceled, so they reset to false in a
 * rebuilt copy.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PostPictureModel implements Parcelable {
    public String image;
    public boolean selected;
    public transient boolean showMore;
    public transient boolean hide;

    public PostPictureModel(String image) {
        this.image = image;
    }

    public PostPictureModel(String image, boolean selected) {
        this.image = image;
        this.selected = selected;
    }

    protected PostPictureModel(Parcel in) {
        image = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostPictureModel> CREATOR = new Creator<PostPictureModel>() {
        @Override
        public PostPictureModel createFromParcel(Parcel in) {
            return new PostPictureModel(in);
        }

        @Override
        public PostPictureModel[] newArray(int size) {
            return new PostPictureModel[size];
        }
    };
}
