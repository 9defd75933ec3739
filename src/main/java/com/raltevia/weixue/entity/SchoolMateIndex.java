/*
 * Holds six lists: unread summaries, private and pinned messages, clubs, ents and services. Only
 * getters are offered, so the lists are changed in place. copy clears all six and then hands off
 * to DbEntity.copyData to fill them from another index.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class SchoolMateIndex extends DbEntity {

	/**
	 * 未读消息汇总
	 */
	private List<Object> unread = new ArrayList<Object>();
	/**
	 * 私信
	 */
	private List<Message> pm = new ArrayList<Message>();
	/**
	 * 置顶消息
	 */
	private List<Message> top = new ArrayList<Message>();
	/**
	 * 班级/俱乐部
	 */
	private List<Club> clubs = new ArrayList<Club>();
	/**
	 * 企业
	 */
	private List<Ent> ents = new ArrayList<Ent>();
	/**
	 * 服务号
	 */
	private List<ServiceInfo> servs = new ArrayList<ServiceInfo>();

	public List<ServiceInfo> getServs() {
		return servs;
	}

	public List<Object> getUnread() {
		return unread;
	}

	public List<Message> getPm() {
		return pm;
	}

	public List<Message> getTop() {
		return top;
	}

	public List<Club> getClubs() {
		return clubs;
	}

	public List<Ent> getEnts() {
		return ents;
	}

	public void clear() {
		// 未读消息汇总
		unread.clear();
		// 私信
		pm.clear();
		// 置顶消息
		top.clear();
		// 班级/俱乐部
		clubs.clear();
		// 企业
		ents.clear();
		// 服务号
		servs.clear();
	}
	public void copy(SchoolMateIndex smi){
		clear();
		// Runs after clear, so nothing from the previous contents is kept by this step; how the
		// data of smi arrives is left to DbEntity.copyData.
		super.copyData(smi);
	}
}
