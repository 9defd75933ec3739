/*
 * Holds a message's content, msg_type, name and int src_id, all read through getters only.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Msg extends DbEntity implements Serializable {

    private String content;
    private String msg_type;
    private String name;
    /**
     * src_id is the only numeric field; msg_type is a string.
     */
    private int src_id;

    public String getContent() {
        return content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getName() {
        return name;
    }

    public int getSrc_id() {
        return src_id;
    }

}
