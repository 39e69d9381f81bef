/*
 * Wraps one picture record whose data holds height, width, a silhouette flag and a URL, and passes
 * it through a Parcel. The outer writeToParcel hands the record to writeParcelable, and reading
 * uses DataBean's class loader, so a null data stays null.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    public DataBean data;

    public PictureBean() {

    }

    protected PictureBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        public int height;
        public int width;
        public boolean is_silhouette;
        public String url;

        public DataBean() {

        }

        /**
         * Reads height, flag, url, then width. This follows the Parcel order rather than the
         * declaration order, and it must stay in step with writeToParcel.
         */
        protected DataBean(Parcel in) {
            height = in.readInt();
            // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            is_silhouette = in.readByte() != 0;
            url = in.readString();
            width = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeByte((byte) (is_silhouette ? 1 : 0));
            dest.writeString(url);
            dest.writeInt(width);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
