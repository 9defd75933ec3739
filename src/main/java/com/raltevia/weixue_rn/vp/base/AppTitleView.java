/*
 * Interface a screen implements to supply its title texts and to respond to clicks on the left and
 * right title menus.
 */
package com.raltevia.weixue_rn.vp.base;

public interface AppTitleView {

    String setAppTitle();

    String setRightTitleText();

    String setRightTitleText(boolean setRightTitleText);

    void OnLeftMenuClick();

    void OnRightMenuClick();

    int setViewInVisible();
}
