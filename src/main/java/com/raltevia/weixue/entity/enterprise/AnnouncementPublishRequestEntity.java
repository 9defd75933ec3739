/*
 * Holds the fields for publishing an announcement as public fields, with no getters, defaults or
 * validation.
 */
package com.raltevia.weixue.entity.enterprise;

public class AnnouncementPublishRequestEntity {

    public String author;
    public String content;
    public String departmentIds;
    public String employeeIds;
    public String entId;

    public String photoName;
    public String remotePhotoUrl;

    public String title;
}
