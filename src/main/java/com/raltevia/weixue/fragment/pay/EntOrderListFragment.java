/*
 * Shows a user's orders in three swipeable pages (unpaid, paid, completed), each an
 * OrderListViewFragment. A RadioGroup of tabs built from a string array stays in step with the
 * ViewPager in both directions, using each tab's tag as its page index. Fragment arguments pick
 * the starting page and whether the personal or the enterprise title is used; the personal flag is
 * also passed to every page.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 企业订单
 * 
 * 
 */
public class EntOrderListFragment extends BaseFragment implements
		RadioGroup.OnCheckedChangeListener {
	public static final String ISPERSONSTR = "ISPERSONSTR";
	public static final String WHICH_FRAGMENT = "WHCIH_FRAGMET";
	private static final String TITLE = "企业订单";
	private static final String PERSONALTITLE = "我的订单";
	private ViewPager mViewPage;
	private LinearLayout mLayout;

	private FragmentPagerAdapter mOrderPagerAdapter;
	private List<? extends Fragment> mPagerFragments;
	private RadioGroup mRadioGroup;
	private OrderListViewFragment.WHICH_LIST mWhichList;

	private boolean isPersonal = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		Bundle bundle = getArguments();
		if (bundle != null) {
			
			// Missing WHICH_FRAGMENT defaults to NOPAY; a string that names no WHICH_LIST constant
			// makes valueOf throw IllegalArgumentException.
			mWhichList = OrderListViewFragment.WHICH_LIST.valueOf(bundle.getString(
					WHICH_FRAGMENT, OrderListViewFragment.WHICH_LIST.NOPAY.toString()));
			isPersonal = bundle.getBoolean(EntOrderListFragment.ISPERSONSTR,
					false);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayout = (LinearLayout) inflater.inflate(
				R.layout.ent_order_list_layout, container, false);
		setDecorView(mLayout);
		initView();
		return mLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A clickable root consumes touches on empty areas, so they do not reach views behind this
		// fragment.
		view.setClickable(true);
	}

	public void initView() {

		TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		if (isPersonal) {
			TitleBarUtils.setTitle(this, PERSONALTITLE);
		} else {
			TitleBarUtils.setTitle(this, TITLE);
		}
		
		mRadioGroup = (RadioGroup) mLayout.findViewById(R.id.order_tabs_rb);
		mViewPage = (ViewPager) mLayout.findViewById(R.id.order_vp);

		mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				
				// Tabs are tagged with their index, so the page index finds the matching tab.
				View v = mRadioGroup.findViewWithTag(i);
				if (v != null && v instanceof RadioButton) {
					((RadioButton) v).setChecked(true);
				}
			}

			@Override
			public void onPageScrolled(int i, float v, int i2) {
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});

		addTabs(R.array.ent_order_type_array);
	}

	/**
	 * Page order is unpaid, paid, completed, and tab i is tagged i, so the string array must list
	 * its names in that same order. Each page gets the personal flag under "ISPERSONAL" and its
	 * list kind under "WHCIHWAY".
	 */
	private void addTabs(RadioGroup rg, String... tabNames) {
		// 未付款
		OrderListViewFragment noPayFragment = new OrderListViewFragment();
		Bundle noPayAegu = new Bundle();
		noPayAegu.putBoolean("ISPERSONAL", isPersonal);
		noPayAegu.putString("WHCIHWAY", OrderListViewFragment.WHICH_LIST.NOPAY.toString());
		noPayFragment.setArguments(noPayAegu);

		// 已付款
		OrderListViewFragment payFragment = new OrderListViewFragment();
		Bundle payPayAegu = new Bundle();
		payPayAegu.putBoolean("ISPERSONAL", isPersonal);
		payPayAegu.putString("WHCIHWAY", OrderListViewFragment.WHICH_LIST.HASPAY.toString());
		
		payFragment.setArguments(payPayAegu);

		// 已完成
		OrderListViewFragment completeFragment = new OrderListViewFragment();
		Bundle completePayAegu = new Bundle();
		completePayAegu.putBoolean("ISPERSONAL", isPersonal);
		completePayAegu.putString("WHCIHWAY", OrderListViewFragment.WHICH_LIST.COMPLETE.toString());
		completeFragment.setArguments(completePayAegu);

		mPagerFragments = Arrays.asList(noPayFragment, payFragment,
				completeFragment);
		mOrderPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mPagerFragments);
		mViewPage.setAdapter(mOrderPagerAdapter);
		// A limit of 3 keeps all three pages alive while swiping between them.
		mViewPage.setOffscreenPageLimit(3);
		// Selects the starting page without animation before the tabs exist, so the tab loop can
		// check the one matching getCurrentItem.
		switch (mWhichList) {
		case NOPAY:
			mViewPage.setCurrentItem(0, false);
			break;
		case HASPAY:
			mViewPage.setCurrentItem(1, false);
			break;
		case COMPLETE:
			mViewPage.setCurrentItem(2, false);
			break;
		default:
			break;
		}

		if (tabNames != null && tabNames.length > 0) {
			// Existing children are removed first, so calling this again does not duplicate tabs.
			rg.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			for (int i = 0; i < tabNames.length; i++) {
				String tabName = tabNames[i];
				RadioButton rb = (RadioButton) inflater.inflate(
						R.layout.map_dept_top_radiobutton, rg, false);
				rb.setText(tabName);
				rb.setTag(i);
				rg.addView(rb);
				if (i == mViewPage.getCurrentItem()) {
					rb.setChecked(true);
				}
			}
			// The listener is attached only after the initial tab is checked, so building the tabs
			// does not trigger a page switch.
			mRadioGroup.setOnCheckedChangeListener(this);
		}
	}

	private void addTabs(int arrayResId) {
		String[] tabNames = getResources().getStringArray(arrayResId);
		addTabs(mRadioGroup, tabNames);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		
		View checkedView = group
				.findViewById(group.getCheckedRadioButtonId());
		// The tag holds the page index; the bounds check ignores tabs beyond the adapter's page
		// count.
		if (checkedView != null && checkedView.getTag() != null) {
			int i = (Integer) checkedView.getTag();
			if (mViewPage != null && mOrderPagerAdapter != null
					&& i < mOrderPagerAdapter.getCount()) {
				// Re-checking the tab here is a no-op for the tab just clicked, since it is
				// already checked.
				mViewPage.setCurrentItem(i, true);
				View v = mRadioGroup.findViewWithTag(i);
				if (v != null && v instanceof RadioButton) {
					((RadioButton) v).setChecked(true);
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.debug("debug", "EntOrderList ");
		super.onActivityResult(requestCode, resultCode, data);
	}
}
