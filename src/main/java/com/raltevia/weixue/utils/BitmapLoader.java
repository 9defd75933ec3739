package com.raltevia.weixue.utils;

/**
 * 大图浏览用的图片缓存（同 BitmapUtil）
 */
public class BitmapLoader extends BitmapUtil {
}
