/*
 * Carries a user's profile fields, token, expiry time and numeric flags, plus a nested UserBio and
 * an AccountState, as one Parcelable. The parcel constructor, writeToParcel and readFromParcel all
 * walk the same field sequence, ending with bio and check as nested Parcelables. Any field added
 * must therefore go into all three at the same position. readFromParcel fills an existing instance
 * instead of creating a new one.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    public String uid;
    public String email;
    public String avatar;
    public String username;
    public String desc;
    public String token;
    /**
     * exp is kept as a long and parcelled with writeLong and readLong, and pt and bt share this
     * long layout. Switching any of them to int on one side would misalign every later read.
     */
    public long exp;//过期时间
    public String link;//个人用户主页地址
    public int pro;
    public long pt;
    public String domain;
    public int pg;
    public long bt;
    public int pwd;
    public int type;
    public int push;
    public int logoshow;
    public UserBio bio;
    public AccountState check;

    public UserModel() {
    }

    protected UserModel(Parcel in) {
        uid = in.readString();
        email = in.readString();
        avatar = in.readString();
        username = in.readString();
        desc = in.readString();
        token = in.readString();
        exp = in.readLong();
        link = in.readString();
        pro = in.readInt();
        pt = in.readLong();
        domain = in.readString();
        pg = in.readInt();
        bt = in.readLong();
        pwd = in.readInt();
        type = in.readInt();
        push = in.readInt();
        logoshow = in.readInt();
        // bio and check are read with their own class loaders so the nested Parcelable types
        // resolve. A bio or check that was null when written reads back as null.
        bio = in.readParcelable(UserBio.class.getClassLoader());
        check = in.readParcelable(AccountState.class.getClassLoader());
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uid);
        parcel.writeString(email);
        parcel.writeString(avatar);
        parcel.writeString(username);
        parcel.writeString(desc);
        parcel.writeString(token);
        parcel.writeLong(exp);
        parcel.writeString(link);
        parcel.writeInt(pro);
        parcel.writeLong(pt);
        parcel.writeString(domain);
        parcel.writeInt(pg);
        parcel.writeLong(bt);
        parcel.writeInt(pwd);
        parcel.writeInt(type);
        parcel.writeInt(push);
        parcel.writeInt(logoshow);
        parcel.writeParcelable(bio, i);
        parcel.writeParcelable(check, i);
    }

    /**
     * Overwrites every field of this existing object from the parcel, in the same order as the
     * parcel constructor. The parcel must therefore be positioned at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        uid = parcel.readString();
        email = parcel.readString();
        avatar = parcel.readString();
        username = parcel.readString();
        desc = parcel.readString();
        token = parcel.readString();
        exp = parcel.readLong();
        link = parcel.readString();
        pro = parcel.readInt();
        pt = parcel.readLong();
        domain = parcel.readString();
        pg = parcel.readInt();
        bt = parcel.readLong();
        pwd = parcel.readInt();
        type = parcel.readInt();
        push = parcel.readInt();
        logoshow = parcel.readInt();
        bio = parcel.readParcelable(UserBio.class.getClassLoader());
        check = parcel.readParcelable(AccountState.class.getClassLoader());
    }

    /**
     * Holds a language code, a currency and its symbol, plus logoshow, pwd and push ints. These
     * ints share names with UserModel's own fields but are stored and parcelled separately.
     */
    public static class UserBio implements Parcelable {
        public String langcode;
        public String currency;
        public String cy_sym;
        public int logoshow;
        public int pwd;
        public int push;

        public UserBio() {

        }

        /**
         * Reads the three strings and then the three ints, the same order that writeToParcel uses.
         */
        protected UserBio(Parcel in) {
            langcode = in.readString();
            currency = in.readString();
            cy_sym = in.readString();
            logoshow = in.readInt();
            pwd = in.readInt();
            push = in.readInt();
        }

        public static final Creator<UserBio> CREATOR = new Creator<UserBio>() {
            @Override
            public UserBio createFromParcel(Parcel in) {
                return new UserBio(in);
            }

            @Override
            public UserBio[] newArray(int size) {
                return new UserBio[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(langcode);
            parcel.writeString(currency);
            parcel.writeString(cy_sym);
            parcel.writeInt(logoshow);
            parcel.writeInt(pwd);
            parcel.writeInt(push);
        }
    }
}
