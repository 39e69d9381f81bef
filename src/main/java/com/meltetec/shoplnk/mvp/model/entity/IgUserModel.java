/*
 * Holds a user's id, name, avatar and token fields and parcels them. Six strings are written
 * first, then expires_in as a long, and the Parcel constructor reads them in exactly that order.
 * The no-argument constructor leaves every string null and expires_in at 0.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class IgUserModel implements Parcelable {
    public String id;
    public String username;
    public String avatar;
    public String access_token;
    public String user_id;
    public String token_type;
    /**
     * A long, so it must be written with writeLong and read with readLong; using int calls would
     * misread the width and corrupt the read.
     */
    public long expires_in;

    public IgUserModel() {

    }

    /**
     * Same order as writeToParcel: id, username, avatar, access_token, user_id, token_type, then
     * expires_in.
     */
    protected IgUserModel(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.avatar = in.readString();
        this.access_token = in.readString();
        this.user_id = in.readString();
        this.token_type = in.readString();
        this.expires_in = in.readLong();
    }

    public static final Parcelable.Creator<IgUserModel> CREATOR = new Parcelable.Creator<IgUserModel>() {
        @Override
        public IgUserModel createFromParcel(Parcel source) {
            return new IgUserModel(source);
        }

        @Override
        public IgUserModel[] newArray(int size) {
            return new IgUserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.access_token);
        dest.writeString(this.user_id);
        dest.writeString(this.token_type);
        dest.writeLong(this.expires_in);
    }
}
