/*
 * Immutable address-book entry for a staff member; the id it reports is the user id passed first
 * to the constructor, and all three values stay fixed after construction.
 */
package com.raltevia.weixue.model;

/**
 * 通讯录里的一个联系人（员工），id 为用户 id
 */
public class ContactItem implements ContactEntry {

    private final String id;
    private final String name;
    private final String photo;

    public ContactItem(String userId, String name, String photo) {
        this.id = userId;
        this.name = name;
        this.photo = photo;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhoto() {
        return photo;
    }
}
