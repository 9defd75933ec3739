/*
 * Holds one user's profile and contact fields, plus three flags and a numeric pm_id, and lets the
 * object cross Android component boundaries as a Parcelable. writeToParcel flattens the fields in
 * a fixed order, the protected Parcel constructor reads them back in that same order, and the
 * static CREATOR hands the framework that constructor. Otherwise, callers build and fill instances
 * through the no-argument constructor and the plain getters and setters.
 */
package com.raltevia.weixue.entity.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User extends DbEntity implements Parcelable,Serializable{
    /**
     * These strings, plus ent_id, active, pm_id and is_friend, are carried through a Parcel.
     */
    private String user_id,name_pin,name,dept_name,dept_nam_pin,dept_id,photo,employee_number,position,phone,email,extension_number;
    /**
     * Defaults to false on a new instance; nothing in this class derives it from the other fields.
     */
    private boolean active;

    /**
     * Parcelled with writeInt and readInt, so the full int range survives the round trip; a fresh
     * instance holds 0.
     */
    private int pm_id;

    /**
     * active, pm_id and is_friend are written to the Parcel after ent_id. Java serialization
     * through Serializable also carries them.
     */
    private boolean is_friend;

    /**
     * The thirteenth and last string in the Parcel layout, even though it is declared after the
     * flags; the read order must match the write order, not the declaration order.
     */
    private String ent_id;


    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getPm_id() {
        return pm_id;
    }

    public void setPm_id(int pm_id) {
        this.pm_id = pm_id;
    }

    public boolean getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName_pin() {
        return name_pin;
    }

    public void setName_pin(String name_pin) {
        this.name_pin = name_pin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDept_nam_pin() {
        return dept_nam_pin;
    }

    public void setDept_nam_pin(String dept_nam_pin) {
        this.dept_nam_pin = dept_nam_pin;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExtension_number() {
        return extension_number;
    }

    public void setExtension_number(String extension_number) {
        this.extension_number = extension_number;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the Parcel holds no file descriptors or other
        // special objects.
        return 0;
    }

    /**
     * Writes thirteen strings, then active, pm_id and is_friend, in a fixed order. The Parcel constructor reads by position, so both
     * lists must keep the same order and length. Otherwise values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.name_pin);
        dest.writeString(this.name);
        dest.writeString(this.dept_name);
        dest.writeString(this.dept_nam_pin);
        dest.writeString(this.dept_id);
        dest.writeString(this.photo);
        dest.writeString(this.employee_number);
        dest.writeString(this.position);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.extension_number);
        dest.writeString(this.ent_id);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader at the matching
        // position treats any nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pm_id);
        dest.writeByte(this.is_friend ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, both flags false and pm_id 0; callers fill the object through the
     * setters.
     */
    public User() {
    }

    /**
     * Must read in exactly the writeToParcel order: the strings first, ending with ent_id, then a
     * byte, an int and a byte. A string written as null is read back as null by readString.
     */
    protected User(Parcel in) {
        this.user_id = in.readString();
        this.name_pin = in.readString();
        this.name = in.readString();
        this.dept_name = in.readString();
        this.dept_nam_pin = in.readString();
        this.dept_id = in.readString();
        this.photo = in.readString();
        this.employee_number = in.readString();
        this.position = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.extension_number = in.readString();
        this.ent_id = in.readString();
        this.active = in.readByte() != 0;
        this.pm_id = in.readInt();
        this.is_friend = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild users. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
