/*
 * Holds one content page tied to a list, together with its domain details, and parcels it as
 * eleven values in a fixed order. The Parcel constructor reads them in the order writeToParcel
 * writes them, and the CREATOR turns a Parcel back into an instance.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MailchimpContent implements Parcelable {

    public int id;

    public String list_id;

    public String login_id;

    public String name;

    public int dnstate; // domain状态

    public int suffix; // 对应domain记录的后缀

    public String record; // domain记录

    public String domain; //域名

    public String link;

    public String title;

    public String linkid;

    public MailchimpContent() {

    }

    /**
     * Order is an int id, three strings, two ints with dnstate before suffix, then five strings.
     * dnstate and suffix are both ints, so swapping their reads would fail silently and exchange
     * their values.
     */
    protected MailchimpContent(Parcel in) {
        id = in.readInt();
        list_id = in.readString();
        login_id = in.readString();
        name = in.readString();
        dnstate = in.readInt();
        suffix = in.readInt();
        record = in.readString();
        domain = in.readString();
        link = in.readString();
        title = in.readString();
        linkid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(list_id);
        dest.writeString(login_id);
        dest.writeString(name);
        dest.writeInt(dnstate);
        dest.writeInt(suffix);
        dest.writeString(record);
        dest.writeString(domain);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(linkid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MailchimpContent> CREATOR = new Creator<MailchimpContent>() {
        @Override
        public MailchimpContent createFromParcel(Parcel in) {
            return new MailchimpContent(in);
        }

        @Override
        public MailchimpContent[] newArray(int size) {
            return new MailchimpContent[size];
        }
    };
}
