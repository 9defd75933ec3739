/*
 * Holds one service entry's names, id, unique code, logo and join marker as strings, with plain
 * getters and setters.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

public class Serv extends DbEntity{

	private String name;
	private String serv_id;
	private String serv_unique_code;
	private String serv_name;
	private String logo;
	/**
	 * Kept as a String, not a boolean, so callers must compare it against whatever text values
	 * they expect.
	 */
	private String is_join;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }
	
}
