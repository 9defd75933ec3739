/*
 * Describes one entry of a grid: an id, an icon value, a label, an unread count, an optional
 * default icon name, and where selecting the entry leads, given as a Class or an int target. There
 * are only getters and setters; no logic links the fields.
 */
package com.raltevia.weixue.entity;

public class EntHomeGVItem {


    public EntHomeGVItem(int item_id, int icon, String item_text) {
        this.item_id = item_id;
        this.item_text = item_text;
        this.icon = icon;
    }

    /**
     * Label-only entry: item_id keeps its default of -1 and icon stays 0.
     */
    public EntHomeGVItem(String item_text) {
        this.item_text = item_text;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    private Class targetClass;
    private int target;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    private int unRead;
    /**
     * -1 marks an entry built without an id, because the label-only constructor leaves this field
     * unchanged.
     */
    private int item_id = -1;
    private String item_text;
    private String defaultIConName;
    private int icon;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_text() {
        return item_text;
    }

    public void setItem_text(String item_text) {
        this.item_text = item_text;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDefaultIConName() {
        return defaultIConName;
    }

    public void setDefaultIConName(String defaultIConName) {
        this.defaultIConName = defaultIConName;
    }
}
