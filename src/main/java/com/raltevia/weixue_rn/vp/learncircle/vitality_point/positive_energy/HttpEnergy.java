/*
 * Bean for one positive-energy feed entry, with every value, including the creation time and the
 * like flag, kept as a String. Callers fill it field by field through the setters and read it back
 * through getters.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.positive_energy;

import java.io.Serializable;

/**
 * 正能量动态
 */
public class HttpEnergy implements Serializable {
    private String name;
    private String avatar;
    /**
     * Stored as unparsed text; any date ordering or formatting has to parse it first.
     */
    private String create_time;
    private String tag;
    private String content;
    /**
     * The like flag is text, not a boolean, and has a getter but no setter, so outside this class
     * it cannot be changed through a method.
     */
    private String is_like;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_like() {
        return is_like;
    }
}
