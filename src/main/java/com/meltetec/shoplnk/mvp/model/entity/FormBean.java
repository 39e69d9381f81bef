/*
 * Holds one form message record made of int and String fields and copies it through a Parcel.
 * writeToParcel, the Parcel constructor and readFromParcel all use the same eleven-field order,
 * from id to phone. Any field change must be made in all three places, or every value after the
 * change point shifts into the wrong field. There is no other logic.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FormBean implements Parcelable {

    public int id;
    public String email;
    public String username;
    public String subject;
    public String message;
    public int state;
    public String created;
    public int type;
    public String preferred;
    public String service;
    public String phone;

    public FormBean() {
    }

    /**
     * Reads the fields in the order they are written, at writeToParcel, with ints and strings
     * interleaved. Reading an int where a string was written would misalign all following fields.
     */
    protected FormBean(Parcel in) {
        this.id = in.readInt();
        this.email = in.readString();
        this.username = in.readString();
        this.subject = in.readString();
        this.message = in.readString();
        this.state = in.readInt();
        this.created = in.readString();
        this.type = in.readInt();
        this.preferred = in.readString();
        this.service = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<FormBean> CREATOR = new Parcelable.Creator<FormBean>() {
        @Override
        public FormBean createFromParcel(Parcel source) {
            return new FormBean(source);
        }

        @Override
        public FormBean[] newArray(int size) {
            return new FormBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.email);
        dest.writeString(this.username);
        dest.writeString(this.subject);
        dest.writeString(this.message);
        dest.writeInt(this.state);
        dest.writeString(this.created);
        dest.writeInt(this.type);
        dest.writeString(this.preferred);
        dest.writeString(this.service);
        dest.writeString(this.phone);
    }

    /**
     * Refills this existing instance instead of creating a new one. The parcel must be positioned
     * at the start of data produced by writeToParcel, and the order here duplicates the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.email = source.readString();
        this.username = source.readString();
        this.subject = source.readString();
        this.message = source.readString();
        this.state = source.readInt();
        this.created = source.readString();
        this.type = source.readInt();
        this.preferred = source.readString();
        this.service = source.readString();
        this.phone = source.readString();
    }
}
