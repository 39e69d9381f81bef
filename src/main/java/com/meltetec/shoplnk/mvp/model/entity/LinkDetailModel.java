/*
 * Gathers everything shown for one link into a single object that can pass through an Android
 * Parcel: the basic link record, cover, banners, tab, social and SEO blocks, tag, theme, pixel and
 * URL settings, products, content components and config. Each nested bean writes its fields in
 * writeToParcel and reads them back in a Parcel constructor in exactly the same order. The outer
 * class chains the beans with writeParcelable/readParcelable or with typed-list helpers. The
 * reading side must mirror the writing side step by step, because one missing or swapped read
 * shifts every later value. Fields are public and mutable, so callers fill them directly.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LinkDetailModel implements Parcelable {

    /**
     * Written with writeParcelable and read with LinkModel's class loader, so a null record goes
     * through the Parcel as a null marker and comes back as null.
     */
    public LinkModel basic;

    public CoverBean cover;

    /**
     * Parcelled with writeTypedList, which stores no class names. Reading depends on
     * CoverBean.CREATOR, and a null list is written with length -1 and read back as null, not as
     * an empty list.
     */
    public List<CoverBean> banners;

    public TabBean tab;

    public SocialBean social;

    public SeoBean seo;

    public GstagBean gstag;

    public TemplateBean theme;

    public PixelBean pixel;

    public UrlBuilderBean url_builder;

    /**
     * Like banners, both lists are typed lists whose element CREATORs rebuild the items, so a null
     * list here stays null after unparceling.
     */
    public List<ContentModel> products;

    public List<ComponentModel> contents;

    public ConfigBean config;

    /**
     * Although declared last, this is the first value written to the Parcel and the first one read
     * back.
     */
    public int part;

    public LinkDetailModel() {
    }

    /**
     * Cover block parcelled as ten values: six strings, then two ints, a string and an int, in
     * that fixed order.
     */
    public static class CoverBean implements Parcelable {

        public String link; // 链接url
        public String title; // 标题
        public String image; // 图片
        public String desc;  // 描述
        public String opacity; // 透明度
        public String btntext;
        public int state; // 状态
        public int type;
        public String source;   // 原图地址
        public int btnstate; // 按钮状态

        public CoverBean() {

        }

        /**
         * Reads the ten values in exactly the order writeToParcel writes them. state and type are
         * the 7th and 8th values, both ints, so swapping those two reads would fail silently and
         * leave each holding the other's number.
         */
        protected CoverBean(Parcel in) {
            link = in.readString();
            title = in.readString();
            image = in.readString();
            desc = in.readString();
            opacity = in.readString();
            btntext = in.readString();
            state = in.readInt();
            type = in.readInt();
            source = in.readString();
            btnstate = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(title);
            dest.writeString(image);
            dest.writeString(desc);
            dest.writeString(opacity);
            dest.writeString(btntext);
            dest.writeInt(state);
            dest.writeInt(type);
            dest.writeString(source);
            dest.writeInt(btnstate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel uses this CREATOR to build CoverBean instances, both for the single cover and
         * for each element of the banners typed list.
         */
        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel in) {
                return new CoverBean(in);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };
    }

    /**
     * Tab block: an int state, an optional info header and a list of tab components.
     */
    public static class TabBean implements Parcelable {

        public int state;

        public InfoBean info;

        /**
         * Parcelled with writeList, which stores each element's class name along with its data, so
         * reading needs ComponentModel's class loader to find the class.
         */
        public List<ComponentModel> tabs;

        /**
         * Header for the tab block, parcelled as an int followed by two strings.
         */
        public static class InfoBean implements Parcelable {

            public int tab_position;

            public String logo;

            public String name;

            /**
             * Reads tab_position, logo, then name, the same order writeToParcel writes them.
             */
            protected InfoBean(Parcel in) {
                tab_position = in.readInt();
                logo = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(tab_position);
                dest.writeString(logo);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel in) {
                    return new InfoBean(in);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    return new InfoBean[size];
                }
            };
        }

        /**
         * Reads state, then info, then tabs. tabs is always a new list that readList fills, so
         * after unparceling it is never null, even if null was written, because a null list adds
         * no items.
         */
        protected TabBean(Parcel in) {
            state = in.readInt();
            info = in.readParcelable(InfoBean.class.getClassLoader());
            tabs = new ArrayList<>();
            in.readList(tabs, ComponentModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            // The flags are passed on so the nested InfoBean receives the same write context.
            dest.writeParcelable(info, flags);
            dest.writeList(tabs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
            @Override
            public TabBean createFromParcel(Parcel in) {
                return new TabBean(in);
            }

            @Override
            public TabBean[] newArray(int size) {
                return new TabBean[size];
            }
        };
    }

    /**
     * Same layout as TabBean without the info header: an int state followed by a list written with
     * writeList.
     */
    public static class SocialBean implements Parcelable {

        public int state;

        public List<SocialModel> socials;

        /**
         * socials is created before readList fills it, so an unparceled copy always has a list,
         * possibly empty.
         */
        protected SocialBean(Parcel in) {
            state = in.readInt();
            socials = new ArrayList<>();
            in.readList(socials, SocialModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            dest.writeList(socials);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SocialBean> CREATOR = new Creator<SocialBean>() {
            @Override
            public SocialBean createFromParcel(Parcel in) {
                return new SocialBean(in);
            }

            @Override
            public SocialBean[] newArray(int size) {
                return new SocialBean[size];
            }
        };
    }

    /**
     * SEO block parcelled as two strings, page title first and then description.
     */
    public static class SeoBean implements Parcelable {

        public String page_title; // 页面标题

        public String description; // 描述

        public SeoBean() {
        }

        protected SeoBean(Parcel in) {
            page_title = in.readString();
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(page_title);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SeoBean> CREATOR = new Creator<SeoBean>() {
            @Override
            public SeoBean createFromParcel(Parcel in) {
                return new SeoBean(in);
            }

            @Override
            public SeoBean[] newArray(int size) {
                return new SeoBean[size];
            }
        };
    }

    /**
     * Two strings, gstag then refer, written and read in that order.
     */
    public static class GstagBean implements Parcelable {
        public String gstag;
        public String refer;

        public GstagBean() {
        }

        protected GstagBean(Parcel in) {
            gstag = in.readString();
            refer = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gstag);
            dest.writeString(refer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GstagBean> CREATOR = new Creator<GstagBean>() {
            @Override
            public GstagBean createFromParcel(Parcel in) {
                return new GstagBean(in);
            }

            @Override
            public GstagBean[] newArray(int size) {
                return new GstagBean[size];
            }
        };
    }

    /**
     * Same two-string layout as GstagBean, with pixel in place of gstag.
     */
    public static class PixelBean implements Parcelable {
        public String pixel;
        public String refer;

        public PixelBean() {
        }

        protected PixelBean(Parcel in) {
            pixel = in.readString();
            refer = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pixel);
            dest.writeString(refer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PixelBean> CREATOR = new Creator<PixelBean>() {
            @Override
            public PixelBean createFromParcel(Parcel in) {
                return new PixelBean(in);
            }

            @Override
            public PixelBean[] newArray(int size) {
                return new PixelBean[size];
            }
        };
    }

    /**
     * A single query string is the whole Parcel content.
     */
    public static class UrlBuilderBean implements Parcelable {
        public String query;

        public UrlBuilderBean() {
        }

        protected UrlBuilderBean(Parcel in) {
            query = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(query);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UrlBuilderBean> CREATOR = new Creator<UrlBuilderBean>() {
            @Override
            public UrlBuilderBean createFromParcel(Parcel in) {
                return new UrlBuilderBean(in);
            }

            @Override
            public UrlBuilderBean[] newArray(int size) {
                return new UrlBuilderBean[size];
            }
        };
    }

    /**
     * Config block holding a list of theme config wrappers.
     */
    public static class ConfigBean implements Parcelable {
        public List<TemplateConfigWrapper> theme;

        public ConfigBean() {
        }

        /**
         * theme is allocated before readList, so it is non-null after unparceling. Reading uses
         * TemplateConfigWrapper's class loader because writeList stored each element's class name.
         */
        protected ConfigBean(Parcel in) {
            theme = new ArrayList<>();
            in.readList(theme, TemplateConfigWrapper.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(theme);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            @Override
            public ConfigBean createFromParcel(Parcel in) {
                return new ConfigBean(in);
            }

            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };
    }

    /**
     * Reads fourteen values in the order writeToParcel writes them: part, basic, cover, banners,
     * tab, social, seo, gstag, theme, pixel, url_builder, products, contents, config.
     */
    protected LinkDetailModel(Parcel in) {
        part = in.readInt();
        basic = in.readParcelable(LinkModel.class.getClassLoader());
        cover = in.readParcelable(CoverBean.class.getClassLoader());
        // createTypedArrayList returns null when the writer stored a null list, unlike the
        // readList calls inside the nested beans, which always produce a list.
        banners = in.createTypedArrayList(CoverBean.CREATOR);
        tab = in.readParcelable(TabBean.class.getClassLoader());
        social = in.readParcelable(SocialBean.class.getClassLoader());
        seo = in.readParcelable(SeoBean.class.getClassLoader());
        gstag = in.readParcelable(GstagBean.class.getClassLoader());
        // theme is read with TemplateBean's class loader, matching the type declared for the
        // field.
        theme = in.readParcelable(TemplateBean.class.getClassLoader());
        pixel = in.readParcelable(PixelBean.class.getClassLoader());
        url_builder = in.readParcelable(UrlBuilderBean.class.getClassLoader());
        products = in.createTypedArrayList(ContentModel.CREATOR);
        contents = in.createTypedArrayList(ComponentModel.CREATOR);
        config = in.readParcelable(ConfigBean.class.getClassLoader());
    }

    /**
     * Each nested bean is written through writeParcelable, which records the bean's class name
     * before calling the bean's own writeToParcel. Null beans are written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(part);
        dest.writeParcelable(basic, flags);
        dest.writeParcelable(cover, flags);
        dest.writeTypedList(banners);
        dest.writeParcelable(tab, flags);
        dest.writeParcelable(social, flags);
        dest.writeParcelable(seo, flags);
        dest.writeParcelable(gstag, flags);
        dest.writeParcelable(theme, flags);
        dest.writeParcelable(pixel, flags);
        dest.writeParcelable(url_builder, flags);
        dest.writeTypedList(products);
        dest.writeTypedList(contents);
        dest.writeParcelable(config, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel uses this CREATOR to rebuild LinkDetailModel through the protected Parcel
     * constructor.
     */
    public static final Creator<LinkDetailModel> CREATOR = new Creator<LinkDetailModel>() {
        @Override
        public LinkDetailModel createFromParcel(Parcel in) {
            return new LinkDetailModel(in);
        }

        @Override
        public LinkDetailModel[] newArray(int size) {
            return new LinkDetailModel[size];
        }
    };
}
