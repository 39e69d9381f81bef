/*
 * Groups lists together with the account they belong to. Only the nested list bean is Parcelable;
 * the outer model and its account are plain holders.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MailchimpModel {

    public List<ListsBean> lists;

    public MailchimpAccount account;

    public static class ListsBean implements Parcelable {

        public String login_id;

        public String list_id;

        public String name;

        public int id;

        public List<MailchimpContent> pages; // 内容页面

        /**
         * Reads login_id, list_id, name, id, then pages. pages is a new ArrayList that readList
         * fills, so it is non-null after unparceling even when null was written.
         */
        protected ListsBean(Parcel in) {
            login_id = in.readString();
            list_id = in.readString();
            name = in.readString();
            id = in.readInt();
            pages = new ArrayList<>();
            in.readList(pages, MailchimpContent.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(login_id);
            dest.writeString(list_id);
            dest.writeString(name);
            dest.writeInt(id);
            // writeList stores each page's class name along with its data, which is why the reader
            // passes MailchimpContent's class loader.
            dest.writeList(pages);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
            @Override
            public ListsBean createFromParcel(Parcel in) {
                return new ListsBean(in);
            }

            @Override
            public ListsBean[] newArray(int size) {
                return new ListsBean[size];
            }
        };

        public ListsBean() {

        }
    }

}
