/*
 * Bundles banner, social media, content components, tab, theme and config so they can be passed
 * through a Parcel. Most parts reuse nested types from LinkDetailModel and are written with
 * writeParcelable, which records each class name.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RenderParamModel implements Parcelable {
    public LinkDetailModel.CoverBean banner;
    public LinkDetailModel.SocialBean media;
    public List<ComponentModel> contents;
    public LinkDetailModel.TabBean tab;
    public TemplateBean theme;
    public LinkDetailModel.ConfigBean config;

    public RenderParamModel() {
    }

    protected RenderParamModel(Parcel in) {
        banner = in.readParcelable(LinkDetailModel.CoverBean.class.getClassLoader());
        media = in.readParcelable(LinkDetailModel.SocialBean.class.getClassLoader());
        // A typed list writes no class name per item, so every entry is rebuilt by
        // ComponentModel.CREATOR as a ComponentModel, and a null list reads back as null.
        contents = in.createTypedArrayList(ComponentModel.CREATOR);
        tab = in.readParcelable(LinkDetailModel.TabBean.class.getClassLoader());
        theme = in.readParcelable(TemplateBean.class.getClassLoader());
        config = in.readParcelable(LinkDetailModel.ConfigBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order banner, media, contents, tab, theme, config must match the reads in the
        // Parcel constructor.
        dest.writeParcelable(banner, flags);
        dest.writeParcelable(media, flags);
        dest.writeTypedList(contents);
        dest.writeParcelable(tab, flags);
        dest.writeParcelable(theme, flags);
        dest.writeParcelable(config, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RenderParamModel> CREATOR = new Creator<RenderParamModel>() {
        @Override
        public RenderParamModel createFromParcel(Parcel in) {
            return new RenderParamModel(in);
        }

        @Override
        public RenderParamModel[] newArray(int size) {
            return new RenderParamModel[size];
        }
    };
}
