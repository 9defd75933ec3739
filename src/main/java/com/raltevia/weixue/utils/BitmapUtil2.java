package com.raltevia.weixue.utils;

/**
 * 页面用的图片缓存（同 BitmapUtil）
 */
public class BitmapUtil2 extends BitmapUtil {
}
