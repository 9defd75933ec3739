/*
 * Holds a name and a ratio set once by the constructor, with no setters; callers parse the ratio
 * string themselves.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

/**
 * 一项出勤/学习情况：名称和比率（小数字符串）
 */
public class HttpSituation {
    private String name;
    private String ratio;

    public HttpSituation(String name, String ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }
}
