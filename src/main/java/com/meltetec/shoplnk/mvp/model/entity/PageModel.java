/*
 * Holds one content page, which can nest another page in tab and carry related components, and
 * parcels it as thirteen values. readFromParcel refills an existing instance, while the Parcel
 * constructor builds a new one. Both read in the order writeToParcel writes, so a new field must
 * go into all three places at the same position.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PageModel implements Parcelable {
    public int id;
    public int type; // 内容类型
    public String link; // 链接
    public String title;  // 标题
    public String image; // 图片
    public String created; // 创建时间
    public String page_title; // Seo标题
    public int image_type; // 图片来源类型
    public String relateid;
    /**
     * A nested page parcelled recursively through writeParcelable. A null tab is written as a null
     * marker and read back as null, which ends the nesting.
     */
    public PageModel tab;
    public List<ComponentModel> relates; // 关联组件
    public String text;
    public String subtype;
    /**
     * Not parcelled, so a newly built copy starts false.
     */
    public transient boolean selected; //是否选中

    public PageModel() {

    }

    /**
     * Overwrites every parcelled field of this instance in the Parcel's order. selected keeps its
     * current value because it is not in the Parcel.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        link = in.readString();
        title = in.readString();
        image = in.readString();
        created = in.readString();
        page_title = in.readString();
        image_type = in.readInt();
        relateid = in.readString();
        tab = in.readParcelable(PageModel.class.getClassLoader());
        relates = in.createTypedArrayList(ComponentModel.CREATOR);
        text = in.readString();
        subtype = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(created);
        dest.writeString(page_title);
        dest.writeInt(image_type);
        dest.writeString(relateid);
        dest.writeParcelable(tab, flags);
        // A typed list: no class names are stored, reading uses ComponentModel.CREATOR, and a null
        // list stays null after the round trip.
        dest.writeTypedList(relates);
        dest.writeString(text);
        dest.writeString(subtype);
    }

    protected PageModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        link = in.readString();
        title = in.readString();
        image = in.readString();
        created = in.readString();
        page_title = in.readString();
        image_type = in.readInt();
        relateid = in.readString();
        tab = in.readParcelable(PageModel.class.getClassLoader());
        relates = in.createTypedArrayList(ComponentModel.CREATOR);
        text = in.readString();
        subtype = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageModel> CREATOR = new Creator<PageModel>() {
        @Override
        public PageModel createFromParcel(Parcel in) {
            return new PageModel(in);
        }

        @Override
        public PageModel[] newArray(int size) {
            return new PageModel[size];
        }
    };
}
