/*
 * Describes course material with one recursive type. A container instance holds lists of ppt,
 * image, attachment, video and image_manage entries, and each entry is itself an HttpCourseDatum
 * carrying a file's url, name, extension, size, uploader and permission strings. getShowUri turns
 * an entry into an image Uri, preferring the remote url and then a local Picture. isSelect is
 * client-side selection state kept on each entry.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.model.common.Picture;

import java.io.Serializable;
import java.util.List;

public class HttpCourseDatum implements Serializable {

    /**
     * Nested entries of the same type. Java serialization walks the whole tree, so any Picture
     * reachable from it must also be serializable for writing to succeed.
     */
    private List<HttpCourseDatum> image_manage;
    /**
     * Local image, used by getShowUri only when url is empty.
     */
    private Picture picture;

    private List<HttpCourseDatum> ppt;
    private List<HttpCourseDatum> image;
    private List<HttpCourseDatum> attachment;
    private List<HttpCourseDatum> video;
    private String url;
    private String name;
    private String extension;
    private String size;
    private String uploader;
    private String can_view;
    private String can_upload;
    private String can_del;
    private String org_id;
    private String is_login;
    private String is_staff;
    private String has_enroll;
    private String courseId;
    /**
     * Selection flag for the UI, false by default. It is not transient, so it is serialized along
     * with the data.
     */
    private boolean isSelect = false;
    /**
     * Boxed Long, so an absent id reads as null rather than 0.
     */
    private Long id;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public Uri getShowUri() {
        // A non-empty url wins even when a picture is also set, and it goes through getUrlUri
        // rather than getPathUri.
        if (!TextUtils.isEmpty(url)) {
            return WxImageView.getUrlUri(url);
        } else if (picture != null) {
            // Prefers the thumbnail path; an empty or null thumbnail falls back to the full path.
            // For example, url "" with thumbPath "" uses picture.getPath().
            if (!TextUtils.isEmpty(picture.getThumbPath())) {
                return WxImageView.getPathUri(picture.getThumbPath());
            } else {
                return WxImageView.getPathUri(picture.getPath());
            }
        } else {
            // Neither source is available, so callers receive null and must check for it before
            // loading.
            return null;
        }
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public List<HttpCourseDatum> getImage_manage() {
        return image_manage;
    }

    public void setImage_manage(List<HttpCourseDatum> image_manage) {
        this.image_manage = image_manage;
    }

    public String getCan_upload() {
        return can_upload;
    }

    public void setCan_upload(String can_upload) {
        this.can_upload = can_upload;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getCan_view() {
        return can_view;
    }

    public void setCan_view(String can_view) {
        this.can_view = can_view;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public String getIs_staff() {
        return is_staff;
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    public String getHas_enroll() {
        return has_enroll;
    }

    public void setHas_enroll(String has_enroll) {
        this.has_enroll = has_enroll;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUploader() {
        // Null becomes an empty string so display code can use the value directly.
        return uploader == null ? "" : uploader;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public List<HttpCourseDatum> getPpt() {
        return ppt;
    }

    public void setPpt(List<HttpCourseDatum> ppt) {
        this.ppt = ppt;
    }

    public List<HttpCourseDatum> getImage() {
        return image;
    }

    public void setImage(List<HttpCourseDatum> image) {
        this.image = image;
    }

    public List<HttpCourseDatum> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<HttpCourseDatum> attachment) {
        this.attachment = attachment;
    }

    public List<HttpCourseDatum> getVideo() {
        return video;
    }

    public void setVideo(List<HttpCourseDatum> video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        // Same null-to-empty rule as getUploader; the other String getters here still return null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
