/*
 * Holds one shared email-address pattern as a constant.
 */
package com.raltevia.weixue.utils;

/**
 * 学友圈用的常量
 */
public class SCHMConstants {

    public static final String EMAIL_REGEX = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
}
