package com.raltevia.weixue.image;

/**
 * 图片显示（同 ImageLoader2）
 */
public class ImageLoader extends ImageLoader2 {
}
