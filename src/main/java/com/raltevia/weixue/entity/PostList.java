/*
 * Carries one page of posts together with paging totals, a new-comment count and share-message
 * details about a referenced item. The post list is created up front, and both its getter and
 * setter replace null with an empty list, so callers can iterate the result without checking for
 * null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class PostList extends DbEntity {

	private int total_num;

	private int total_page;

	private int new_comment;

	/**
	 * getPost and setPost never leave this null; a null passed in is replaced with a new empty
	 * list.
	 */
	private List<Post> post = new ArrayList<Post>();

	//分享消息
	private int share_msg_num;
	private String share_msg_photo;
	private String refer_type;
	private int refer_id;
	private String refer_name;
	private String refer_author;

	
	
	
	
	public int getTotal_num() {
		return total_num;
	}

	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public int getNew_comment() {
		return new_comment;
	}

	public void setNew_comment(int new_comment) {
		this.new_comment = new_comment;
	}

	/**
	 * Re-creates the list if the field is null when read, and returns the live list, so changes a
	 * caller makes to it show up in this object.
	 */
	public List<Post> getPost() {
		if (post == null) {
			post = new ArrayList<Post>();
		}
		return post;
	}

	/**
	 * The null check reassigns the parameter before it is stored, so post never ends up null.
	 */
	public void setPost(List<Post> post) {
		if (post == null) {
			post = new ArrayList<Post>();
		}
		this.post = post;
	}

	public int getShare_msg_num() {
		return share_msg_num;
	}

	public void setShare_msg_num(int share_msg_num) {
		this.share_msg_num = share_msg_num;
	}

	public String getShare_msg_photo() {
		return share_msg_photo;
	}

	public void setShare_msg_photo(String share_msg_photo) {
		this.share_msg_photo = share_msg_photo;
	}

	public String getRefer_type() {
		return refer_type;
	}

	public void setRefer_type(String refer_type) {
		this.refer_type = refer_type;
	}

	public int getRefer_id() {
		return refer_id;
	}

	public void setRefer_id(int refer_id) {
		this.refer_id = refer_id;
	}

	public String getRefer_name() {
		return refer_name;
	}

	public void setRefer_name(String refer_name) {
		this.refer_name = refer_name;
	}

	public String getRefer_author() {
		return refer_author;
	}

	public void setRefer_author(String refer_author) {
		this.refer_author = refer_author;
	}

}
