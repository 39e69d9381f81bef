/*
 * Holds one sale channel's ids, display strings, type and state, and parcels all nine of those
 * fields in declaration order; the transient selected and isSort flags are skipped, so a rebuilt
 * copy has them false.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleChannelModel implements Parcelable {
    public int id;
    public int subid;
    public int channelid;
    public String title;
    public String image;
    public String link;
    public String icon_name;
    public int type;
    /**
     * Defaults to 1 for the no-arg constructor; the Parcel constructor and the other two
     * constructors overwrite it.
     */
    public int state = 1;

    /**
     * Sets only title, icon_name and state; the ids and type stay 0, and image and link stay null.
     */
    public SaleChannelModel(String title, String icon_name, int state) {
        this.title = title;
        this.icon_name = icon_name;
        this.state = state;
    }

    public SaleChannelModel(String title, String image, String icon_name, int state) {
        this.title = title;
        this.image = image;
        this.icon_name = icon_name;
        this.state = state;
    }

    public SaleChannelModel() {
    }

    /**
     * Reads three ints, four strings, then two ints, in the order writeToParcel writes them;
     * reordering any read shifts values between fields.
     */
    protected SaleChannelModel(Parcel in) {
        id = in.readInt();
        subid = in.readInt();
        channelid = in.readInt();
        title = in.readString();
        image = in.readString();
        link = in.readString();
        icon_name = in.readString();
        type = in.readInt();
        state = in.readInt();
    }

    public transient boolean selected;
    public transient boolean isSort;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(subid);
        dest.writeInt(channelid);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(link);
        dest.writeString(icon_name);
        dest.writeInt(type);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaleChannelModel> CREATOR = new Creator<SaleChannelModel>() {
        @Override
        public SaleChannelModel createFromParcel(Parcel in) {
            return new SaleChannelModel(in);
        }

        @Override
        public SaleChannelModel[] newArray(int size) {
            return new SaleChannelModel[size];
        }
    };
}
