package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;

import java.util.Date;

/**
 * Row of the "message" table. pm_id is the id column, so the table holds at most one row per
 * pm_id.
 */
@DatabaseTable(tableName = "message")
public class Unread extends DbEntity {
    @DatabaseField
    private String type;
    @DatabaseField
    private int unread_num;
    @DatabaseField
    private  int user_id;
    /**
     * user_photo, user_name_pin, user_name, last_msg and is_friend default to "" rather than null.
     * The group fields and last_msg_user default to null.
     */
    @DatabaseField
    private  String user_photo = "";
    @DatabaseField
    private String user_name_pin = "";
    @DatabaseField
    private  String  user_name= "";
    @DatabaseField
    private String last_msg= "";
    @DatabaseField
    private String is_friend= "";
    @DatabaseField
    private String group_photo;
    @DatabaseField
    private String group_name;
    @DatabaseField
    private String last_msg_user;
    @DatabaseField
    private int group_id;
    @DatabaseField(dataType = DataType.DATE)
    private Date last_msg_time;
    @DatabaseField(id = true)
    private int pm_id;
    @DatabaseField
    private boolean top;

    private String time;

    public int getPm_id() {
        return pm_id;
    }

    public void setPm_id(int pm_id) {
        this.pm_id = pm_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getUser_name_pin() {
        return user_name_pin;
    }

    public void setUser_name_pin(String user_name_pin) {
        this.user_name_pin = user_name_pin;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getGroup_photo() {
        return group_photo;
    }

    public void setGroup_photo(String group_photo) {
        this.group_photo = group_photo;
    }

    public String getGroup_name() {
        return group_name;
    }

    /**
     * Only a type of exactly "G" picks group_name. Any other value, including null, falls back to
     * user_name.
     */
    public String  getShowName(){
       return  StringUtils.equals(type,"G")?group_name:user_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }


    public String getLast_msg_user() {
        return last_msg_user;
    }

    public void setLast_msg_user(String last_msg_user) {
        this.last_msg_user = last_msg_user;
    }

    public Date getLast_msg_time() {
        return last_msg_time;
    }

    public void setLast_msg_time(Date last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    /**
     * Equality depends on pm_id alone, so two objects with the same pm_id match in list lookups
     * and removal even when their other fields differ.
     */
    @Override
    public boolean equals(Object obj) {
        if( obj !=null && obj instanceof  Unread && ((Unread) obj).pm_id==this.pm_id){
            return  true;
        }else{
        return false;
        }
    }

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * The formatted value is cached. Once time is non-empty, later changes to last_msg_time are
     * not reflected until time is set back to empty.
     */
    public String getTime() {
        if(StringUtils.isEmpty(time)){
            time  = DateUtils.formatDate(last_msg_time);
        }
        return time;
    }

    /**
     * A non-empty value must match "yyyy-MM-dd HH:mm:ss" and overwrites last_msg_time. A null or
     * empty value clears only time, and the next getTime reformats it from last_msg_time.
     */
    public void setTime(String time) {
        this.time = time;
        if(!StringUtils.isEmpty(time)){
            this.last_msg_time = DateUtils.parseDate(time,"yyyy-MM-dd HH:mm:ss");
        }
    }

}
