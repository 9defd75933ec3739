/*
 * Serializable wrapper that lets a whole list travel as one Bundle value. It keeps the given list
 * reference and does not copy it.
 */
package com.raltevia.weixue_rn.model;

import java.io.Serializable;
import java.util.List;

/**
 * 可放进 Bundle 的列表
 */
public class BundleList implements Serializable {
    private List list;

    public List getList() {
        return list;
    }

    public BundleList(List list) {
        this.list = list;
    }
}
