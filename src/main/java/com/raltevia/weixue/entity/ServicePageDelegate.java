package com.raltevia.weixue.entity;

/**
 * Actions a service page host performs, one per menu action.
 */
public interface ServicePageDelegate {

	//刷新页面
	void refreshHtml();
	
	//微商店搜索框
	void searchMall();
	
	//举报这个页面
	void reportHtml();
	
	//分享给微学朋友
	void shareToWeiXue();
	
	//推荐给朋友
	void recommendToFriends();
	
	//复制链接
	void copyLink();
}
