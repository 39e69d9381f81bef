/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance rebuilt through CREATOR is just a new empty object and consumes no
 * bytes.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class InsModel implements Parcelable {

    public InsModel() {
    }

    protected InsModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsModel> CREATOR = new Creator<InsModel>() {
        @Override
        public InsModel createFromParcel(Parcel in) {
            return new InsModel(in);
        }

        @Override
        public InsModel[] newArray(int size) {
            return new InsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
