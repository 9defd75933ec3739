/*
 * Plain holder for one training-arrangement entry: a display name, a resource id for its icon and
 * an int type code, with no logic or defaults beyond Java's.
 */
package com.raltevia.weixue_rn.vp.company.newhome;

/**
 * 企业首页"安排培训"入口：名称、图标、类型（1在线 2内训 3公开 4外派）
 */
public class HomeBrandModel {
    private String name;
    private int resource;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
