/*
 * Describes a club for ORMLite's club table, with an eagerly loaded collection of member User rows
 * plus UI and messaging state kept only in memory. club_id is the externally supplied primary key,
 * and equals treats two clubs with the same club_id as equal. copy makes a light copy that carries
 * only the id, name, logo and last message. Membership is read through isJoin, and getPinType
 * groups clubs by the pinyin held in name_pin.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.utils.PinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "club")
public class Club extends DbEntity implements Serializable {
	/**
	 * checked and page_num have no column, and neither do qec, push_msg, is_private or the last
	 * message fields below; only annotated fields survive a reload.
	 */
	private boolean checked ;
	private int page_num;
	public int getPage_num() {
		return page_num;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	private String qec = "";
	private boolean push_msg;
	/**
	 * Stored as a boolean column; a newly built Club starts with it set to true.
	 */
	@DatabaseField(columnName = "is_short_cut", canBeNull = false, dataType = DataType.BOOLEAN, useGetSet = true)private boolean is_short_cut = true;    //是否是最近访问
	/**
	 * A string flag that defaults to "0".
	 */
	private String is_private = "0";
	private String last_msg;        //最后的一条消息
	private String last_msg_time;   //最后一条消息的时间


	/**
	 * The id is not generated, so club_id must be set before the row is created; otherwise it
	 * stays at 0.
	 */
	@DatabaseField(columnName = "club_id", canBeNull = false, dataType = DataType.INTEGER, generatedId = false, id = true, index = true, useGetSet = true)private int club_id;
	@DatabaseField(columnName = "name", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String name = "";
	/**
	 * name_pin is the only nullable string column, and getPinType passes it straight to
	 * PinyinUtils.
	 */
	@DatabaseField(columnName = "name_pin", canBeNull = true, dataType = DataType.STRING, useGetSet = true)private String name_pin;
	@DatabaseField(columnName = "nick_name", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String nick_name = "";
	@DatabaseField(columnName = "introduce", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String introduce = "";
	@DatabaseField(columnName = "province", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String province = "";
	@DatabaseField(columnName = "city", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String city = "";
	/**
	 * Stored as text; isJoin treats only the exact string "1" as joined.
	 */
	@DatabaseField(columnName = "is_join", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String is_join = "";
	@DatabaseField(columnName = "refer_id", canBeNull = false, dataType = DataType.INTEGER, useGetSet = true)private int refer_id;
	@DatabaseField(columnName = "refer_type", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String refer_type = "";
	@DatabaseField(columnName = "refer_name", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String refer_name = "";
	@DatabaseField(columnName = "refer_author", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String refer_author = "";
	@DatabaseField(columnName = "logo", canBeNull = false, dataType = DataType.STRING, useGetSet = true)private String logo;
	@DatabaseField(columnName = "limit_num", canBeNull = false, dataType = DataType.INTEGER, useGetSet = true)private int limit_num;
	@DatabaseField(columnName = "user_num", canBeNull = false, dataType = DataType.INTEGER, useGetSet = true)private int user_num;
	@DatabaseField(columnName = "create_user", canBeNull = false, dataType = DataType.INTEGER, useGetSet = true)private int create_user;

	/**
	 * Eager, so the member users are queried as soon as the club is loaded.
	 */
	@ForeignCollectionField(columnName = "user", eager = true)
	private Collection<User> user = new ArrayList<User>();



	/**
	 * is_creator and is_open have no column.
	 */
	private String is_creator = "";
	private String is_open;

	public boolean getPush_msg() {
		return push_msg;
	}

	public void setPush_msg(final boolean push_msg) {
		this.push_msg = push_msg;
	}

	public boolean getIs_short_cut() {
		return is_short_cut;
	}

	public void setIs_short_cut(boolean is_short_cut) {
		this.is_short_cut = is_short_cut;
	}

	public Collection<User> getUser() {
		return user;
	}

	public void setUser(final Collection<User> user) {
		this.user = user;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(final String nick_name) {
		this.nick_name = nick_name;
	}

	public String getRefer_type() {
		return refer_type;
	}

	public void setRefer_type(final String refer_type) {
		this.refer_type = refer_type;
	}

	public int getRefer_id() {
		return refer_id;
	}

	public void setRefer_id(final int refer_id) {
		this.refer_id = refer_id;
	}

	public String getRefer_name() {
		return refer_name;
	}

	public void setRefer_name(final String refer_name) {
		this.refer_name = refer_name;
	}

	public String getRefer_author() {
		return refer_author;
	}

	public void setRefer_author(final String refer_author) {
		this.refer_author = refer_author;
	}

	public String getIs_creator() {
		return is_creator;
	}

	public void setIs_creator(final String is_creator) {
		this.is_creator = is_creator;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(final String logo) {
		this.logo = logo;
	}

	public String getIs_open() {
		return is_open;
	}

	public void setIs_open(final String is_open) {
		this.is_open = is_open;
	}

	public int getClub_id() {
		return club_id;
	}

	public void setClub_id(final int club_id) {
		this.club_id = club_id;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public int getUser_num() {

		return user_num;
	}

	public void setUser_num(final int user_num) {
		this.user_num = user_num;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(final String introduce) {
		this.introduce = introduce;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(final String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public int getLimit_num() {
		return limit_num;
	}

	public void setLimit_num(final int limit_num) {
		this.limit_num = limit_num;
	}

	public int getCreate_user() {
		return create_user;
	}

	public void setCreate_user(final int create_user) {
		this.create_user = create_user;
	}

	public String getIs_join() {
		return is_join;
	}

	public boolean isJoin() {
		// Any value other than "1", including empty or null, reads as not joined.
		return "1".equals(getIs_join());
	}

	public void setIs_join(final String is_join) {
		this.is_join = is_join;
	}

	@Override
	public boolean equals(final Object o) {
		// A null argument is handed to super.equals.
		if(o == null){
			return super.equals(o);
		}
		// Any non-null argument is cast to Club, so clubs should be compared only with clubs.
		final Club club = (Club) o;
		// A matching club_id is enough for equality and all other fields are ignored; differing
		// ids still fall back to super.equals.
		if (this.club_id == club.getClub_id()) {
			return true;
		}else{
			return super.equals(o);
		}
	}
	/**
	 * Unread count, kept only in memory.
	 */
	private int unReadNum;

	public int getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(final int unReadNum) {
		this.unReadNum = unReadNum;
	}

	public String getName_pin() {
		return name_pin;
	}

	public void setName_pin(final String name_pin) {
		this.name_pin = name_pin;
	}

	public String getPinType() {
		return PinyinUtils.getPinType(name_pin);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(final int position) {
		this.position = position;
	}

	/**
	 * Has no column and defaults to -1.
	 */
	private int position = -1;

	/**
	 * Copies only club_id, name, logo and last_msg. Every other field takes its default, such as
	 * is_short_cut true and position -1, and the member collection is a fresh empty list.
	 */
	public Club copy() {
		Club club = new Club();
		club.setClub_id(club_id);
		club.setName(name);
		club.setLogo(logo);
		club.setLast_msg(last_msg);
		return club;
	}

	public String getIs_private() {
		return is_private;
	}

	public void setIs_private(final String is_private) {
		this.is_private = is_private;
	}

	public String getLast_msg() {
		return last_msg;
	}

	public void setLast_msg(final String last_msg) {
		this.last_msg = last_msg;
	}

	public String getLast_msg_time() {
		return last_msg_time;
	}

	public void setLast_msg_time(final String last_msg_time) {
		this.last_msg_time = last_msg_time;
	}

	public String getQec() {
		return qec;
	}

	public void setQec(final String qec) {
		this.qec = qec;
	}

}
