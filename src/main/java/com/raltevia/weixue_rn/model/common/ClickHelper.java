/*
 * Keeps one checkbox and its HttpClick item as the current selection so that only one pair stays
 * checked. Both setSingerCheck overloads share lastCheckBox and lastChick. Selecting a different
 * pair unchecks the previous box and item, then runs check() on the new box and copies its
 * isCheck() state into the item.
 */
package com.raltevia.weixue_rn.model.common;

import android.view.View;

import com.raltevia.weixue_rn.wxui.WxCheckBox;

/**
 * description: 点击工具类
 */

public class ClickHelper {
    private WxCheckBox lastCheckBox;
    private HttpClick lastChick;

    /**
     * 设置view 和 checkBox 的点击事件（这样按钮显示方便点击），
     * 其中必须是互斥的，单选
     */
    public void setSingerCheck(View view, final WxCheckBox wxCheckBox, final HttpClick click) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != lastChick && lastChick != click) {
                    lastChick.setChecked(false);
                }
                if (null != lastCheckBox && lastCheckBox != wxCheckBox) {
                    lastCheckBox.setCheck(false);
                }
                wxCheckBox.check();
                // The item takes the box's state after check(), so the pair just handled ends in
                // matching states.
                click.setChecked(wxCheckBox.isCheck());
                lastCheckBox = wxCheckBox;
                lastChick = click;
            }
        });
    }

    /**
     * Runs the same steps right away instead of on a click, and updates the same remembered pair
     * as the listener version.
     */
    public void setSingerCheck(final WxCheckBox wxCheckBox, final HttpClick click) {
        if (null != lastChick && lastChick != click) {
            lastChick.setChecked(false);
        }
        if (null != lastCheckBox && lastCheckBox != wxCheckBox) {
            lastCheckBox.setCheck(false);
        }
        wxCheckBox.check();
        click.setChecked(wxCheckBox.isCheck());
        lastCheckBox = wxCheckBox;
        lastChick = click;
    }
}
