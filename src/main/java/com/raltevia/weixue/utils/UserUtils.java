/*
 * Returns UserManager's current user, which is never null.
 */
package com.raltevia.weixue.utils;

import com.raltevia.weixue.entity.User;

/**
 * 当前用户（同 UserManager）
 */
public class UserUtils {

    public static User getCurrentUser() {
        return UserManager.getCurrentUser();
    }
}
