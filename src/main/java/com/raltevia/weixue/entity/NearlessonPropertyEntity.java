/*
 * Holds one selectable property as a string id and a display name, plus a checked flag that starts
 * false and changes only through setChecked; all three fields have plain getters and setters.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class NearlessonPropertyEntity extends DbEntity implements Serializable {

    private String property_id;
    private String property_name;
    private boolean checked;

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
