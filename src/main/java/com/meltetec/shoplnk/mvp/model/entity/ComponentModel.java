/*
 * Describes one component or section: its type, visibility state, buttons, banner image, linked
 * page, template config and nested sub-sections. Sections nest through contents and tab, which
 * both hold further ComponentModel objects, so parcelling walks recursively down the tree. The
 * Parcel constructor, readFromParcel and writeToParcel must handle the same fields in the same
 * order, so any added field needs all three edited together. The transient fields (drag,
 * selection, hidden, placeholder image, tab style and count) are UI-only: writeToParcel omits them
 * and Gson skips them.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ComponentModel implements Parcelable {

    public int id;      // 页面ID 或 section ID

    public String title;

    public int state;   // 组件显示状态  1-显示  0-隐藏

    public List<ContentModel> subs;  // 按钮列表

    public int type;    // 组件类型  0-Banner  1-Social  2-简介  3-头像  4-按钮

    public int image_type;  // banner 类型  0-手机  1-PC

    public String link;
    public String image;
    public String page_title;

    public int cnt;

    public int relate_id;   // section ID
    public PageModel page;

    public List<ComponentModel> contents;   // section 的 sub section，实现递归

    public int tabtype;   // 副section 的组件类型： 1-精选主题  2-自定义按钮  3-精选商品  4-精选合作

    /**
     * These flags are transient and not written to the parcel, so after unparcelling they come
     * back false.
     */
    public transient boolean showDrag;
    public transient boolean selected;     // 是否选中状态
    public transient boolean hidden;     //  是否隐藏

    public transient int imgResId;  // 占位图

    /**
     * Like the other transient fields, tabStyle and count are lost in a parcel round trip and come
     * back as 0.
     */
    public transient int tabStyle;
    public transient int count;

    public String tmpl; // 模板颜色
    public TemplateConfig config;
    /**
     * Although the codes are numbers, this field is a String, so comparisons must use string
     * values such as "1", not ints.
     */
    public String subtype;//按钮组件类型 1-在线课程 2-优惠券 3-折扣码 4-合作 5-智能链接 6-收集邮箱 7-表单 8-地图 9-音乐 10-获取电话
    public String desc;
    public ComponentModel tab;
    public String subtitle;

    public String text;
    public String back;
    public int create_content;

    public String componentType;

    public ComponentModel(){

    }


    /**
     * Builds a local entry from a title, a type and a drawable resource id; the server-side fields
     * stay null or 0.
     */
    public ComponentModel(String title, int type, int imgResId) {
        this.title = title;
        this.type = type;
        this.imgResId = imgResId;
    }

    /**
     * Like the three-argument constructor, but it also sets the template colour string.
     */
    public ComponentModel(String title, String tmpl, int type, int imgResId) {
        this.title = title;
        this.tmpl = tmpl;
        this.type = type;
        this.imgResId = imgResId;
    }

    /**
     * Builds a component that holds the given button list directly. The list is stored without
     * copying, so later changes to it show up here.
     */
    public ComponentModel(String title, List<ContentModel> subs, int type) {
        this.title = title;
        this.subs = subs;
        this.type = type;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. subs and contents are typed lists
     * that come back null if null was written. The nested page, config and tab are rebuilt with
     * their own class loaders.
     */
    protected ComponentModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        state = in.readInt();
        subs = in.createTypedArrayList(ContentModel.CREATOR);
        type = in.readInt();
        image_type = in.readInt();
        link = in.readString();
        image = in.readString();
        page_title = in.readString();
        cnt = in.readInt();
        relate_id = in.readInt();
        page = in.readParcelable(PageModel.class.getClassLoader());
        tabtype = in.readInt();
        tmpl = in.readString();
        desc = in.readString();
        config = in.readParcelable(TemplateConfig.class.getClassLoader());
        componentType = in.readString();
        subtype = in.readString();
        // tab and contents recurse into ComponentModel, so a deep section tree gives a deep parcel
        // and recursive reads.
        tab = in.readParcelable(ComponentModel.class.getClassLoader());
        contents = in.createTypedArrayList(ComponentModel.CREATOR);

        subtitle = in.readString();
        text = in.readString();
        back = in.readString();
        create_content = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * subtitle, text, back and create_content are written last, after the contents list, so both
     * readers must take them after the nested list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(state);
        dest.writeTypedList(subs);
        dest.writeInt(type);
        dest.writeInt(image_type);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(page_title);
        dest.writeInt(cnt);
        dest.writeInt(relate_id);
        dest.writeParcelable(page, flags);
        dest.writeInt(tabtype);
        dest.writeString(tmpl);
        dest.writeString(desc);
        dest.writeParcelable(config, flags);
        dest.writeString(componentType);
        dest.writeString(subtype);
        dest.writeParcelable(tab, flags);
        dest.writeTypedList(contents);

        dest.writeString(subtitle);
        dest.writeString(text);
        dest.writeString(back);
        dest.writeInt(create_content);
    }

    /**
     * Refills this instance from a Parcel in the same order as the Parcel constructor. Transient
     * UI fields keep their current values.
     */
    public void readFromParcel(Parcel source) {

        id = source.readInt();
        title = source.readString();
        state = source.readInt();
        subs = source.createTypedArrayList(ContentModel.CREATOR);
        type = source.readInt();
        image_type = source.readInt();
        link = source.readString();
        image = source.readString();
        page_title = source.readString();
        cnt = source.readInt();
        relate_id = source.readInt();
        page = source.readParcelable(PageModel.class.getClassLoader());
        tabtype = source.readInt();
        tmpl = source.readString();
        desc = source.readString();
        config = source.readParcelable(TemplateConfig.class.getClassLoader());
        componentType = source.readString();
        subtype = source.readString();
        tab = source.readParcelable(ComponentModel.class.getClassLoader());
        contents = source.createTypedArrayList(ComponentModel.CREATOR);
        subtitle = source.readString();
        text = source.readString();
        back = source.readString();
        create_content = source.readInt();
    }

    public static final Creator<ComponentModel> CREATOR = new Creator<ComponentModel>() {
        @Override
        public ComponentModel createFromParcel(Parcel in) {
            return new ComponentModel(in);
        }

        @Override
        public ComponentModel[] newArray(int size) {
            return new ComponentModel[size];
        }
    };
}
