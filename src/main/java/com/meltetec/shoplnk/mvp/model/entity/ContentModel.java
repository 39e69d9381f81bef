/*
 * Describes one content item inside a component, such as a button, opt-in, product, course or
 * file, with its link, display, opt-in and contact-form fields. It travels between Android
 * components as a Parcel. The Parcel constructor, readFromParcel and writeToParcel must list the
 * fields in the same order. Note that source is read before label and labelid even though it is
 * declared after them. The selection and drag flags are transient, so both Gson and the parcel
 * skip them.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentModel implements Parcelable {

    public int id;
    public int type;  //1-按钮 2-optin 3-产品 4-课程 5-文件
    public String title;
    public String link;

    public String image;  // 按钮 icon
    public String desc;  // 按钮 副标题
    public String price;  // optin 的 价格
    public String platform;  // optin 的 到账平台
    public String btntext;  // optin 的 按钮文字
    public String text;  // optin 的 自定义按钮文字
    public LabelModel label;  // optin 的 标签
    public Integer labelid;     //标签id, 当选择无标签时需要传 null
    public String source; //optin 的 来源 1-list 2-email

    public int relate_id;  // 关联 ID
    public int btnstate;  // 关联 按钮是否显示图标  1-是  0-否

    public String opacity;  // 背景透明
    public int subtype;     // 其他按钮类型
    public transient boolean selected;     // 是否选中状态
    public transient boolean showDrag;    // 是否显示拖拽模式
    public String path;

    public int link_type;   // 按钮链接类型  0-原生链接   1-单选按钮链接

    //CRM Form
    public String fullname;
    public String email;
    public String subject;
    public String message;
    public String thanks_text;


    public ContentModel() {

    }

    protected ContentModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        link = in.readString();
        image = in.readString();
        desc = in.readString();
        price = in.readString();
        platform = in.readString();
        btntext = in.readString();
        text = in.readString();
        source = in.readString();
        // writeParcelable writes a null label as null, and this read returns null for it.
        label = in.readParcelable(LabelModel.class.getClassLoader());
        // writeValue and readValue keep a null labelid intact. A plain writeInt could not, because
        // unboxing null throws.
        labelid = (Integer) in.readValue(Integer.class.getClassLoader());
        relate_id = in.readInt();
        btnstate = in.readInt();
        opacity = in.readString();
        subtype = in.readInt();
        link_type = in.readInt();
        path = in.readString();
        fullname = in.readString();
        email = in.readString();
        subject = in.readString();
        message = in.readString();
        thanks_text = in.readString();
    }

    public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
        @Override
        public ContentModel createFromParcel(Parcel in) {
            return new ContentModel(in);
        }

        @Override
        public ContentModel[] newArray(int size) {
            return new ContentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the parcel layout that both the Parcel constructor and
        // readFromParcel read back.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(desc);
        dest.writeString(price);
        dest.writeString(platform);
        dest.writeString(btntext);
        dest.writeString(text);
        dest.writeString(source);
        dest.writeParcelable(label, flags);
        dest.writeValue(labelid);
        dest.writeInt(relate_id);
        dest.writeInt(btnstate);
        dest.writeString(opacity);
        dest.writeInt(subtype);
        dest.writeInt(link_type);
        dest.writeString(path);
        dest.writeString(fullname);
        dest.writeString(email);
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(thanks_text);
    }

    public void readFromParcel(Parcel source) {

        id = source.readInt();
        type = source.readInt();
        title = source.readString();
        link = source.readString();
        image = source.readString();
        desc = source.readString();
        price = source.readString();
        platform = source.readString();
        btntext = source.readString();
        text = source.readString();
        // The Parcel parameter shadows the source field, so this.source is needed to assign the
        // field rather than the parameter.
        this.source = source.readString();
        label = source.readParcelable(LabelModel.class.getClassLoader());
        labelid = (Integer) source.readValue(Integer.class.getClassLoader());
        relate_id = source.readInt();
        btnstate = source.readInt();
        opacity = source.readString();
        subtype = source.readInt();
        link_type = source.readInt();
        path = source.readString();
        fullname = source.readString();
        email = source.readString();
        subject = source.readString();
        message = source.readString();
        thanks_text = source.readString();
    }

    /**
     * Builds an item that carries only an image; every other field stays null or 0.
     */
    public ContentModel(String image) {
        this.image = image;
    }

}
