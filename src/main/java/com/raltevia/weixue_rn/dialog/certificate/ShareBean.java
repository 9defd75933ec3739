/*
 * Holds one fixed share-panel entry: label, icon resource and dispatch id, all set once in the
 * constructor and read back through getters.
 */
package com.raltevia.weixue_rn.dialog.certificate;

/**
 * 分享面板的一项：名称、图标，以及点击时按其分派的固定id
 */
public class ShareBean {
    private String name;
    private int resId;
    private int id;

    public ShareBean(String name, int resId, int id) {
        this.name = name;
        this.resId = resId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }
}
