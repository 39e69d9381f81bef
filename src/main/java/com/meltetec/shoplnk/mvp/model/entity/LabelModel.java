/*
 * Holds a label's ids, name, color and cnt and parcels them as int, int, string, string, int. The
 * three public constructors set only name and color (one also sets selected), leaving id, labelid
 * and cnt at 0. selected is transient and is not parcelled, so it resets to false after a round
 * trip.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LabelModel implements Parcelable {
    public int id;
    public int labelid;
    public String name;
    public String color;
    public int cnt;
    public transient boolean selected;

    public LabelModel(String name, String color) {
        this.name = name;
        this.color = color;
    }

    /**
     * Leaves name null, so code reading name must allow for that.
     */
    public LabelModel(String color) {
        this.color = color;
    }

    public LabelModel(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    /**
     * Reads in writeToParcel's order; id and labelid are both ints, so swapping them would go
     * unnoticed at runtime.
     */
    protected LabelModel(Parcel in) {
        id = in.readInt();
        labelid = in.readInt();
        name = in.readString();
        color = in.readString();
        cnt = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(labelid);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeInt(cnt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelModel> CREATOR = new Creator<LabelModel>() {
        @Override
        public LabelModel createFromParcel(Parcel in) {
            return new LabelModel(in);
        }

        @Override
        public LabelModel[] newArray(int size) {
            return new LabelModel[size];
        }
    };
}
