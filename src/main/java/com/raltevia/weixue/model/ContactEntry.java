/*
 * Read-only contract for an address-book entry: id, display name and photo.
 */
package com.raltevia.weixue.model;

/**
 * 通讯录里的一项：id、名字、头像地址
 */
public interface ContactEntry {

    String getId();

    String getName();

    String getPhoto();
}
