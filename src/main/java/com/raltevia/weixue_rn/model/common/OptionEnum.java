/*
 * Fixed set of five actions, each pairing a Chinese display label with an id from 1 to 5;
 * getEnumByName maps a label back to its constant.
 */
package com.raltevia.weixue_rn.model.common;

public enum OptionEnum {
    OPTION_LOOK_DOCU("查看文档",1),
    OPTION_INVITE_TEA("查看/邀请讲师",2),
    OPTION_MAKE_COURSE("制作课件",3),
    OPTION_RELEASE("发布",4),
    OPTION_DELETE("删除",5);

    private String name;
    private int option_id;

    OptionEnum(String name, int option_id) {
        this.name = name;
        this.option_id = option_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Mutates the shared constant, so the new label is seen everywhere, including by
     * getEnumByName.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    /**
     * Linear scan comparing the label field, not Enum.name(); an unknown or null label returns
     * null.
     */
    public static OptionEnum getEnumByName(String name){
        Class<OptionEnum> optionEnumClass = OptionEnum.class;

        for (OptionEnum optionEnum : optionEnumClass.getEnumConstants()) {
            if(optionEnum.name.equals(name)){
                return optionEnum;
            }
        }

        return null;
    }
}
