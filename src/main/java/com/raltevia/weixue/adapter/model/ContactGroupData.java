/*
 * Holds GroupItem2, a pair of final fields, a title and an icon id, describing one group in
 * contact selection.
 */
package com.raltevia.weixue.adapter.model;

/**
 * 联系人选择列表的分组数据
 */
public class ContactGroupData {

    /** 一个分组：名字和图标 */
    public static class GroupItem2 {
        public final String title;
        public final int icon;

        public GroupItem2(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }
}
