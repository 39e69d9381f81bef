/*
 * Product summary that can be carried in a Parcel, rebuilt either as a new instance through
 * CREATOR or into an existing one through readFromParcel; both read paths mirror writeToParcel
 * field for field.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Product summary. The parcel order is id, title, link, btntext, image, price, imgs, desc, cnt,
 * state, substate.
 */
public class ProductBasicModel implements Parcelable {
    public int id;
    public String title;
    public String link;
    public String btntext;
    public String image;
    public String price;
    public List<String> imgs;
    public String desc;
    public int cnt;
    public int state;
    public int substate;

    public ProductBasicModel() {
    }

    /**
     * All eleven fields must be read in the javadoc's order; one misplaced read shifts every later
     * value.
     */
    protected ProductBasicModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        link = in.readString();
        btntext = in.readString();
        image = in.readString();
        price = in.readString();
        // createStringArrayList gives null when a null list was written, so imgs stays null rather
        // than becoming empty.
        imgs = in.createStringArrayList();
        desc = in.readString();
        cnt = in.readInt();
        state = in.readInt();
        substate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(btntext);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeStringList(imgs);
        dest.writeString(desc);
        dest.writeInt(cnt);
        dest.writeInt(state);
        dest.writeInt(substate);
    }

    /**
     * Fills this instance in place with the same reads as the Parcel constructor; any change to
     * the parcel layout must be made here, in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        link = in.readString();
        btntext = in.readString();
        image = in.readString();
        price = in.readString();
        imgs = in.createStringArrayList();
        desc = in.readString();
        cnt = in.readInt();
        state = in.readInt();
        substate = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductBasicModel> CREATOR = new Creator<ProductBasicModel>() {
        @Override
        public ProductBasicModel createFromParcel(Parcel in) {
            return new ProductBasicModel(in);
        }

        @Override
        public ProductBasicModel[] newArray(int size) {
            return new ProductBasicModel[size];
        }
    };
}
