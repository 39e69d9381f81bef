/*
 * Describes one form item (type ids, title, text, image, path) plus an optional CtxBean of display
 * and field settings, and parcels both. FormModel's writer and reader share one order, with ctx
 * nested through writeParcelable and readParcelable so it may be null. CtxBean has a Parcel
 * constructor and a readFromParcel that read the same sixteen fields its writer produces.
 * FormMsgModel extends this class and appends its own fields after these, so this order is also
 * the leading part of every FormMsgModel parcel. selected is transient and is not parcelled.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FormModel implements Parcelable {

    public String typeName;
    public int id;
    public int type;
    public int subtype;
    public String image;
    public String title;
    public String text;
    public CtxBean ctx;
    public String path;

    /**
     * UI selection state only: it is not written to the parcel and resets to false after a round
     * trip.
     */
    public transient boolean selected;

    @Keep
    public static class CtxBean implements Parcelable {
        public String title;
        public String email;
        public String btn_text;
        public String thanks_text;
        public String fullname;
        public String message;
        public String phone;
        public String service;
        public String date;
        public String time;
        public String color;
        /**
         * The one int among CtxBean's strings; it is written with writeInt and read with readInt
         * in the same slot, and a type mismatch here would misalign the later fields.
         */
        public int radius;
        public String font;
        public String subject;
        public String colorDefault;
        /**
         * Written with writeStringList and read with createStringArrayList; a null list
         * round-trips as null, and a non-null one comes back as a new ArrayList.
         */
        public List<String> services;

        public CtxBean() {
        }

        /**
         * Order must mirror writeToParcel exactly: fifteen scalar fields, radius in twelfth place,
         * then services last.
         */
        protected CtxBean(Parcel in) {
            this.title = in.readString();
            this.email = in.readString();
            this.btn_text = in.readString();
            this.thanks_text = in.readString();
            this.fullname = in.readString();
            this.message = in.readString();
            this.phone = in.readString();
            this.service = in.readString();
            this.date = in.readString();
            this.time = in.readString();
            this.color = in.readString();
            this.radius = in.readInt();
            this.font = in.readString();
            this.subject = in.readString();
            this.colorDefault = in.readString();
            this.services = in.createStringArrayList();
        }

        public static final Parcelable.Creator<CtxBean> CREATOR = new Parcelable.Creator<CtxBean>() {
            @Override
            public CtxBean createFromParcel(Parcel source) {
                return new CtxBean(source);
            }

            @Override
            public CtxBean[] newArray(int size) {
                return new CtxBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.email);
            dest.writeString(this.btn_text);
            dest.writeString(this.thanks_text);
            dest.writeString(this.fullname);
            dest.writeString(this.message);
            dest.writeString(this.phone);
            dest.writeString(this.service);
            dest.writeString(this.date);
            dest.writeString(this.time);
            dest.writeString(this.color);
            dest.writeInt(this.radius);
            dest.writeString(this.font);
            dest.writeString(this.subject);
            dest.writeString(this.colorDefault);
            dest.writeStringList(this.services);
        }

        /**
         * Refills an existing CtxBean with the same reads as the Parcel constructor; both must be
         * kept in step with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.title = source.readString();
            this.email = source.readString();
            this.btn_text = source.readString();
            this.thanks_text = source.readString();
            this.fullname = source.readString();
            this.message = source.readString();
            this.phone = source.readString();
            this.service = source.readString();
            this.date = source.readString();
            this.time = source.readString();
            this.color = source.readString();
            this.radius = source.readInt();
            this.font = source.readString();
            this.subject = source.readString();
            this.colorDefault = source.readString();
            this.services = source.createStringArrayList();
        }
    }

    public FormModel() {

    }

    /**
     * Sets only typeName and subtype; id and type stay 0, and image, title, text, ctx and path
     * stay null until assigned.
     */
    public FormModel(String typeName, int subtype) {
        this.typeName = typeName;
        this.subtype = subtype;
    }

    /**
     * Protected so FormMsgModel can call it through super(in) and continue reading from where this
     * constructor stops.
     */
    protected FormModel(Parcel in) {
        this.typeName = in.readString();
        this.id = in.readInt();
        this.type = in.readInt();
        this.subtype = in.readInt();
        this.image = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        // The class loader lets the parcel locate CtxBean's CREATOR for the nested object.
        this.ctx = in.readParcelable(CtxBean.class.getClassLoader());
        this.path = in.readString();
    }

    public static final Parcelable.Creator<FormModel> CREATOR = new Parcelable.Creator<FormModel>() {
        @Override
        public FormModel createFromParcel(Parcel source) {
            return new FormModel(source);
        }

        @Override
        public FormModel[] newArray(int size) {
            return new FormModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FormMsgModel calls this first and writes its own fields after, so changing this order also
     * changes the subclass's parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.subtype);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeParcelable(this.ctx, flags);
        dest.writeString(this.path);
    }
}
