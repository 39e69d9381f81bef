/*
 * Describes one button: its link, text, colours, border, icon and counters. It can move between
 * Android components as a Parcel. Gson maps the JSON key icon_name onto iconName. The Parcel
 * constructor and writeToParcel must read and write the fields in exactly the same order and with
 * the same types.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ButtonModel implements Parcelable {

    public int id;
    public String link;
    public String title;
    public String tcolor;
    public String bcolor;
    public String icon;

    @SerializedName("icon_name")
    public String iconName;

    public String borderColor;
    public int borderWidth;
    public int radius;

    public int iconStyle;
    public String image;
    public int cnt;
    public int featured;
    public int type;
    public int subtype;
    public String text;

    /**
     * These are UI-only flags. Being transient, they are skipped by Gson and left out of the
     * parcel, so they come back false after unparcelling.
     */
    public transient boolean selected;
    public transient boolean showDrag;
    public String path;

    /**
     * Reads the fields in the order writeToParcel wrote them. iconName comes after image, not
     * beside icon, so any new field must be added at the same position in both methods.
     */
    protected ButtonModel(Parcel in) {
        id = in.readInt();
        link = in.readString();
        title = in.readString();
        tcolor = in.readString();
        bcolor = in.readString();
        icon = in.readString();
        borderColor = in.readString();
        borderWidth = in.readInt();
        radius = in.readInt();
        iconStyle = in.readInt();
        image = in.readString();
        iconName = in.readString();
        cnt = in.readInt();
        featured = in.readInt();
        type = in.readInt();
        subtype = in.readInt();
        text = in.readString();
        path = in.readString();
    }

    /**
     * Android uses this creator to rebuild buttons, and arrays of buttons, from a Parcel.
     */
    public static final Creator<ButtonModel> CREATOR = new Creator<ButtonModel>() {
        @Override
        public ButtonModel createFromParcel(Parcel in) {
            return new ButtonModel(in);
        }

        @Override
        public ButtonModel[] newArray(int size) {
            return new ButtonModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the parcel layout. Changing one position without the matching
     * read shifts every later value, for example reading an int where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(tcolor);
        dest.writeString(bcolor);
        dest.writeString(icon);
        dest.writeString(borderColor);
        dest.writeInt(borderWidth);
        dest.writeInt(radius);
        dest.writeInt(iconStyle);
        dest.writeString(image);
        dest.writeString(iconName);
        dest.writeInt(cnt);
        dest.writeInt(featured);
        dest.writeInt(type);
        dest.writeInt(subtype);
        dest.writeString(text);
        dest.writeString(path);
    }

}
