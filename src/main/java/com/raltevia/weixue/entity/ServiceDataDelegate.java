/*
 * Read-only view of a service's card fields and its link-sharing fields, all returned as strings,
 * for any class that exposes such data.
 */
package com.raltevia.weixue.entity;

public interface ServiceDataDelegate {
	
	String getCard_serv();
	
	String getCard_serv_name();
	
	String getCard_serv_photo();
	
	String getCard_serv_num();
	
	
	
	String getServ_link_jump_url();
	
	String getServ_share_id();
	
	String getServ_share_type();
	
	String getServ_link_photo();
	
	String getServ_link_title();
	
	
}
