/*
 * Holds one icon entry of three ints and three strings and parcels them in a fixed order: id,
 * type, subtype, then img, title, link. The only constructor is the protected Parcel one, so code
 * outside the class and package normally obtains instances through CREATOR.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class IconModel implements Parcelable {

    public int id;
    public int type;
    public int subtype;
    public String img;
    public String title;
    public String link;

    /**
     * Reads in the same order writeToParcel writes; the three ints must precede the three strings,
     * or the values would be misread.
     */
    protected IconModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        subtype = in.readInt();
        img = in.readString();
        title = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(subtype);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            return new IconModel(in);
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };
}
