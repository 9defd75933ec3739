/*
 * Shows one page set of enterprise announcements, either unread or read as chosen by the READ
 * argument, in an endless list that loads further pages from the enterprise service on demand. The
 * create factory stores the flag, and onAttach reads it back into mRead. onViewCreated wires the
 * adapter, load-more callback and item clicks before requesting page 1, and each service result is
 * appended to the adapter's data with the list told whether more pages remain. Tapping an unread
 * item in the unread tab marks it read, lowers the home notice count and sends the "2014"
 * broadcast before opening its detail page. A "2013" broadcast clears and reloads the list.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.enterprise.AnnouncementList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ViewUtils;

public class AnnouncementListFragment extends BaseEnterpriseFragment {

	private EndlessListView mListView;
	private AnnouncementAdapter mAdapter;
	static final String ARGS_READ = "READ";
	/**
	 * Set from the arguments in onAttach; it stays false if no arguments were given, so the
	 * fragment then requests the unread list.
	 */
	private boolean mRead;

	public static AnnouncementListFragment create(boolean isComplete) {
		AnnouncementListFragment fragment = new AnnouncementListFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARGS_READ, isComplete);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (getArguments() != null) {
			mRead = getArguments().getBoolean(ARGS_READ);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.simple_list_view_layout, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView = (EndlessListView) view.findViewById(R.id.list_view);
		mAdapter = new AnnouncementAdapter();
		// This header shifts item positions in the list, which is why the click handler subtracts
		// the header count before reading the adapter.
		ViewUtils.addListHeader(mListView, R.layout.list_view_divider_header);
		mListView.setAdapter(mAdapter);
		mListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
			@Override
			public void loadMore(int page) {
				loadAnnouncementList(page);
			}
		});
		ViewUtils.setEmptyText(mListView, "暂无公告");
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks on header rows are ignored; for a data row the position is shifted by the
				// header count, so with one header a tap at position 3 opens adapter item 2.
				if (position >= mListView.getHeaderViewsCount()) {
					AnnouncementList.Announcement an = mAdapter
							.getItem(position - mListView.getHeaderViewsCount());
					// Marking the item read in memory keeps a second tap on the same row from
					// decrementing the notice count again.
					if (!mRead && !an.isReaded()) {
						an.setReaded(true);
						// The shared home data is a static field that may not be set yet, hence
						// the null check before decrementing its notice count.
						if (EntHomeFragment.mEntHome != null) {
							EntHomeFragment.mEntHome.setNotice_num(
									EntHomeFragment.mEntHome.getNotice_num() - 1);
						}
						sendBroadCastSuper("2014");
					}
					// The detail page receives the announcement's notice id under the key "id".
					String id1 = mAdapter.getItem(
							position - mListView.getHeaderViewsCount())
							.getNotice_id();
					Bundle b = new Bundle();
					b.putString("id", id1);
					getEnterpriseDelegate().showFragment(
							AnnouncementDetailFragment.class, b);
				}
			}
		});
		loadAnnouncementList(1);
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		// Only the "2013" action is handled: existing rows are dropped and page 1 is requested
		// again. Before the view exists mAdapter is null and the broadcast is ignored.
		if ("2013".equals(intent.getStringExtra("action"))) {
			if (mAdapter != null) {
				mAdapter.getData().clear();
				mAdapter.notifyDataSetChanged();
				loadAnnouncementList(1);
			}
		}
	}

	private void loadAnnouncementList(final int page) {
		getEnterpriseService().getAnnouncementList(
				getEnterpriseDelegate().getEnterpriseId(), page, mRead,
				new SplitSimpleServiceCallback<AnnouncementList>() {
					@Override
					public void callOnUiThread(AnnouncementList result) {
						// The reply may arrive after the fragment was removed; the isAdded check
						// keeps it from touching the list then.
						if (isAdded()) {
							// A null or empty reply ends paging with no more pages.
							if (result == null
									|| result.getNotice().isEmpty()) {
								mListView.completeLoadMore(false);
							} else {
								mAdapter.getData().addAll(result.getNotice());
								mAdapter.notifyDataSetChanged();
								// More pages are requested only while the list's current index is
								// below total_page. For example, index 2 with total_page 3 keeps
								// loading, while index 3 with total_page 3 stops.
								boolean hasMore = mListView.getCurrentIndex() < result
										.getTotal_page();
								mListView.completeLoadMore(hasMore);
							}
						}
					}
				});
	}

	/**
	 * Holds the four row views, found once when the row is inflated, so binding does not look them
	 * up again.
	 */
	static class AnnouncementHolder extends BaseListAdapter.BaseViewHolder {
		final ImageView photo;
		final TextView title;
		final TextView subtitle;
		final TextView time;

		public AnnouncementHolder(View view) {
			super(view);
			photo = (ImageView) view.findViewById(R.id.photo);
			title = (TextView) view.findViewById(R.id.title);
			subtitle = (TextView) view.findViewById(R.id.subtitle);
			time = (TextView) view.findViewById(R.id.time);
		}
	}

	static class AnnouncementAdapter extends
			BaseListAdapter<AnnouncementList.Announcement, AnnouncementHolder> {

		@Override
		protected AnnouncementHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.ent_announcement_item_layout, parent, false);
			return new AnnouncementHolder(v);
		}

		@Override
		protected void onBindViewHolder(AnnouncementHolder vh, int position) {
			AnnouncementList.Announcement an = getItem(position);
			vh.title.setText(an.getTitle());
			vh.time.setText(an.getCreate_time());
			vh.subtitle.setText(an.getAuthor());
			// R.drawable.gonggao_default is passed as the fallback image for the announcement
			// photo.
			ImageLoader2.displayImage(an.getPhoto(), vh.photo, R.drawable.gonggao_default);
		}
	}
}
