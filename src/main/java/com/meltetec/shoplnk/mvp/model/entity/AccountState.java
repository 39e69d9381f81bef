/*
 * Carries one integer account state that can be passed between Android components inside a Parcel.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountState implements Parcelable {

    public int state;

    public static final Creator<AccountState> CREATOR = new Creator<AccountState>() {
        @Override
        public AccountState createFromParcel(Parcel in) {
            return new AccountState(in);
        }

        @Override
        public AccountState[] newArray(int size) {
            return new AccountState[size];
        }
    };

    public AccountState() {

    }

    protected AccountState(Parcel in) {
        state = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }

    /**
     * Refills an existing instance from a Parcel. It reads the same single int as the Parcel
     * constructor, so both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        state = source.readInt();
    }
}
