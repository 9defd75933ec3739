/*
 * Mutable form for an event: every field has a getter and a setter, so callers fill it in field by
 * field. Title, introduction, address, enterprise id, three time strings and a list of path maps
 * are held as given, with no validation.
 */
package com.raltevia.weixue.entity.enterprise;

import java.util.Map;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CreateActivityEntity extends DbEntity implements Serializable {

    private String address;
    private String end_time;
    private String entId;
    private String introduce;
    /**
     * This class keeps all three time strings exactly as given and checks no order between them.
     */
    private String off_time;
    /**
     * Each map is one entry of string keys and values; which keys are used is decided by the
     * callers, not here.
     */
    private List<Map<String,String>> paths;
    private String start_time;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public List<Map<String,String>> getPaths() {
        return paths;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getPaths.
     */
    public void setPaths(List<Map<String,String>> paths) {
        this.paths = paths;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
