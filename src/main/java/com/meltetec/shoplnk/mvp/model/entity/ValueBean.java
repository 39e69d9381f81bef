/*
 * Bundles style settings as strings plus two ints, blur and opacity, and passes them between
 * Android components as a Parcelable.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ValueBean implements Parcelable {
    //颜色
    public String color;
    //样式
    public String style;
    //渐变
    public String gradient;
    //背景图片
    public String image;
    //模糊
    public int blur;
    //透明度
    public int opacity;
    public String buttonStyle;
    public String iconStyle;
    //字体类型
    public String font;

    /**
     * radius and text_color close the parcel layout as its last two strings.
     */
    public String radius;
    public String text_color;
    public ValueBean() {
    }


    /**
     * iconStyle is read before buttonStyle, the reverse of their declaration order but the same as
     * writeToParcel. Swapping only one side would put each value into the other field.
     */
    protected ValueBean(Parcel in) {
        color = in.readString();
        style = in.readString();
        gradient = in.readString();
        image = in.readString();
        // blur and opacity are the only ints and sit between the two runs of strings, so they must
        // stay in this slot on both sides.
        blur = in.readInt();
        opacity = in.readInt();
        iconStyle = in.readString();
        buttonStyle = in.readString();
        font = in.readString();
        radius = in.readString();
        text_color = in.readString();
    }

    public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
        @Override
        public ValueBean createFromParcel(Parcel in) {
            return new ValueBean(in);
        }

        @Override
        public ValueBean[] newArray(int size) {
            return new ValueBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(color);
        parcel.writeString(style);
        parcel.writeString(gradient);
        parcel.writeString(image);
        parcel.writeInt(blur);
        parcel.writeInt(opacity);
        parcel.writeString(iconStyle);
        parcel.writeString(buttonStyle);
        parcel.writeString(font);
        parcel.writeString(radius);
        parcel.writeString(text_color);
    }

}
