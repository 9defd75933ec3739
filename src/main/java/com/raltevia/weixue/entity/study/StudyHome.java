/*
 * Data for the study home screen: lists of books and lessons, the String fields bo and les, and a
 * boolean tags. The nested Book and Lesson types take the place of study.Book inside this class.
 * The tag types CTag and PTag can also be passed through a Parcel, with a PTag carrying its CTag
 * children and a selection flag.
 */
package com.raltevia.weixue.entity.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyHome extends DbEntity implements Serializable {

    private String bo;
    /**
     * Holds StudyHome.Book, the nested type, not study.Book.
     */
    private List<Book> bookList;
    private String les;
    private List<Lesson> lessonList;
    private boolean tags;

    public String getBo() {
        return bo;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public String getLes() {
        return les;
    }

    public List<Lesson> getLessonList() {
        return lessonList;
    }

    public boolean getTags() {
        return tags;
    }


    /**
     * Unlike the other entities here, every field of this Book has a setter, while author and
     * big_pic have no getter in this class.
     */
    public static class Book extends DbEntity implements Serializable {
        private String book_id;
        private String name;
        private String pic;
        private String progress;
        private String author;
        private String big_pic;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }
    }

    /** 二级标签 */
    public static class CTag extends DbEntity implements Serializable, Parcelable {
        private String id;
        private String tag_name;

        public CTag() {
        }

        /**
         * Reads id and then tag_name, the order writeToParcel uses; swapping either side would
         * swap the two values.
         */
        protected CTag(Parcel in) {
            id = in.readString();
            tag_name = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tag_name);
        }

        public static final Creator<CTag> CREATOR = new Creator<CTag>() {
            @Override
            public CTag createFromParcel(Parcel in) {
                return new CTag(in);
            }

            @Override
            public CTag[] newArray(int size) {
                return new CTag[size];
            }
        };
    }

    /**
     * Lesson summary whose date, id, name, small image and type are all Strings and can only be
     * read.
     */
    public static class Lesson extends DbEntity implements Serializable {
        private String date;
        private String lesson_id;
        private String name;
        private String small_img;
        private String type;

        public String getDate() {
            return date;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public String getName() {
            return name;
        }

        public String getSmall_img() {
            return small_img;
        }

        public String getType() {
            return type;
        }
    }

    /** 一级标签及其二级标签；check 为界面上是否选中 */
    public static class PTag extends DbEntity implements Serializable, Parcelable {
        /**
         * Starts as an empty list, so getCtags on a new PTag does not return null; the Parcel
         * constructor replaces it with whatever was read.
         */
        private List<CTag> ctags = new ArrayList<>();
        private String name;
        private boolean check;

        public PTag() {
        }

        protected PTag(Parcel in) {
            // The order must match writeToParcel: the child list, then name, then the check byte.
            // Each child is rebuilt through CTag.CREATOR.
            ctags = in.createTypedArrayList(CTag.CREATOR);
            name = in.readString();
            // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
            check = in.readByte() != 0;
        }

        public List<CTag> getCtags() {
            return ctags;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setIsCheck(boolean isCheck) {
            this.check = isCheck;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes each CTag through its own writeToParcel, which matches
            // createTypedArrayList on the read side.
            dest.writeTypedList(ctags);
            dest.writeString(name);
            dest.writeByte((byte) (check ? 1 : 0));
        }

        public static final Creator<PTag> CREATOR = new Creator<PTag>() {
            @Override
            public PTag createFromParcel(Parcel in) {
                return new PTag(in);
            }

            @Override
            public PTag[] newArray(int size) {
                return new PTag[size];
            }
        };
    }
}
