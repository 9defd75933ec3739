/*
 * Callback with one method, run once every requested permission is granted.
 */
package com.raltevia.common.base;

/**
 * 权限都已获得时回调
 */
public interface CheckPermListener {
    void superPermission();
}
