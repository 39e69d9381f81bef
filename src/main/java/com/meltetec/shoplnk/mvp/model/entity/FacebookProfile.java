/*
 * Holds a profile's email, name, picture and id, and makes it parcelable so it can be handed
 * between Android components.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookProfile implements Parcelable {

    public String email;
    public String name;
    public PictureBean picture;
    public String id;

    public FacebookProfile() {
    }

    /**
     * Reads email, name, the nested picture and id in the order writeToParcel writes them. The
     * picture is rebuilt with its own class loader, and a null picture comes back as null.
     */
    protected FacebookProfile(Parcel in) {
        email = in.readString();
        name = in.readString();
        picture = in.readParcelable(PictureBean.class.getClassLoader());
        id = in.readString();
    }

    public static final Creator<FacebookProfile> CREATOR = new Creator<FacebookProfile>() {
        @Override
        public FacebookProfile createFromParcel(Parcel in) {
            return new FacebookProfile(in);
        }

        @Override
        public FacebookProfile[] newArray(int size) {
            return new FacebookProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
        dest.writeParcelable(picture, flags);
        dest.writeString(id);
    }
}
