/*
 * Shows who has and has not read one announcement. The announcement id travels in the arguments
 * from create, and onViewCreated sets the title bar and then asks the enterprise service for the
 * reader list. The two tabs are built only when that reply arrives, each an
 * AnnouncementProfileGridFragment over the unread or read users, so the pager stays empty until
 * then.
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
import com.raltevia.weixue.entity.enterprise.AnnouncementReaderList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnnouncementReadFragment extends BaseEnterpriseFragment {

	public static final String ARGS_ANNOUNCEMENT_ID = "ID";
	private TabViewPagerLayout mTabViewPagerLayout;

	public static AnnouncementReadFragment create(String announcementId) {
		AnnouncementReadFragment f = new AnnouncementReadFragment();
		Bundle b = new Bundle();
		b.putString(ARGS_ANNOUNCEMENT_ID, announcementId);
		f.setArguments(b);
		return f;
	}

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
		TitleBarUtils.setTitle(this, "公告阅读记录");
		mTabViewPagerLayout = (TabViewPagerLayout) view
				.findViewById(R.id.tab_view_pager_layout);
		loadReaderList();
	}

	private void loadReaderList() {
		getEnterpriseService().getAnnouncementReaderList(
				getArguments().getString(ARGS_ANNOUNCEMENT_ID),
				new SplitSimpleServiceCallback<AnnouncementReaderList>() {
					@Override
					public void callOnUiThread(AnnouncementReaderList result) {
						// A null reply means the load failed and only a toast is shown. A reply
						// that comes after the fragment was removed is dropped by the isAdded
						// check, since getChildFragmentManager needs an attached fragment.
						if (result != null) {
							if (isAdded()) {
								final ArrayList<AnnouncementReaderList.User> unreadList = result
										.getUnreadUserList();
								final ArrayList<AnnouncementReaderList.User> readList = result
										.getReadUserList();
								FragmentManager fm = getChildFragmentManager();
								List<AnnouncementProfileGridFragment> fragments = Arrays
										.asList(AnnouncementProfileGridFragment
												.create(unreadList),
												AnnouncementProfileGridFragment
														.create(readList));
								// Tab titles carry the counts, so 3 unread and 5 read users give
								// 未读(3) and 已读(5). The unread tab is first, matching the fragment
								// order above.
								List<CharSequence> titles = Arrays
										.asList((CharSequence) String.format(
												"未读(%s)", unreadList.size()),
												(CharSequence) String.format(
														"已读(%s)",
														readList.size()));
								TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(
										fm, fragments, titles);
								mTabViewPagerLayout.setPagerAdapter(adapter);
							}
						} else {
							ToastUtils.showToast(getContext(), "阅读记录加载失败");
						}
					}
				});
	}
}
