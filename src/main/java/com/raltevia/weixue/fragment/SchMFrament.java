package com.raltevia.weixue.fragment;

/**
 * 学友圈页的广播动作（放在广播的 "action" 里）。
 */
public class SchMFrament {
    /** 新建了学友圈 */
    public static final String ACTION_CREATE_SCHOOL_MATE = "ACTION_CREATE_SCHOOL_MATE";
    /** 学友私信已读，未读数要更新 */
    public static final String ACTION_SCHOOL_MATE_READ_UPDATE = "ACTION_SCHOOL_MATE_READ_UPDATE";
}
