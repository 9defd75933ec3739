/*
 * Groups search results into four lists: users, services, clubs and ents. resetData empties the
 * lists and then appends another result's contents, so the list objects held here stay the same
 * while their contents change. isDataEmpty is true only when all four lists are empty.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SchMAddSearch extends DbEntity {
	private List<User> user = new ArrayList<User>();
	private List<ServiceInfo> serv = new ArrayList<ServiceInfo>();
	private List<Club> club = new ArrayList<Club>();
	private List<Ent> ent = new ArrayList<Ent>();
	
	/**
	 * 清空数据
	 * */
	public void clearListData() {
		user.clear();
		serv.clear();
		club.clear();
		ent.clear();
	}
	public void resetData(SchMAddSearch s) {
		
		// Clears first so that results from the previous search are not mixed with the new ones; a
		// null argument just leaves all four lists empty.
		clearListData();
		if(s!=null){
			// Copies the elements rather than the list references, so later changes to the lists
			// of s do not reach this object.
			user.addAll(s.getUser());
			serv.addAll(s.getServ());
			club.addAll(s.getClub());
			ent.addAll(s.getEnt());
		}
	}
	/**
	 * 数据是否为空
	 */
	public boolean isDataEmpty() {
		return ListUtils.isEmpty(user)
				&&ListUtils.isEmpty(serv)
				&&ListUtils.isEmpty(club)
				&&ListUtils.isEmpty(ent);
	}
	
	public void setUser(List<User> user) {
		this.user = user;
	}

	public List<User> getUser() {
		return user;
	}

	public void setServ(List<ServiceInfo> serv) {
		this.serv = serv;
	}

	public List<ServiceInfo> getServ() {
		return serv;
	}

	public void setClub(List<Club> club) {
		this.club = club;
	}

	public List<Club> getClub() {
		return club;
	}

	public void setEnt(List<Ent> ent) {
		this.ent = ent;
	}

	public List<Ent> getEnt() {
		return ent;
	}
}
