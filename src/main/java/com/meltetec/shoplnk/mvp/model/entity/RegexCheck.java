/*
 * Holds rule sets as nested Parcelable beans: block (links plus form and keyword rule lists),
 * white entries and commons groups. Each rule carries a key, an int and a list of pattern strings.
 * No matching happens here; the code only stores and parcels the data. Every bean has both a
 * protected Parcel constructor for CREATOR and a public readFromParcel that fills an existing
 * instance, and both mirror writeToParcel. Rule lists go through untyped writeList and readList,
 * so each element carries its class and the reader must be given the matching class loader.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RegexCheck implements Parcelable {
    public BlockBean block;
    public List<WhiteBean> white;
    public List<CommonsBean> commons;

    public RegexCheck() {
    }

    protected RegexCheck(Parcel in) {
        block = in.readParcelable(BlockBean.class.getClassLoader());
        // readList adds to the list it receives, so each list is created empty first; a null list
        // written by writeList reads back as an empty list.
        white = new ArrayList<>();
        in.readList(white, WhiteBean.class.getClassLoader());
        commons = new ArrayList<>();
        in.readList(commons, CommonsBean.class.getClassLoader());
    }

    public static final Creator<RegexCheck> CREATOR = new Creator<RegexCheck>() {
        @Override
        public RegexCheck createFromParcel(Parcel in) {
            return new RegexCheck(in);
        }

        @Override
        public RegexCheck[] newArray(int size) {
            return new RegexCheck[size];
        }
    };


    /**
     * Order is block, white, commons; both the constructor and readFromParcel depend on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(block, flags);
        dest.writeList(white);
        dest.writeList(commons);
    }

    /**
     * Replaces every field of this instance with fresh lists rather than merging with what it
     * already holds.
     */
    public void readFromParcel(Parcel in) {
        block = in.readParcelable(BlockBean.class.getClassLoader());
        white = new ArrayList<>();
        in.readList(white, WhiteBean.class.getClassLoader());
        commons = new ArrayList<>();
        in.readList(commons, CommonsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * links is a plain string list, while form and keywords share the KeywordsBean rule type.
     */
    public static class BlockBean implements Parcelable {
        public List<String> links;
        public List<KeywordsBean> form;
        public List<KeywordsBean> keywords;

        public BlockBean() {
        }

        protected BlockBean(Parcel in) {
            // createStringArrayList keeps a null links list null, unlike the form and keywords
            // lists just below, which come back empty.
            links = in.createStringArrayList();
            form = new ArrayList<>();
            in.readList(form, KeywordsBean.class.getClassLoader());
            keywords = new ArrayList<>();
            in.readList(keywords, KeywordsBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(links);
            dest.writeList(form);
            dest.writeList(keywords);
        }

        /**
         * Must stay in step with the constructor above and with writeToParcel, since all three
         * share one layout.
         */
        public void readFromParcel(Parcel in) {
            links = in.createStringArrayList();
            form = new ArrayList<>();
            in.readList(form, KeywordsBean.class.getClassLoader());
            keywords = new ArrayList<>();
            in.readList(keywords, KeywordsBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BlockBean> CREATOR = new Creator<BlockBean>() {
            @Override
            public BlockBean createFromParcel(Parcel in) {
                return new BlockBean(in);
            }

            @Override
            public BlockBean[] newArray(int size) {
                return new BlockBean[size];
            }
        };

        /**
         * A rule parceled as key, an int threshold, then pattern strings; reading these out of
         * order would read the wrong bytes as the threshold.
         */
        public static class KeywordsBean implements Parcelable {
            public String key;
            public int threshold;
            public List<String> regexp;

            public KeywordsBean() {
            }

            protected KeywordsBean(Parcel in) {
                key = in.readString();
                threshold = in.readInt();
                regexp = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeInt(threshold);
                dest.writeStringList(regexp);
            }

            public void readFromParcel(Parcel in) {
                key = in.readString();
                threshold = in.readInt();
                regexp = in.createStringArrayList();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<KeywordsBean> CREATOR = new Creator<KeywordsBean>() {
                @Override
                public KeywordsBean createFromParcel(Parcel in) {
                    return new KeywordsBean(in);
                }

                @Override
                public KeywordsBean[] newArray(int size) {
                    return new KeywordsBean[size];
                }
            };
        }
    }

    /**
     * Same three-field layout as KeywordsBean (key, int, pattern list) with the int named rank; it
     * is a separate class and shares no code with it.
     */
    public static class WhiteBean implements Parcelable {
        public String key;
        public int rank;
        public List<String> regexp;

        public WhiteBean() {
        }

        protected WhiteBean(Parcel in) {
            key = in.readString();
            rank = in.readInt();
            regexp = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeInt(rank);
            dest.writeStringList(regexp);
        }

        public void readFromParcel(Parcel in) {
            key = in.readString();
            rank = in.readInt();
            regexp = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WhiteBean> CREATOR = new Creator<WhiteBean>() {
            @Override
            public WhiteBean createFromParcel(Parcel in) {
                return new WhiteBean(in);
            }

            @Override
            public WhiteBean[] newArray(int size) {
                return new WhiteBean[size];
            }
        };
    }

    /**
     * A named group with a rank and rules; rules reuses BlockBean.KeywordsBean, so its entries
     * carry a threshold, not a rank.
     */
    public static class CommonsBean implements Parcelable {
        public String group;
        public int rank;
        public List<BlockBean.KeywordsBean> rules;

        public CommonsBean() {
        }

        protected CommonsBean(Parcel in) {
            group = in.readString();
            rank = in.readInt();
            rules = new ArrayList<>();
            // KeywordsBean's loader is given because that is the element type readList must
            // resolve for rules.
            in.readList(rules, BlockBean.KeywordsBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group);
            dest.writeInt(rank);
            dest.writeList(rules);
        }

        /**
         * Overwrites all three fields; a rules list already held is dropped, not appended to.
         */
        public void readFromParcel(Parcel in) {
            group = in.readString();
            rank = in.readInt();
            rules = new ArrayList<>();
            in.readList(rules, BlockBean.KeywordsBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommonsBean> CREATOR = new Creator<CommonsBean>() {
            @Override
            public CommonsBean createFromParcel(Parcel in) {
                return new CommonsBean(in);
            }

            @Override
            public CommonsBean[] newArray(int size) {
                return new CommonsBean[size];
            }
        };
    }
}
