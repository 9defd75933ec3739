package com.raltevia.weixue.share;

/**
 * 分享到新浪微博：记下标题、正文、链接和缩略图（ThirdShareHandler 的设置项）
 */
public class WeiboShareHandler extends ThirdShareHandler {
}
