/*
 * Course-tag fragment for a user's online course. It hides the duties section, titles and icons
 * the position and company-base sections, and loads private tags of types "1" and "2". For
 * non-company users it builds the checked list from the bottom adapter.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagFragment;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.ArrayList;
import java.util.List;

public class SelectUserOnlineCourseTagFragment extends SelectCourseTagFragment {

	@Override
	protected void init() {
		super.init();
		// Runs after super.init, so the section view already exists when it is hidden.
		mDutiesBrand.setVisibility(View.GONE);
	}

	@Override
	protected void setPositionBrand() {
		mCompanyPositionBrand.setBaseView(this);
		mCompanyPositionBrand.setTitleArea(getPositionBrandText());
		mCompanyPositionBrand.setIcon(R.drawable.ic_b_chengpho_xh);
	}

	@Override
	protected void setCompanyBaseBrand() {
		mCompanyBaseBrand.setBaseView(this);
		mCompanyBaseBrand.setTitleArea("企业基础标签");
		mCompanyBaseBrand.setIcon(R.drawable.ic_b_lvpho_xh);
	}

	@Override
	protected void initRequest() {
		// 网络加载其他标签
		getPresenter().getPrivateTags("1");
		getPresenter().getPrivateTags("2");
	}

	@Override
	public void setData(HttpTags cdata) {
		super.setData(cdata);
	}

	@Override
	public void getCheckList() {
		// Company accounts keep the base class's way of collecting checked tags.
		if (Config.isCompany()) {
			super.getCheckList();
		} else {
			List<HttpTags> mCheckList = new ArrayList<>();
			HttpTags cdata;
			if (Pub.isListExists(bottomAdapter.getListData())) {
				for (HttpTags mData : bottomAdapter.getListData()) {
					if (mData.isChecked()) {
						cdata = mData;
						// A checked tag whose tagId reads as 0 or less takes its org_tag_id
						// instead; for example, tagId 0 with org_tag_id 15 becomes 15, while tagId
						// 7 is kept. This changes the adapter's item in place.
						if (Pub.getInt(cdata.getTagId()) <= 0 && Pub.getInt(cdata.getOrg_tag_id()) > 0) {
							cdata.setTagId(cdata.getOrg_tag_id());
						}
						mCheckList.add(cdata);
					}
				}
			}
			// An empty list is passed when the adapter has no data or nothing is checked.
			setCourseTagList(mCheckList);
		}
	}
}
