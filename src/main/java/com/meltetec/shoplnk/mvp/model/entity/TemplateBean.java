/*
 * Describes one theme entry as held in ThemesWrapper.themes, with display fields such as image,
 * text, logo settings, path and title. Gson maps it from JSON, and Parcelable lets it move between
 * Android components. The parcel constructor and writeToParcel must keep the same field order. The
 * transient flags selected and current are skipped by Gson and by the parcel, so they start false
 * on every copy built either way.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 源数据类型
 * @see  com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper
 */
public class TemplateBean implements Parcelable {
    public int id;

    public int type;

    public int fee;

    public String image;

    public int iconshow;

    public String text;

    public String logo_css;

    public String logo_size;

    public int logo_show;

    public int subtype;

    //是否被选中
    public transient boolean selected;

    public String path;
    public String title;

    /**
     * The JSON key is default, which is a Java keyword, so the field gets another name and
     * SerializedName binds it back to that key.
     */
    @SerializedName(value = "default")
    public String _default;

    public transient boolean current;//判断是否为当前正在使用的主题

    public TemplateBean() {
    }


    public int part;


    protected TemplateBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        fee = in.readInt();
        image = in.readString();
        iconshow = in.readInt();
        text = in.readString();
        logo_css = in.readString();
        // logo_show is read before logo_size. This matches the write order, not the declaration
        // order.
        logo_show = in.readInt();
        logo_size = in.readString();
        subtype = in.readInt();
        _default = in.readString();
        path = in.readString();
        title = in.readString();
        part = in.readInt();
    }

    public static final Creator<TemplateBean> CREATOR = new Creator<TemplateBean>() {
        @Override
        public TemplateBean createFromParcel(Parcel in) {
            return new TemplateBean(in);
        }

        @Override
        public TemplateBean[] newArray(int size) {
            return new TemplateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(type);
        parcel.writeInt(fee);
        parcel.writeString(image);
        parcel.writeInt(iconshow);
        parcel.writeString(text);
        parcel.writeString(logo_css);
        parcel.writeInt(logo_show);
        parcel.writeString(logo_size);
        parcel.writeInt(subtype);
        parcel.writeString(_default);
        parcel.writeString(path);
        parcel.writeString(title);
        parcel.writeInt(part);
    }
}
