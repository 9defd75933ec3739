/*
 * Check box icon styles looked up by position; any index other than 0 or 1 returns NORMAL.
 */
package com.raltevia.weixue_rn.wxui;

/**
 * 勾选框图标样式，顺序即 checkType 属性的值（0 为默认样式）
 */
public enum CheckType {
    NORMAL,
    MAIN_CIRCLE;

    public static CheckType getCheckType(int position) {
        CheckType[] values = values();
        return position >= 0 && position < values.length ? values[position] : NORMAL;
    }
}
