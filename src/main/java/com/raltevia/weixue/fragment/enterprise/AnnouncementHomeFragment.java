/*
 * Builds the announcement home screen: a titled page with a back button and, for admins only, an
 * add button that opens AnnouncementAddFragment. Its body is a tabbed pager of two
 * AnnouncementListFragment pages. The unread list comes first (created with false) and the read
 * list second (created with true), so the flag order must match the title order.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.definedview.TabViewPagerLayout;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Arrays;
import java.util.List;

public class AnnouncementHomeFragment extends BaseEnterpriseFragment {

	private TabViewPagerLayout mTabViewPagerLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.simple_tab_view_pager_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addBackToolbar();
		TitleBarUtils.setTitle(this, "公告");
		// The add button appears only when the enterprise delegate reports an admin; other users
		// see the title alone.
		if (getEnterpriseDelegate().isAdmin()) {
			TitleBarUtils.setRightImageButton(R.drawable.nav_btn_add, this,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getEnterpriseDelegate().showFragment(
									AnnouncementAddFragment.class);
						}
					});
		}
		mTabViewPagerLayout = (TabViewPagerLayout) view
				.findViewById(R.id.tab_view_pager_layout);
		// The child fragment manager is used so the two list pages are hosted inside this fragment
		// and share its lifecycle.
		FragmentManager fm = getChildFragmentManager();
		List<AnnouncementListFragment> fragments = Arrays.asList(
				AnnouncementListFragment.create(false),
				AnnouncementListFragment.create(true));
		List<CharSequence> titles = Arrays.asList((CharSequence) "未读",
				(CharSequence) "已读");
		TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(fm,
				fragments, titles);
		mTabViewPagerLayout.setPagerAdapter(adapter);
	}
}
