/*
 * Models one phone-contact entry stored through ORMLite, with the persisted columns marked by
 * @DatabaseField and several in-memory helpers beside them. Setting the name or its pinyin also
 * fills fixed four-slot arrays and a pinyin initial, so these setters must be used instead of
 * direct field writes to keep those values in step. Two flags, account holder and can-invite, are
 * recomputed from other fields on each read. Contacts compare and hash by phone number, and copy
 * merges only non-empty values from another contact.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;

/**
 * 手机通讯录联系人
 */
public class PhoneUser extends DbEntity {
	
	/**
	 * Not a column; isWeiXueAccount overwrites it from user_id on every call, so the stored value
	 * is only as fresh as the last such call.
	 */
	private boolean isWeixueAccount;
	
	/**手机通讯录id*/
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName="_id",canBeNull = false,index = true ,id=true)
	private String _id;
	/*用户id，大于0表示已是账号用户*/
	@DatabaseField(useGetSet=true,dataType = DataType.INTEGER,columnName = "user_id",canBeNull = false)
	private int user_id;
	/**
	 * Stored with hyphens removed by setPhone; it is also the sole key used by equals and
	 * hashCode.
	 */
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName = "phone",canBeNull = false,width = 100)
	private String phone = "";
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName = "name",canBeNull = false,width = 100)
	private String name = "";
	/**
	 * Holds the filtered pinyin written by setName_py, which keeps only ASCII letters, digits and
	 * single spaces.
	 */
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName = "name_pinyin",canBeNull = false,width = 100)
	private String name_py = "";
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName = "photo",canBeNull = false)
	private String photo = "";
	/**
	 * An empty value means no invite time is recorded, which isCan_invite treats as invitable.
	 */
	@DatabaseField(useGetSet=true,dataType = DataType.STRING,columnName = "invite_time",canBeNull = false,width = 100)
	private String invite_time = "";
	/*是否已关注*/
	@DatabaseField(useGetSet=true,dataType = DataType.BOOLEAN,columnName = "is_focus",canBeNull = false)
	private boolean is_focus;
	/*是否好友*/
	@DatabaseField(useGetSet=true,dataType = DataType.BOOLEAN,columnName = "is_friend",canBeNull = false)
	private boolean is_friend;
	/*是否选中*/
	private boolean isChecked;
	/*是否可以邀请*/
	private boolean can_invite;
	
	/**
	 * Selection state lives only in memory; no column backs it.
	 */
	public boolean isChecked(){
		return isChecked;
	}
	
	public void setChecked(boolean isChecked){
		this.isChecked=isChecked;
	}
	
	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getInvite_time() {
		return invite_time;
	}

	public void setInvite_time(String invite_time) {
		this.invite_time = invite_time;
	}

	/**
	 * Derives the flag from user_id on each call: a user_id of 57 gives true, while 0 or any
	 * negative value gives false.
	 */
	public boolean isWeiXueAccount(){
		isWeixueAccount=user_id>0?true:false;
		return isWeixueAccount;
	}
	
	/**
	 * With no invite time, inviting is always allowed; otherwise it is allowed only when
	 * DateUtils.isRecent reports the time as not recent. The result overwrites can_invite,
	 * replacing any value passed to setCan_invite.
	 */
	public boolean isCan_invite() {
		can_invite=StringUtils.isEmpty(invite_time)?true:!DateUtils.isRecent(invite_time);
		return can_invite;
	}

	public void setCan_invite(boolean can_invite) {
		this.can_invite = can_invite;
	}

	/**
	 * Four slots holding the first four characters of name, padded with empty strings; filled by
	 * setName and not persisted.
	 */
	private String [] name_hz_array=new String[4];
	/**
	 * Four slots holding the first four space-separated pinyin words; filled by setName_py and not
	 * persisted.
	 */
	private String [] name_py_array=new String[4];
	
	public String[] getName_hz_array() {
		return name_hz_array;
	}

	public void setName_hz_array(String[] name_hz_array) {
		this.name_hz_array = name_hz_array;
	}

	public String[] getName_py_array() {
		return name_py_array;
	}
	
	public void setName_py_array(String[] name_py_array) {
		this.name_py_array = name_py_array;
	}
	
	public String getName_py() {
		return name_py;
	}

	public void setName_py(String name_py) {
		//去除除空格以外的特殊字符
		if(!StringUtils.isEmpty(name_py)){
			StringBuffer sbu=new StringBuffer();  
			char[] chars = name_py.toCharArray();
			for (char c : chars) {
				// Keeps ASCII digits and letters, and a space (code 32) only when the buffer does
				// not already end in one, so "Li  Xiao-Long!" becomes "Li XiaoLong".
				if(	(c >= 48 && c <= 57)||// 0-9
					(c >= 97 && c <= 122)||//小写字母
					(c >= 65 && c <= 90)||  //大写字母
					!(c != 32||sbu.toString().endsWith(" "))//空格不连续重复
				){
					sbu.append(c); 
				}
			}
			name_py=sbu.toString();
		}
		//取前4项拼音
		name_py_array=getSubArray(name_py.split(" "));
		this.name_py = name_py;
		//首字母
		name_py_inital=StringUtils.firstChars(name_py,1);
	}
	
	/**
	 * Set by setName_py through StringUtils.firstChars(name_py, 1); setName_py_inital can
	 * overwrite it independently of name_py.
	 */
	private String name_py_inital="";
	
	public String getName_py_inital() {
		return name_py_inital;
	}

	public void setName_py_inital(String name_py_inital) {
		this.name_py_inital = name_py_inital;
	}

	/**截取前4项*/
	private String[] getSubArray(String[] py_list) {
		// Always returns exactly four entries: extra items are dropped and missing ones become "",
		// so ["li","xiao"] gives ["li","xiao","",""].
		String [] array =new String[4];
		for (int i = 0; i < 4; i++) {
			if(i<py_list.length)array[i]=py_list[i];
			else array[i]="";
		}
		return array;
	}
	
	public boolean getIs_friend() {
		return is_friend;
	}
	
	public void setIs_friend(boolean is_friend) {
		this.is_friend = is_friend;
	}


	public boolean getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(boolean is_focus) {
		this.is_focus = is_focus;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phoneNum) {
		// Removes every hyphen, so "138-0013-8000" becomes "13800138000"; replaceAll takes a
		// regex, but "-" outside a character class matches itself.
		this.phone = phoneNum.contains("-")?phoneNum.replaceAll("-", ""):phoneNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// Splits by Java char, so the first four chars fill name_hz_array and the rest are padded
		// with "": "王小明" gives ["王","小","明",""].
		char [] cs=name.toCharArray();
		for (int i = 0; i < 4; i++) {
			if(i<cs.length)name_hz_array[i]=cs[i]+"";
			else  name_hz_array[i]="";
		}
		this.name = name;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	/**
	 * Builds a new User from the shared fields and encodes the two boolean flags as the strings
	 * "1" or "0".
	 */
	public User convert2User(){
		User user=new User();
		user.setName(name);
		user.setUser_id(user_id);
		user.setPhoto(photo);
		user.setIs_focus(is_focus?"1":"0");
		user.setIs_friend(is_friend?"1":"0");
		return user;
	}

	/**
	 * Takes id, name, pinyin, phone and photo only when they are non-empty, user_id only when it
	 * is above 0, and both flags always. Fields are assigned directly, so the name and pinyin
	 * arrays and the initial are not rebuilt, and invite_time keeps its current value.
	 */
	public void copy(PhoneUser user) {
		if(!StringUtils.isEmpty(user.get_id()))_id=user.get_id();
		if(user.getUser_id()>0)user_id=user.getUser_id();
		is_focus=user.getIs_focus();
		is_friend=user.getIs_friend();
		if(!StringUtils.isEmpty(user.getName()))	name=user.getName();
		if(!StringUtils.isEmpty(user.getName_py()))name_py=user.getName_py();
		if(!StringUtils.isEmpty(user.getPhone()))phone=user.getPhone();
		if(!StringUtils.isEmpty(user.getPhoto()))photo=user.getPhoto();
	}
	
	/**
	 * Treats two contacts as equal when the other one has the same phone; otherwise falls back to
	 * DbEntity's equals.
	 */
	@Override
	public boolean equals(Object o) {
		if(	o==null)return super.equals(o);
		else {
			PhoneUser user=(PhoneUser) o;
			return user.getPhone().equals(phone)?true:super.equals(o);
		}
	}

	/**
	 * Hashes on phone alone, which matches the phone test in equals.
	 */
	@Override
	public int hashCode() {
		return phone.hashCode();
	}

}
