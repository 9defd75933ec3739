/*
 * Background styles looked up by an integer position, with a fallback to the first constant.
 */
package com.raltevia.weixue_rn.wxui;

/**
 * 按钮/文字的背景样式，顺序即 backType 属性的值（0 为默认样式）
 */
public enum BackType {
    NORMAL,
    INSIDE_MAIN,
    OUT_MAIN_INSIDE_WHITE,
    OUT_GRAY1_INSIDE_WHITE,
    OUT_RED1_INSIDE_WHITE,
    OUT_WHTIE_INSIDE_MAIN;

    public static BackType getBackType(int position) {
        BackType[] values = values();
        // Out-of-range positions, such as -1 or 6, return NORMAL instead of throwing.
        return position >= 0 && position < values.length ? values[position] : NORMAL;
    }
}
