/*
 * Pairs a module name with its TemplateConfig so the two can be parsed together and passed as a
 * single Parcelable.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateConfigWrapper implements Parcelable {

    public String module;
    public TemplateConfig template;

    public TemplateConfigWrapper() {
    }


    protected TemplateConfigWrapper(Parcel in) {
        module = in.readString();
        // Reads the config with TemplateConfig's class loader after the module string, matching
        // writeToParcel. The config's transient part value is not carried through the parcel.
        template = in.readParcelable(TemplateConfig.class.getClassLoader());
    }

    public static final Creator<TemplateConfigWrapper> CREATOR = new Creator<TemplateConfigWrapper>() {
        @Override
        public TemplateConfigWrapper createFromParcel(Parcel in) {
            return new TemplateConfigWrapper(in);
        }

        @Override
        public TemplateConfigWrapper[] newArray(int size) {
            return new TemplateConfigWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(module);
        parcel.writeParcelable(template, i);
    }
}
