/*
 * Models a post as a tree of public-field beans that can travel inside an Android Parcel.
 * PostModel holds an author (FromBean), text fields, a picture URL, attachments and a list of
 * PostPictureModel. Each bean writes its fields in a fixed order and reads them back in that same
 * order through a protected Parcel constructor, which its CREATOR calls. Parcelable children are
 * written with their class name and need a class loader to read back. The pictures list instead
 * goes through a typed list that uses PostPictureModel.CREATOR directly. The transient flags added
 * and selected are never parceled.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PostModel implements Parcelable {
    public FromBean from;
    public String created_time;
    public String message;
    public String full_picture;
    public AttachmentsBean attachments;
    public String id;
    /**
     * Both flags are transient and skipped by writeToParcel, so any copy rebuilt from a Parcel
     * starts with added and selected false; their values only live on the original instance.
     */
    public transient boolean added;
    public transient boolean selected;
    /**
     * Parceled as a typed list, so no class name is written per element and every entry is rebuilt
     * as a plain PostPictureModel.
     */
    public List<PostPictureModel> pictures;

    public PostModel() {
    }

    /**
     * Declared after the constructor but parceled between message and full_picture; its place in
     * the stream is set by the read and write methods, not by where the field sits.
     */
    public String story;


    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or dropping one
     * read without the matching write shifts every later field and garbles the result.
     */
    protected PostModel(Parcel in) {
        // readParcelable takes the class name from the stream and uses the loader to find that
        // class; a null written on the other side comes back as null.
        from = in.readParcelable(FromBean.class.getClassLoader());
        created_time = in.readString();
        message = in.readString();
        story = in.readString();
        full_picture = in.readString();
        attachments = in.readParcelable(AttachmentsBean.class.getClassLoader());
        id = in.readString();
        // createTypedArrayList returns null if a null list was written, and otherwise builds each
        // element with PostPictureModel.CREATOR.
        pictures = in.createTypedArrayList(PostPictureModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is from, created_time, message, story, full_picture, attachments, id,
        // pictures; the Parcel constructor must read the same sequence.
        dest.writeParcelable(from, flags);
        dest.writeString(created_time);
        dest.writeString(message);
        dest.writeString(story);
        dest.writeString(full_picture);
        dest.writeParcelable(attachments, flags);
        dest.writeString(id);
        dest.writeTypedList(pictures);
    }

    @Override
    public int describeContents() {
        // Zero means no field needs special handling such as a file descriptor; every nested bean
        // here returns 0 as well.
        return 0;
    }

    /**
     * Parcel reading looks up this public static final field by its exact name CREATOR to rebuild
     * instances, so it must keep that name and modifiers.
     */
    public static final Creator<PostModel> CREATOR = new Creator<PostModel>() {
        @Override
        public PostModel createFromParcel(Parcel in) {
            return new PostModel(in);
        }

        @Override
        public PostModel[] newArray(int size) {
            return new PostModel[size];
        }
    };

    /**
     * Author of the post, parceled as id, name, then a PictureBean with its class name.
     */
    public static class FromBean implements Parcelable {
        public String id;
        public String name;
        public PictureBean picture;

        public FromBean() {
        }

        protected FromBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            picture = in.readParcelable(PictureBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeParcelable(picture, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FromBean> CREATOR = new Creator<FromBean>() {
            @Override
            public FromBean createFromParcel(Parcel in) {
                return new FromBean(in);
            }

            @Override
            public FromBean[] newArray(int size) {
                return new FromBean[size];
            }
        };
    }

    /**
     * Holds the attachment entries. Unlike pictures, it uses the untyped writeList, which tags
     * each element with its type so that readList can rebuild it through the DataBeanX class
     * loader.
     */
    public static class AttachmentsBean implements Parcelable {
        public List<DataBeanX> data;

        public AttachmentsBean() {
        }

        protected AttachmentsBean(Parcel in) {
            // readList appends into the list it is given, so a fresh list is made first; a null
            // data list is written as a negative count and reads back here as an empty list, not
            // null.
            data = new ArrayList<>();
            in.readList(data, DataBeanX.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
            @Override
            public AttachmentsBean createFromParcel(Parcel in) {
                return new AttachmentsBean(in);
            }

            @Override
            public AttachmentsBean[] newArray(int size) {
                return new AttachmentsBean[size];
            }
        };

        /**
         * One attachment entry with its own subattachments, title, type, media and url; media
         * reuses the MediaBean type declared under SubattachmentsBean.DataBean.
         */
        public static class DataBeanX implements Parcelable {
            public SubattachmentsBean subattachments;
            public String title;
            public String type;
            public SubattachmentsBean.DataBean.MediaBean media;
            public String url;

            public DataBeanX() {
            }

            protected DataBeanX(Parcel in) {
                subattachments = in.readParcelable(SubattachmentsBean.class.getClassLoader());
                title = in.readString();
                type = in.readString();
                media = in.readParcelable(SubattachmentsBean.DataBean.MediaBean.class.getClassLoader());
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(subattachments, flags);
                dest.writeString(title);
                dest.writeString(type);
                dest.writeParcelable(media, flags);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel in) {
                    return new DataBeanX(in);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    return new DataBeanX[size];
                }
            };

            /**
             * Nested list of attachment items with the same readList and writeList pattern as
             * AttachmentsBean, so a null data list reads back as an empty list.
             */
            public static class SubattachmentsBean implements Parcelable {
                public List<DataBean> data;

                public SubattachmentsBean() {
                }

                protected SubattachmentsBean(Parcel in) {
                    data = new ArrayList<>();
                    in.readList(data, DataBean.class.getClassLoader());
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeList(data);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<SubattachmentsBean> CREATOR = new Creator<SubattachmentsBean>() {
                    @Override
                    public SubattachmentsBean createFromParcel(Parcel in) {
                        return new SubattachmentsBean(in);
                    }

                    @Override
                    public SubattachmentsBean[] newArray(int size) {
                        return new SubattachmentsBean[size];
                    }
                };

                /**
                 * A sub-item parceled as media, then type, then url.
                 */
                public static class DataBean implements Parcelable {
                    public MediaBean media;
                    public String type;
                    public String url;

                    public DataBean() {
                    }

                    protected DataBean(Parcel in) {
                        media = in.readParcelable(MediaBean.class.getClassLoader());
                        type = in.readString();
                        url = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeParcelable(media, flags);
                        dest.writeString(type);
                        dest.writeString(url);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                        @Override
                        public DataBean createFromParcel(Parcel in) {
                            return new DataBean(in);
                        }

                        @Override
                        public DataBean[] newArray(int size) {
                            return new DataBean[size];
                        }
                    };

                    /**
                     * Wraps a single ImageBean; a null image stays null across a Parcel.
                     */
                    public static class MediaBean implements Parcelable {
                        public ImageBean image;

                        public MediaBean() {
                        }

                        protected MediaBean(Parcel in) {
                            image = in.readParcelable(ImageBean.class.getClassLoader());
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeParcelable(image, flags);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
                            @Override
                            public MediaBean createFromParcel(Parcel in) {
                                return new MediaBean(in);
                            }

                            @Override
                            public MediaBean[] newArray(int size) {
                                return new MediaBean[size];
                            }
                        };

                        /**
                         * height and width are primitives, so an instance never given values holds
                         * 0 for both rather than null.
                         */
                        public static class ImageBean implements Parcelable {
                            public int height;
                            public String src;
                            public int width;

                            public ImageBean() {
                            }

                            /**
                             * Order is height, src, width, matching writeToParcel; swapping the
                             * two int reads would silently swap the dimensions rather than fail.
                             */
                            protected ImageBean(Parcel in) {
                                height = in.readInt();
                                src = in.readString();
                                width = in.readInt();
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeInt(height);
                                dest.writeString(src);
                                dest.writeInt(width);
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                                @Override
                                public ImageBean createFromParcel(Parcel in) {
                                    return new ImageBean(in);
                                }

                                @Override
                                public ImageBean[] newArray(int size) {
                                    return new ImageBean[size];
                                }
                            };
                        }
                    }
                }
            }
        }
    }
}
