/*
 * Groups the current theme's text, button and thumbnail settings into one object, each kept as a
 * nested Parcelable. TemplateConfigWrapper carries it beside a module name, and
 * TemplateConfigLiveData publishes it to observers. Parcelling writes the three nested objects in
 * a fixed order. Each writeParcelable call stores the nested class name, so the read side rebuilds
 * the right type.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 源数据类型
 * @see  com.meltetec.shoplnk.mvp.model.entity.TemplateConfigWrapper
 */
public class TemplateConfig implements Parcelable {

    public TextBean text;

    public ButtonBean button;

    public ThumbnailBean thumbnail;

    /**
     * part is transient and never written to the parcel. It is therefore 0 on any instance that
     * Gson or the parcel constructor creates.
     */
    public transient int part;

    public TemplateConfig() {
    }

    protected TemplateConfig(Parcel in) {
        // Each nested object is read with its own class loader, in the same text, button,
        // thumbnail order that writeToParcel uses. A nested field that was null when written comes
        // back as null.
        text = in.readParcelable(TextBean.class.getClassLoader());
        button = in.readParcelable(ButtonBean.class.getClassLoader());
        thumbnail = in.readParcelable(ThumbnailBean.class.getClassLoader());
    }

    public static final Creator<TemplateConfig> CREATOR = new Creator<TemplateConfig>() {
        @Override
        public TemplateConfig createFromParcel(Parcel in) {
            return new TemplateConfig(in);
        }

        @Override
        public TemplateConfig[] newArray(int size) {
            return new TemplateConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(text, i);
        parcel.writeParcelable(button, i);
        parcel.writeParcelable(thumbnail, i);
    }

    /**
     * Holds the font and color strings for theme text, parcelled as two strings in declaration
     * order.
     */
    public static class TextBean implements Parcelable, Cloneable {
        public String font;
        public String color;

        public TextBean() {
        }

        protected TextBean(Parcel in) {
            font = in.readString();
            color = in.readString();
        }

        public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
            @Override
            public TextBean createFromParcel(Parcel in) {
                return new TextBean(in);
            }

            @Override
            public TextBean[] newArray(int size) {
                return new TextBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(font);
            parcel.writeString(color);
        }
    }

    /**
     * Holds the style and color strings for buttons, in the same two-string layout as TextBean.
     * The nested types are told apart only by the class name that writeParcelable stores.
     */
    public static class ButtonBean implements Parcelable, Cloneable {
        public String style;
        public String color;

        public ButtonBean() {
        }

        protected ButtonBean(Parcel in) {
            style = in.readString();
            color = in.readString();
        }

        public static final Creator<ButtonBean> CREATOR = new Creator<ButtonBean>() {
            @Override
            public ButtonBean createFromParcel(Parcel in) {
                return new ButtonBean(in);
            }

            @Override
            public ButtonBean[] newArray(int size) {
                return new ButtonBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(style);
            parcel.writeString(color);
        }
    }

    /**
     * Holds the thumbnail style, radius and color, all kept as strings and parcelled in that
     * order. Unlike the other two nested types, it does not implement Cloneable.
     */
    public static class ThumbnailBean implements Parcelable {
        public String style;
        public String radius;
        public String color;
        protected ThumbnailBean(Parcel in) {
            style = in.readString();
            radius = in.readString();
            color = in.readString();
        }

        public ThumbnailBean() {

        }

        public static final Creator<ThumbnailBean> CREATOR = new Creator<ThumbnailBean>() {
            @Override
            public ThumbnailBean createFromParcel(Parcel in) {
                return new ThumbnailBean(in);
            }

            @Override
            public ThumbnailBean[] newArray(int size) {
                return new ThumbnailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(style);
            parcel.writeString(radius);
            parcel.writeString(color);
        }
    }

}
