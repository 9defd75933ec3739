/*
 * View contract over BaseView for HttpTags, adding one method that receives tags to display.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

interface SelectInterestTagsView extends BaseView<HttpTags> {
	// 设置标签显示
	void setTagList(List<HttpTags> names);
}
