/*
 * Holds one selectable picture with an id, a path, a name and a string check flag in which "1"
 * means checked. isChecked, the boolean setter and reverse all read or write that same "1"/"0"
 * string. getPosition reads two integers from an id of the form "a+b", so "3+7" gives [3, 7].
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.StringUtils;

public class PicItem extends DbEntity {
	private String id;
	private String path;
	private String name;
	private String checked;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChecked() {
		return checked;
	}

	public boolean isChecked() {
		return !StringUtils.isEmpty(checked) && "1".equals(checked);
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public void setChecked(boolean checked) {
		if (checked) {
			this.checked = "1";
		} else {
			this.checked = "0";
		}
	}
	/**
	 * Switches between "1" and "0"; any value other than "1", including null, becomes "1".
	 */
	public void reverse() {
		if (!StringUtils.isEmpty(checked) && "1".equals(checked)) {
			this.checked = "0";
		}else{
			this.checked = "1";
		}
	}
	
	/*
	 * 重写equal方法
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return super.equals(obj);
		else {
			PicItem item = (PicItem) obj;
			// Treats two items as equal when both ids are non-null and match; otherwise falls back
			// to DbEntity's equals.
			return item.getId() != null && id != null && id.equals(item.getId()) ? true : super.equals(obj);
		}
	}

	public int[] getPosition() {
		int [] ints=new int[2];
		String [] str=id.split("\\+");
		ints[0]=Integer.valueOf(str[0]);
		ints[1]=Integer.valueOf(str[1]);
		return ints;
	}
}
