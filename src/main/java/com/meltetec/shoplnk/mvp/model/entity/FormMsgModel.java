/*
 * Extends FormModel with message fields and a LinkModel source, and parcels the inherited fields
 * first and its own after them. The Parcel constructor calls super(in) before reading, and
 * writeToParcel calls super first, so both sides stay aligned. The selected flag inherited from
 * FormModel is still transient and not parcelled.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FormMsgModel extends FormModel {

    public String email;
    public String phone;
    public String username;
    public String subject;
    public String message;
    public int state;
    public String updated;
    public String created;
    public String preferred;
    public String service;
    public LinkModel source;

    public FormMsgModel() {
    }

    protected FormMsgModel(Parcel in) {
        // Must come first: it consumes the FormModel fields and leaves the parcel positioned at
        // email.
        super(in);
        this.email = in.readString();
        this.phone = in.readString();
        this.username = in.readString();
        this.subject = in.readString();
        this.message = in.readString();
        this.state = in.readInt();
        this.updated = in.readString();
        this.created = in.readString();
        this.preferred = in.readString();
        this.service = in.readString();
        // The class loader lets the parcel find LinkModel's CREATOR; a null source comes back as
        // null.
        this.source = in.readParcelable(LinkModel.class.getClassLoader());
    }

    /**
     * A separate CREATOR is needed; FormModel.CREATOR would build a plain FormModel and stop
     * reading after the base fields.
     */
    public static final Parcelable.Creator<FormMsgModel> CREATOR = new Parcelable.Creator<FormMsgModel>() {
        @Override
        public FormMsgModel createFromParcel(Parcel source) {
            return new FormMsgModel(source);
        }

        @Override
        public FormMsgModel[] newArray(int size) {
            return new FormMsgModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.subject);
        dest.writeString(this.message);
        dest.writeInt(this.state);
        dest.writeString(this.updated);
        dest.writeString(this.created);
        dest.writeString(this.preferred);
        dest.writeString(this.service);
        dest.writeParcelable(this.source, flags);
    }
}
