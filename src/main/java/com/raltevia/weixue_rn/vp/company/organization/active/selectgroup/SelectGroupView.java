package com.raltevia.weixue_rn.vp.company.organization.active.selectgroup;

import com.raltevia.common.base.BaseListView;

/**
 * 分组选择
 */

public interface SelectGroupView extends BaseListView<HttpGroup> {
}
