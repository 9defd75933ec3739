/*
 * Declares the actions an implementer has to handle: opening a service, searching, reporting,
 * hiding a menu, showing a message, setting share content and clearing history. Every argument is
 * a String.
 */
package com.raltevia.weixue.entity;

public interface ServiceJSInterface {
	
	void gotoService(String phone);

	void onSearch(String keyword);

	void showReport();

	void hideMenuBotton(String flag);
	
	void showMessage(String content);

	void setShare(String title,String link,String imgUrl,String content, String flag);
	
	void clearHistory();
	
}
