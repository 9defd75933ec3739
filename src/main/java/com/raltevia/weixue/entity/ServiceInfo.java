/*
 * Describes a service account with its ids, display fields, status flags, ratings and last-message
 * summary. Most members are plain accessors. getPinType passes name_pin to PinyinUtils.getType,
 * and copy makes a new object that carries only the id, logo and name. The class is Serializable
 * with a fixed serialVersionUID.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.PinyinUtils;

import java.io.Serializable;

/**
 * 服务号信息类
 */
public class ServiceInfo extends DbEntity implements Serializable {

	/**
	 * Fixed version id; keep it unchanged when fields change if objects serialized earlier must
	 * still load.
	 */
	private static final long serialVersionUID = 1L;

	/** 当前服务号是否存在卡列表中 */
	private boolean card_list;

	/** 服务号id */
	private String serv_id;

	/** 服务号唯一标识 */
	private String serv_unique_code;

	/** 标题 */
	private String serv_name;

	/**
	 * Kept apart from serv_name: getName and setName use only this field, and copy does not carry
	 * it over.
	 */
	private String name;

	/**
	 * Public, like last_msg_time and last_msg, so it can be written directly as well as through
	 * its setter; getPinType reads it.
	 */
	public String name_pin;

	/** 头像 */
	private String logo;

	/** 简介 */
	private String desc;
	/** 服务号状态 */
	private String serv_status;
	/** 服务号类型 */
	private String type;
	/** 输出信息 */
	private String output_msg;
	/** 是否关注 默认false */
	private boolean is_focus;
	/** 是否加入 默认false */
	private boolean is_join;
	/** 是否开启推送 默认false */
	private boolean is_open_push;
	/** 服务评分 */
	private String serv_grade;
	/** 课程评分 */
	private String lesson_grade;

	// 最后更新时间
	public String last_msg_time;
	// 最后消息内容
	public String last_msg;

	// 未读消息数
	private int unReadNum;

	public boolean isCard_list() {
		return card_list;
	}

	public void setCard_list(boolean card_list) {
		this.card_list = card_list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getServ_grade() {
		return serv_grade;
	}

	public void setServ_grade(String serv_grade) {
		this.serv_grade = serv_grade;
	}

	public String getLesson_grade() {
		return lesson_grade;
	}

	public void setLesson_grade(String lesson_grade) {
		this.lesson_grade = lesson_grade;
	}

	public boolean getIs_join() {
		return is_join;
	}

	public void setIs_join(boolean is_join) {
		this.is_join = is_join;
	}

	public int getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	/**
	 * Computed again on each call from name_pin, so it follows any later change to that field.
	 */
	public String getPinType() {
		return PinyinUtils.getType(name_pin);
	}

	public String getName_pin() {
		return name_pin;
	}

	public void setName_pin(String name_pin) {
		this.name_pin = name_pin;
	}

	public String getLast_msg_time() {
		return last_msg_time;
	}

	public void setLast_msg_time(String last_msg_time) {
		this.last_msg_time = last_msg_time;
	}

	public String getLast_msg() {
		return last_msg;
	}

	public void setLast_msg(String last_msg) {
		this.last_msg = last_msg;
	}

	public String getServ_id() {
		return serv_id;
	}

	public void setServ_id(String serv_id) {
		this.serv_id = serv_id;
	}

	public String getServ_unique_code() {
		return serv_unique_code;
	}

	public void setServ_unique_code(String serv_unique_code) {
		this.serv_unique_code = serv_unique_code;
	}

	public String getServ_name() {
		return serv_name;
	}

	public void setServ_name(String serv_name) {
		this.serv_name = serv_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getServ_status() {
		return serv_status;
	}

	public void setServ_status(String serv_status) {
		this.serv_status = serv_status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOutput_msg() {
		return output_msg;
	}

	public void setOutput_msg(String output_msg) {
		this.output_msg = output_msg;
	}

	public boolean getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(boolean is_focus) {
		this.is_focus = is_focus;
	}

	public boolean getIs_open_push() {
		return is_open_push;
	}

	public void setIs_open_push(boolean is_open_push) {
		this.is_open_push = is_open_push;
	}

	/**
	 * Returns the static serialization id, which is the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 拷贝服务号
	 */
	public ServiceInfo copy() {
		// Copies only serv_id, logo and serv_name; every other field, including the flags, the
		// ratings and the unread count, starts at its default.
		ServiceInfo si = new ServiceInfo();
		si.setServ_id(serv_id);
		si.setLogo(logo);
		si.setServ_name(serv_name);
		return si;
	}
}
