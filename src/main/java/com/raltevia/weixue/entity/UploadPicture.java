/*
 * Picture chosen for upload, holding a local path and a real path, a remote path, a comment, a
 * page, an int state, a thumbnail bitmap, a display width kept as text, and a map of file data. It
 * is Parcelable, so the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. fileEntity is written by neither, so it is null after a parcel round trip.
 */
package com.raltevia.weixue.entity;

import java.util.Map;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class UploadPicture extends DbEntity implements Serializable, Parcelable {

    private String path;
    private String picComment;
    private int picPage;
    private String realPath;
    private String remotePath;
    /**
     * state is a plain int with no named values in this class; its meaning comes from the code
     * that sets it.
     */
    private int state;
    /**
     * The thumbnail travels inside the parcel through Bitmap's own Parcelable support.
     */
    private Bitmap thumbnailBitmap;
    private String uploadImageViewWidth;
    private Map<String,Object> fileEntity;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPicComment() {
        return picComment;
    }

    public void setPicComment(String picComment) {
        this.picComment = picComment;
    }

    public int getPicPage() {
        return picPage;
    }

    public void setPicPage(int picPage) {
        this.picPage = picPage;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    public String getUploadImageViewWidth() {
        return uploadImageViewWidth;
    }

    public void setUploadImageViewWidth(String uploadImageViewWidth) {
        this.uploadImageViewWidth = uploadImageViewWidth;
    }

    public void setFileEntity(Map<String,Object> fileEntity) {
        this.fileEntity = fileEntity;
    }

    /**
     * Plain constructor for normal creation; every field starts null or 0 until set.
     */
    public UploadPicture() {
    }

    /** 相册选好的图片随广播成列表传出；fileEntity 不随行 */
    protected UploadPicture(Parcel in) {
        // The read order is string, string, int, string, string, int, parcelable, string, matching
        // writeToParcel. Changing one side without the other would assign every later value to the
        // wrong field.
        path = in.readString();
        picComment = in.readString();
        picPage = in.readInt();
        realPath = in.readString();
        remotePath = in.readString();
        state = in.readInt();
        // Passing Bitmap's class loader lets readParcelable find the Bitmap creator. A thumbnail
        // written as null reads back as null.
        thumbnailBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        uploadImageViewWidth = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(picComment);
        dest.writeInt(picPage);
        dest.writeString(realPath);
        dest.writeString(remotePath);
        dest.writeInt(state);
        dest.writeParcelable(thumbnailBitmap, flags);
        dest.writeString(uploadImageViewWidth);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild UploadPicture objects and
     * arrays from a parcel.
     */
    public static final Creator<UploadPicture> CREATOR = new Creator<UploadPicture>() {
        @Override
        public UploadPicture createFromParcel(Parcel in) {
            return new UploadPicture(in);
        }

        @Override
        public UploadPicture[] newArray(int size) {
            return new UploadPicture[size];
        }
    };
}
