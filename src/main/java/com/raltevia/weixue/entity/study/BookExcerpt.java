/*
 * Holds one book excerpt (page image url, thumbnail, description, page number and attachment id)
 * so that it can be passed through a Parcel. writeToParcel and the Parcel constructor use the same
 * field order: attach_id, page_desc, page_num, thumbnail, url. CREATOR rebuilds instances from
 * that stream.
 */
package com.raltevia.weixue.entity.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

/**
 * 书摘：书的一页的图片和说明
 */
public class BookExcerpt extends DbEntity implements Parcelable {

    private String attach_id;
    private String page_desc;
    private int page_num;
    private String thumbnail;
    private String url;

    public BookExcerpt() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would shift every
     * later field into the wrong slot.
     */
    protected BookExcerpt(Parcel in) {
        attach_id = in.readString();
        page_desc = in.readString();
        page_num = in.readInt();
        thumbnail = in.readString();
        url = in.readString();
    }

    public String getAttach_id() {
        return attach_id;
    }

    public String getPage_desc() {
        return page_desc;
    }

    /**
     * page_desc is the only field that can change after construction.
     */
    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public int getPage_num() {
        return page_num;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attach_id);
        dest.writeString(page_desc);
        dest.writeInt(page_num);
        dest.writeString(thumbnail);
        dest.writeString(url);
    }

    public static final Creator<BookExcerpt> CREATOR = new Creator<BookExcerpt>() {
        @Override
        public BookExcerpt createFromParcel(Parcel source) {
            return new BookExcerpt(source);
        }

        @Override
        public BookExcerpt[] newArray(int size) {
            return new BookExcerpt[size];
        }
    };
}
