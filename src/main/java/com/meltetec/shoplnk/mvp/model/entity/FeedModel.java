/*
 * Holds one feed post, together with its nested child items and a list of pictures, and carries it
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * ChildrenBean and DataBean repeat this pattern one and two levels down. The two transient flags
 * are never parcelled, so an instance rebuilt from a parcel starts with both false. Adding,
 * removing or reordering a field means changing the writer and the reader together.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FeedModel implements Parcelable {

    public String id;
    public String username;
    public String media_url;
    public String media_type;
    public String thumbnail_url;
    public String caption;
    public String permalink;
    /**
     * Written with writeParcelable, so a null value is recorded as null and comes back as null
     * from readParcelable.
     */
    public ChildrenBean children;
    public String timestamp;
    public List<PostPictureModel> pictures;

    /**
     * Transient: neither this flag nor selected is part of the parcel, so a copy passed through an
     * Intent or Bundle loses them.
     */
    public transient boolean added;
    public transient boolean selected;

    @Keep
    public static class ChildrenBean implements Parcelable {

        public List<DataBean> data;

        @Keep
        public static class DataBean implements Parcelable {

            public String media_url;
            public String media_type;
            public String id;
            public String thumbnail_url;

            public DataBean() {
            }

            /**
             * Reads the four strings in exactly the order writeToParcel writes them; swapping two
             * lines would silently exchange their values.
             */
            protected DataBean(Parcel in) {
                media_url = in.readString();
                media_type = in.readString();
                id = in.readString();
                thumbnail_url = in.readString();
            }

            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.media_url);
                dest.writeString(this.media_type);
                dest.writeString(this.id);
                dest.writeString(this.thumbnail_url);
            }
        }

        public ChildrenBean() {
        }

        protected ChildrenBean(Parcel in) {
            // readList appends to an existing list, so a fresh list must be created first. A null
            // data written by writeList comes back as an empty list here, not as null.
            this.data = new ArrayList<DataBean>();
            in.readList(this.data, DataBean.class.getClassLoader());
        }

        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList tags each element with its type, so DataBean items are stored in their
            // Parcelable form; that is why reading needs DataBean's class loader.
            dest.writeList(this.data);
        }
    }

    public FeedModel() {
    }

    /**
     * Field order must match writeToParcel: seven strings, the children parcelable, timestamp,
     * then the pictures list.
     */
    protected FeedModel(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.media_url = in.readString();
        this.media_type = in.readString();
        this.thumbnail_url = in.readString();
        this.caption = in.readString();
        this.permalink = in.readString();
        // The class loader lets the parcel find ChildrenBean's CREATOR when rebuilding the nested
        // object.
        this.children = in.readParcelable(ChildrenBean.class.getClassLoader());
        this.timestamp = in.readString();
        // Same pattern as ChildrenBean.data: readList fills this new list, and a null pictures
        // written earlier is read back as an empty list.
        this.pictures = new ArrayList<PostPictureModel>();
        in.readList(this.pictures, PostPictureModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedModel> CREATOR = new Parcelable.Creator<FeedModel>() {
        @Override
        public FeedModel createFromParcel(Parcel source) {
            return new FeedModel(source);
        }

        @Override
        public FeedModel[] newArray(int size) {
            return new FeedModel[size];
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
        dest.writeString(this.media_url);
        dest.writeString(this.media_type);
        dest.writeString(this.thumbnail_url);
        dest.writeString(this.caption);
        dest.writeString(this.permalink);
        // Passes the caller's flags on, so the nested object is written under the same write
        // conditions as this one.
        dest.writeParcelable(this.children, flags);
        dest.writeString(this.timestamp);
        dest.writeList(this.pictures);
    }
}
