/*
 * Course library screen: a search box, company and login panels, several CourseBrandView tag
 * groups, a platform college list and a featured college icon. init wires each tag group to this
 * fragment with a title and icon. onRefresh asks the presenter for the tag list, the college list
 * and the featured college, and the results come back through setTagList, setCollegeList and
 * setNineCollege. A tapped tag returns through event(2006, json), is parsed back to HttpTagList,
 * and clickListener routes it by type to the interest tag activity, the classify-brand page or the
 * base-brand page.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SwipeRefreshTool;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BaseBrandPresenter;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.ClassifyBrandPresenter;
import com.raltevia.weixue_rn.vp.user.courselibrary.college.CollegeDetailFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 课程库
 */
public class CourseLibraryFragment extends WxFragment<Object, CourseLibraryView, CourseLibraryPresenter> implements CourseLibraryView {
	/**
	 * Tag type that clickListener sends to the classify-brand page instead of the default brand
	 * page.
	 */
	public static final String CLASSIFY = "4";
	@BindView(R.id.edit_search)
	EditText mEditSearch;
	@BindView(R.id.ivLeftBack)
	ImageView mIvLeftBack;
	@BindView(R.id.no_company_brand_layout)
	protected LinearLayout mNoCompanyBrandLayout;
	@BindView(R.id.no_company_hint)
	WxTextView mNoCompanyHint;
	@BindView(R.id.no_company_method)
	WxTextView mNoCompanyMethod;
	@BindView(R.id.no_company_layout)
	protected LinearLayout mNoCompanyLayout;
	@BindView(R.id.company_base_brand)
	protected CourseBrandView mCompanyBaseBrand;
	@BindView(R.id.company_position_brand)
	protected CourseBrandView mCompanyPositionBrand;
	@BindView(R.id.duties_brand)
	protected CourseBrandView mDutiesBrand;
	@BindView(R.id.classify_brand)
	CourseBrandView mClassifyBrand;
	@BindView(R.id.classify_trades)
	protected CourseBrandView mClassifyTrades;
	@BindView(R.id.post_related)
	CourseBrandView postRelated;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipe_refresh_layout;
	@BindView(R.id.no_company_button)
	WxButton noCompanyButton;
	@BindView(R.id.logo)
	WxImageView mLogo;
	@BindView(R.id.organization_name)
	WxTextView mOrganizationName;
	@BindView(R.id.company_message_layout)
	protected LinearLayout mCompanyMessageLayout;

	/**
	 * The action follows the same login test that isLoginStatueInit uses to pick the button text:
	 * a login prompt when logged out, company creation when logged in.
	 */
	@OnClick(R.id.no_company_button)
	void onClick(View view) {
		if (!Config.isLogin()) {
			toLogin();
		} else {
			ActivityChangeUtil.toNextActivity(getContext(), CompanyRegisterActivity.class);
		}
	}

	protected @BindView(R.id.platform_view)
	PlatformRecommendationView platformView;

	/**
	 * Filled from the bundle key "fromUserHome"; while false the back arrow is shown and opens the
	 * left menu.
	 */
	private boolean fromUserHome = false;

