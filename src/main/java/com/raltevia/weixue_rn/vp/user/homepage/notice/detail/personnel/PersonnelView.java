/*
 * View contract for the notice readers list; it adds nothing beyond the base list view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel;

import com.raltevia.common.base.BaseListView;

public interface PersonnelView extends BaseListView<UserListModel.Personnel> {
}
