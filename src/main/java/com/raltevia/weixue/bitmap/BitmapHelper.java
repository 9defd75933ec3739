package com.raltevia.weixue.bitmap;

import com.raltevia.weixue.image.ImageLoader2;

/**
 * 图片显示与页面缓存（同 ImageLoader2）
 */
public class BitmapHelper extends ImageLoader2 {
}
