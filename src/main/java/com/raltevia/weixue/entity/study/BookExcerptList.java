/*
 * Holds a page total and a list of excerpt entries and carries both through an Android Parcel.
 * writeToParcel and the Parcel constructor must use the same order, the int first and then the
 * typed list, or the read-back values end up in the wrong fields.
 */
package com.raltevia.weixue.entity.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class BookExcerptList extends DbEntity implements Parcelable {
    private int file_total_page;
    /**
     * Starts as an empty list, so getFile on a new instance returns an empty list rather than
     * null, though setFile accepts any value, null included.
     */
    private List<BookExcerpt> file=new ArrayList<>();


    public int getFile_total_page() {
        return file_total_page;
    }

    public void setFile_total_page(int file_total_page) {
        this.file_total_page = file_total_page;
    }

    public List<BookExcerpt> getFile() {
        return file;
    }

    public void setFile(List<BookExcerpt> file) {
        this.file = file;
    }

    public BookExcerptList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.file_total_page);
        dest.writeTypedList(this.file);
    }

    protected BookExcerptList(Parcel in) {
        this.file_total_page = in.readInt();
        // Rebuilds the entries with BookExcerpt.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.file = in.createTypedArrayList(BookExcerpt.CREATOR);
    }

    public static final Creator<BookExcerptList> CREATOR = new Creator<BookExcerptList>() {
        @Override
        public BookExcerptList createFromParcel(Parcel source) {
            return new BookExcerptList(source);
        }

        @Override
        public BookExcerptList[] newArray(int size) {
            return new BookExcerptList[size];
        }
    };
}
