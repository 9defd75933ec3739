/*
 * View contract for the staff group screen, adding only the permission-flag callback.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_group;

import com.raltevia.common.base.BaseView;

public interface AddStaffGroupView extends BaseView<Object> {

    /**
     * 设置是否已获取权限
     */
    void setIsGetPermission(boolean isSet);

}
