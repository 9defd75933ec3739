/*
 * Callback interface for a selection page. update reports each single change in the selection
 * count, while the update* methods each pass one chosen id or name per call.
 */
package com.raltevia.weixue.entity;

import androidx.fragment.app.Fragment;

/**
 * 选择同步对象（学友、圈子、同事、企业）的页面：选择列表把每次勾选报给它
 */
public interface SynSelectDelegate {

    /** 打开企业通讯录的选择页 */
    void showEntFragment(Fragment fragment, String entId, String entName);

    /** true 多选了一个，false 少选了一个 */
    void update(boolean isSelected);

    void updateUserId(String userId);

    void updateclubId(String clubId);

    void updateWorkmateId(String workmateId);

    void updateNames(String name);

    void updateEntId(String entId);
}