	@Override
	protected void init() {
		super.init();
		if (fromUserHome) {
			mIvLeftBack.setVisibility(View.GONE);
		} else {
			mIvLeftBack.setVisibility(View.VISIBLE);
			mIvLeftBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnLeftMenuClick();
				}
			});
		}
		setEditSearchView();
		setCompanyBaseBrand();
		setCompanyPositionBrand();
		mDutiesBrand.setBaseView(this);
		mDutiesBrand.setTitleArea("职务相关课程");
		mDutiesBrand.setIcon(R.drawable.ic_b_lanpho_xh);
		postRelated.setBaseView(this);
		postRelated.setTitleArea("我的兴趣相关课程");
		postRelated.setIcon(R.drawable.ic_b_zise2_xh);
		// Only this group gets the extra interest-tag chip, and it has to be enabled here, before
		// any tag data arrives.
		postRelated.showAddBrand(true);
		setClassifyTrades();
		SwipeRefreshTool.setSwipeLayoutColor(getContext(), swipe_refresh_layout, R.color.green2);
		// Swipe refresh goes through the same onRefresh path as event-driven refreshes.
		swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				CourseLibraryFragment.this.onRefresh();
			}
		});
	}

	@Override
	protected void getParamsFromBundle() {
		super.getParamsFromBundle();
		fromUserHome = getParamsBoolean("fromUserHome");
	}

	protected void setClassifyTrades() {
		mClassifyTrades.setBaseView(this);
		mClassifyTrades.setTitleArea("行业标签");
		mClassifyTrades.setIcon(R.drawable.ic_b_lvpho_xh);
	}

	protected void initCompanyMessage() {
		// Null-checked because a subclass layout may leave it out. The panel is hidden first, then
		// shown again only when a company is configured, so a company that is gone no longer
		// shows.
		if (mCompanyMessageLayout != null) {
			mCompanyMessageLayout.setVisibility(View.GONE);
			if (null != Config.getCompany()) {
				mCompanyMessageLayout.setVisibility(View.VISIBLE);
				mLogo.show(Config.getCompany().getLogo());
				mOrganizationName.setText(Config.getCompany().getOrganization_name());
			}
		}
	}

	protected void setCompanyPositionBrand() {
		mCompanyPositionBrand.setBaseView(this);
		mCompanyPositionBrand.setTitleArea("企业内部岗位相关课程");
		mCompanyPositionBrand.setIcon(R.drawable.ic_b_chengpho_xh);
	}

	protected void setCompanyBaseBrand() {
		mCompanyBaseBrand.setBaseView(this);
		mCompanyBaseBrand.setTitleArea("企业内部基础相关课程");
		mCompanyBaseBrand.setIcon(R.drawable.ic_b_lvpho_xh);
	}

	protected void setEditSearchView() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		// 17dp rounded corners filled with opaque light gray.
		gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
		gradientDrawable.setColor(0xfff5f5f5);
		mEditSearch.setBackground(gradientDrawable);
		// With focus and cursor off, a tap opens no keyboard; the field works as a button that
		// opens the course search screen.
		mEditSearch.setCursorVisible(false);
		mEditSearch.setFocusable(false);
		mEditSearch.setFocusableInTouchMode(false);
		mEditSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WxActivityUtil.toSearchCourseActivity(getContext());
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_course_library;
	}

	@Override
	public CourseLibraryPresenter createPresenter() {
		return new CourseLibraryPresenter();
	}

	@Override
	public String setAppTitle() {
		return "课程库";
	}

	@Override
	public boolean eventEnable() {
		return true;
	}

	@Override
	public void onRefresh() {
		// The three requests are independent. Only setTagList stops the swipe spinner, so the
		// spinner keeps turning until the tag list arrives.
		super.onRefresh();
		getPresenter().getTagList();
		getPresenter().getCollegeList();
		getPresenter().getNineCollege();
	}

	@Override
	public void setTagList(HttpTagList tagList) {
		// After unbind this field is null, so a presenter callback that arrives late returns
		// before touching any view.
		if (null == swipe_refresh_layout) {
			return;
		}
		swipe_refresh_layout.setRefreshing(false);
		// The login and company panels are rebuilt every time tags arrive, so a change in login or
		// company state shows after each refresh.
		initView();
		mCompanyBaseBrand.setTagListData(tagList.getBasics());
		mCompanyPositionBrand.setTagListData(tagList.getPosition());
		mDutiesBrand.setTagListData(tagList.getDuties());
		mClassifyTrades.setTagListData(tagList.getTrades());
		postRelated.setTagListData(tagList.getPost_classify());
	}

	@Override
	public void setCollegeList(List<HttpColleges> collegesList) {
		platformView.setColleges(collegesList);
	}

	@BindView(R.id.nineCollegeIv)
	protected WxImageView nineCollegeIv;

	@Override
	public void setNineCollege(final HttpColleges httpCollege) {
		// Only a college id that parses above zero shows the icon: "12" shows it and opens college
		// 12 when tapped, while "0" hides it.
		if(Pub.parseInt(httpCollege.getCollege_id()) > 0 ){
			nineCollegeIv.setVisibility(View.VISIBLE);
			nineCollegeIv.show(httpCollege.getIndex_icon());
			nineCollegeIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("college_id",httpCollege.getCollege_id());
					SimpleFragmentActivity.gotoFragmentActivity(getActivity(), CollegeDetailFragment.class, bundle);
				}
			});
		}else{
			nineCollegeIv.setVisibility(View.GONE);
			// Clearing the listener stops a hidden icon from still opening an earlier college.
			nineCollegeIv.setOnClickListener(null);
		}
	}

	@Override
	public void event(int type, String data) {
		// data is the JSON a CourseBrandView sent for the tapped tag.
		switch (type) {
			// tag item clicked in a CourseBrandView
			case 2006:
				clickListener(new Gson().fromJson(data, HttpTagList.class));
				break;
			default:
				break;
		}
	}

	@Override
	public void event(int type) {
		// The base class handles the event first; codes 2004, 2025 and 2030 all lead to the same
		// full refresh.
		super.event(type);
		switch (type) {
			case 2004:
			case 2025:
				onRefresh();
				break;
			case 2030:
				onRefresh();
				break;
			default:
				break;
		}
	}

	protected void clickListener(HttpTagList data) {
		// Tags with no type do nothing; a type of "4" goes to the classify branch, and any other
		// non-empty type goes to the default brand page.
		if (null == data || Pub.isStringEmpty(data.getType())) {
			return;
		}
		BrandParams brandParams = new BrandParams();
		brandParams.setBrandName(data.getName());
		brandParams.setTag_id(data.getId());
		brandParams.setType(data.getType());
		switch (data.getType()) {
			// the "adjust my interest tags" entry
			case "100000":
				WxActivityUtil.toInterestTagActivity(getContext(), 1);
				break;
			// Classify tags pass their id twice, as both tag id and classify tag id.
			case CLASSIFY:
				brandParams.setClassify_tag_id(data.getId());
				addFragment(ClassifyBrandPresenter.newInstance(brandParams));
				break;
			default:
				addFragment(BaseBrandPresenter.newInstance(brandParams));
				break;
		}
	}

	private void initView() {
		noCompanyButton.setEnabled(true);
		isLoginStatueInit();
		initCompanyMessage();
	}

	protected void isLoginStatueInit() {
		// Both no-company panels are hidden only when the user is logged in and has a company. The
		// texts below depend on login alone, so a logged-in user without a company sees the
		// create-company prompt.
		if (Config.isLogin() && null != Config.getCompany()) {
			mNoCompanyBrandLayout.setVisibility(View.GONE);
			mNoCompanyLayout.setVisibility(View.GONE);
		} else {
			mNoCompanyBrandLayout.setVisibility(View.VISIBLE);
			mNoCompanyLayout.setVisibility(View.VISIBLE);
		}
		if (!Config.isLogin()) {
			mNoCompanyHint.setText("您还未登录");
			mNoCompanyMethod.setText("请登录后查看企业内部课程");
			noCompanyButton.setText("马上登录");
		} else {
			mNoCompanyHint.setText("您还未加入任何企业");
			mNoCompanyMethod.setText("可联系管理员加入企业或者创建企业");
			noCompanyButton.setText("创建企业");
		}
	}
}
