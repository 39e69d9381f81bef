/*
 * Describes a domain entry: its type, record, state, number of bound pages, suffix flag and
 * dnstate. It is parcelable so it can pass between Android components. Its eight int and string
 * fields are written and read in one fixed order.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DomainModel implements Parcelable {

    public int id;
    public int type;  // 1: 系统域名  2： 自定义域名
    public String domain;
    public String record;  // 记录
    public int state;  // 1:  生效
    public int count;  // 绑定的页面数
    public int suffix;  // 0:  不使用系统域名后缀  1:  使用
    public int dnstate;  // 0: 未生效  1：生效



    public DomainModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Changing one side without the other
     * shifts every later value, for example reading domain text into record.
     */
    protected DomainModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        domain = in.readString();
        record = in.readString();
        state = in.readInt();
        count = in.readInt();
        suffix = in.readInt();
        dnstate = in.readInt();
    }

    public static final Creator<DomainModel> CREATOR = new Creator<DomainModel>() {
        @Override
        public DomainModel createFromParcel(Parcel in) {
            return new DomainModel(in);
        }

        @Override
        public DomainModel[] newArray(int size) {
            return new DomainModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor must mirror
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(domain);
        dest.writeString(record);
        dest.writeInt(state);
        dest.writeInt(count);
        dest.writeInt(suffix);
        dest.writeInt(dnstate);
    }
}
