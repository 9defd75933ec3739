/*
 * Lists task actions, each carrying a display option string, along with resId and type fields.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job;

public enum HttpTaskTypeEnum {
    leaveType("编辑"),
    rejectType("驳回"),
    confirmType("确认"),
    checkCondition("查看情况"),
    deleteType("删除"),
    ;

    /**
     * Every constant is built with the one-argument constructor, so resId and type start at 0 for
     * all of them.
     */
    private int resId;
    private int type;
    private String option;

    public int getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so setType and setOption change the value
     * everywhere that constant is used, for the rest of the process.
     */
    public void setType(int type) {
        this.type = type;
    }

    HttpTaskTypeEnum(String option) {
        this.option = option;
    }

    HttpTaskTypeEnum(String option, int resId) {
        this.option = option;
        this.resId = resId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        return "HttpTaskTypeEnum{" +
                "resId=" + resId +
                ", type=" + type +
                ", option='" + option + '\'' +
                '}';
    }
}
