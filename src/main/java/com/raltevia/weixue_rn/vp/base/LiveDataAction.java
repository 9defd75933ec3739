/*
 * Each constant is a key that posting and observing code must share exactly for events to match.
 */
package com.raltevia.weixue_rn.vp.base;

/**
 * 记录liveData事件
 */

public class LiveDataAction {
    static public final String COMPANY_HAS_GROUP_PERMISSION = "COMPANY_HAS_GROUP_PERMISSION";
    /**
     * Unlike the other values, this one is lowercase and does not repeat its constant name.
     */
    static public final String IM_GROUP_UNREAD = "im_group_unread";
    static public final String DELETE_DEPART_SUCCESS = "DELETE_DEPART_SUCCESS";
    static public final String ADD_DEPART_SUCCESS = "ADD_DEPART_SUCCESS";
    static public final String ADD_GROUP_SUCCESS = "ADD_GROUP_SUCCESS";
    static public final String UPDATE_GROUP_NAME_SUCCESS = "UPDATE_GROUP_NAME_SUCCESS";
    static public final String DELETE_STAFF_SUCCESS = "DELETE_STAFF_SUCCESS";
    static public final String DELETE_GROUP_SUCCESS = "DELETE_GROUP_SUCCESS";
    static public final String COURSE_DOCUMENT_COUNT = "COURSE_DOCUMENT_COUNT";
    static public final String ADD_GROUP_USE_SUCCESS = "ADD_GROUP_USE_SUCCESS";
}
