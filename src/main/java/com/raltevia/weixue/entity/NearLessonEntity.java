/*
 * Holds a nearby lesson's id, name, speaker, start time, type and coordinates, all as strings read
 * through getters.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class NearLessonEntity extends DbEntity implements Serializable {

    /**
     * lat and lng are strings, so they must be parsed before being used as numbers.
     */
    private String lat;
    private String lesson_id;
    private String lng;
    private String name;
    private String speaker;
    private String start_time;
    private String type;

    public String getLat() {
        return lat;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getType() {
        return type;
    }

}
