/*
 * Holds the logged-in user in one static field and replaces a null value with an empty User on
 * read, so the getters never return null.
 */
package com.raltevia.weixue.utils;

import com.raltevia.weixue.entity.User;

/**
 * 当前登录用户。登录后由 LoginService 设置；未登录时为一个空用户。
 */
public class UserManager {

    private static User currentUser;

    public static synchronized User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
        }
        return currentUser;
    }

    public static User getUser() {
        return getCurrentUser();
    }

    public static User getInstance() {
        return getCurrentUser();
    }

    /**
     * Passing null clears the user, and the next getter creates a fresh empty User.
     */
    public static synchronized void setCurrentUser(User user) {
        currentUser = user;
    }

    public static void saveUser(User user) {
        setCurrentUser(user);
    }

    public static boolean isCurrentUser(String userId) {
        return String.valueOf(getCurrentUser().getUser_id()).equals(userId);
    }
}
