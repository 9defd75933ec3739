/*
 * Shows a fixed list of announcement readers as a five-column grid of profile cells under a
 * divider header. The create factory stores the users as a parcelable list in the arguments.
 * onViewCreated reads that list back and hands it to the adapter in one replaceAll call; nothing
 * is loaded from the service.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.HeaderGridView;
import com.raltevia.weixue.entity.enterprise.AnnouncementReaderList;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;

public class AnnouncementProfileGridFragment extends BaseEnterpriseFragment {

	private HeaderGridView mGridView;
	private BookReaderAdapter mAdapter;
	public static final String ARGS_PROFILES = "profiles";

	public static AnnouncementProfileGridFragment create(
			ArrayList<AnnouncementReaderList.User> profiles) {
		Bundle b = new Bundle();
		b.putParcelableArrayList(ARGS_PROFILES, profiles);
		AnnouncementProfileGridFragment f = new AnnouncementProfileGridFragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.simple_grid_view, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGridView = (HeaderGridView) view.findViewById(R.id.grid_view);
		mGridView.setNumColumns(5);
		// Each cell uses ent_profile_item_layout, with noface_80 passed as the default face image.
		mAdapter = new BookReaderAdapter(R.layout.ent_profile_item_layout,
				R.drawable.noface_80);
		ViewUtils.addGridHeader(mGridView, R.layout.list_view_divider_header);
		mGridView.setAdapter(mAdapter);
		// Requires arguments set by create, since getArguments() is dereferenced here without a
		// check.
		ArrayList<AnnouncementReaderList.User> profiles = getArguments().getParcelableArrayList(
				ARGS_PROFILES);
		mAdapter.replaceAll(profiles);
	}
}
