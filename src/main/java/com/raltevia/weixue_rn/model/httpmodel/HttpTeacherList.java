/*
 * Wraps a list of teachers in a Serializable holder.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

public class HttpTeacherList implements Serializable {
    /**
     * Null until set; as a non-transient field, Java serialization of a non-null list needs a
     * Serializable list and HttpTeacher elements.
     */
    private List<HttpTeacher> list;

    public List<HttpTeacher> getList() {
        return list;
    }

    public void setList(List<HttpTeacher> list) {
        this.list = list;
    }
}
