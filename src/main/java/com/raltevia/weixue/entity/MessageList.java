/*
 * Holds one snapshot of the message centre: page and unread counters plus lists of messages,
 * clubs, users, shares, enterprises and services. getPmList rebuilds pmList on every call by
 * flattening unread, top and pm into one sectioned list, with a header Message placed before each
 * non-empty section. clearList and clone each touch only some of the lists, so the lists they skip
 * keep their contents.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageList extends DbEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total_page;
	private int total_unread;
	private List<Message> unread = new ArrayList<Message>();
	private List<Message> pm = new ArrayList<Message>();
	private List<Message> top = new ArrayList<Message>();
	private List<Message> pmList = new ArrayList<Message>();
	private List<Message> group = new ArrayList<Message>();
	private List<Club> club = new ArrayList<Club>();
	private List<User> user = new ArrayList<User>();

	private List<UnReadEntity> share = new ArrayList<UnReadEntity>();

	private List<Club> join_club = new ArrayList<Club>();
	private List<Ent> ent = new ArrayList<Ent>();
	private List<ServiceInfo> serv = new ArrayList<ServiceInfo>();

	/**
	 * Empties unread, pm and top before calling getPmList, so the rebuild inside getPmList runs
	 * over already-empty sources before pmList is cleared; group, club, user and share are left as
	 * they are.
	 */
	public void clearList() {
		getUnread().clear();
		getPm().clear();
		getTop().clear();
		getPmList().clear();
		getJoin_club().clear();
		getEnt().clear();
		getServ().clear();
	}

	public List<ServiceInfo> getServ() {
		return serv;
	}

	public void setServ(List<ServiceInfo> serv) {
		this.serv = serv;
	}

	public List<Ent> getEnt() {
		return ent;
	}

	public void setEnt(List<Ent> ent) {
		this.ent = ent;
	}

	public List<Club> getJoin_club() {
		return join_club;
	}

	public void setJoin_club(List<Club> join_club) {
		this.join_club = join_club;
	}

	public List<Club> getClub() {
		return club;
	}

	public void setClub(List<Club> club) {
		this.club = club;
	}

	public List<User> getUser() {
		return user;
	}

	public void setUser(List<User> user) {
		this.user = user;
	}

	public List<Message> getTop() {
		return top;
	}

	public void setTop(List<Message> top) {
		this.top = top;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public int getTotal_unread() {
		return total_unread;
	}

	public void setTotal_unread(int total_unread) {
		this.total_unread = total_unread;
	}

	/**
	 * When the field is null, this returns a new empty list each time without storing it, so
	 * anything added through that returned list is lost.
	 */
	public List<Message> getUnread() {
		return unread == null ? new ArrayList<Message>() : unread;
	}

	public void setUnread(List<Message> unread) {
		this.unread = unread;
	}

	public List<Message> getPm() {
		return pm == null ? new ArrayList<Message>() : pm;
	}

	public void setPm(List<Message> pm) {
		this.pm = pm;
	}

	/**
	 * pmList is rebuilt from scratch on every call, and any earlier returned reference sees the
	 * new contents. For example, 2 unread, 0 top and 3 pm give 7 items: the message header, 2
	 * unread, the contacts header and 3 pm.
	 */
	public List<Message> getPmList() {
		pmList.clear();
		if (!ListUtils.isEmpty(unread)) {
			Message msg = new Message();
			msg.setMessageType("消息");
			msg.setType_prompt_res_id(R.drawable.message_prompt);
			// The header rows carry "*" and "$" as their pinyin key, where real entries would
			// carry a user's name.
			msg.setUser_name_pin("*");
			pmList.add(msg);
			pmList.addAll(unread);
		}
		if (!ListUtils.isEmpty(top)) {
			Message msg = new Message();
			msg.setMessageType("置顶联系人");
			msg.setUser_name_pin("$");
			pmList.add(msg);
			pmList.addAll(top);
		}
		if (!ListUtils.isEmpty(pm)) {
			Message msg = new Message();
			msg.setMessageType("联系人");
			msg.setType_prompt_res_id(R.drawable.contacts_prompt);
			pmList.add(msg);
			pmList.addAll(pm);
		}
		return pmList;
	}

	public List<Message> getGroup() {
		return group;
	}

	public void setGroup(List<Message> group) {
		this.group = group;
	}

	/**
	 * Copies group, top, unread, pm and both counters from this list into otherList and returns
	 * otherList, or returns null when otherList is null; the club, user, share, join_club, ent and
	 * serv lists are not copied.
	 */
	public MessageList clone(MessageList otherList) {
		if (this == null || otherList == null) {
			otherList = null;
		} else {

			otherList.getGroup().clear();
			otherList.getGroup().addAll(this.getGroup());

			otherList.getTop().clear();
			otherList.getTop().addAll(this.getTop());

			otherList.getUnread().clear();
			otherList.getUnread().addAll(this.getUnread());

			otherList.getPm().clear();
			otherList.getPm().addAll(this.getPm());
			otherList.setTotal_page(this.getTotal_page());
			otherList.setTotal_unread(this.getTotal_unread());
		}
		return otherList;
	}

	public List<UnReadEntity> getShare() {
		return share;
	}

	public void setShare(List<UnReadEntity> share) {
		this.share = share;
	}

}
