/*
 * Lists the clubs of the entity supplied by the host, with a footer row for creating a club. The
 * adapter is created in onCreateView, and the base class calls onEntityDataChanged(E) only while a
 * view exists, so the adapter is there whenever data is replaced. Tapping a club opens its detail
 * screen if the user has joined it, otherwise its introduction screen.
 */
package com.raltevia.weixue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.ClubAdapter;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.ClubGetter;
import com.raltevia.weixue.entity.presenter.CommonDelegate;

public class ClubFragment extends BaseEntityFragment<ClubGetter> {
	
	private ListView mClubListView;
	private ClubAdapter mClubAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.lesson_detail_club_fragment, container, false);
		mClubListView = (ListView)rootView.findViewById(R.id.lesson_detail_clubs_list_view);
		View clubCreateView = inflater.inflate(R.layout.club_create_text_view, mClubListView, false);
		//底部加一个行 ”创建圈子“
		clubCreateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The create request goes to the host's CommonDelegate as a command code rather
				// than opening a screen here.
				getPresenter(CommonDelegate.class).executeCommand(104);
			}
		});
		mClubListView.addFooterView(clubCreateView);
		mClubAdapter = new ClubAdapter(getActivity());
		mClubListView.setAdapter(mClubAdapter);
		
		mClubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Club club = mClubAdapter.getItem(position);
				// Rows that give no club item return without navigating.
				if (club == null) {
					return;
				}
				Intent intent;
				if ("1".equals(club.getIs_join())) {//判断：1：已加入该圈子
					intent = new Intent(getActivity(), SchoolMateRingDetailActivity.class);
					intent.putExtra("currentclub",club);
					intent.putExtra("tag", LoginActivity.LOGINCLUB);
				}else {//点击跳到圈子介绍界面
					intent = new Intent(getActivity(), SchoolMateRingInfoActivity.class);
					intent.putExtra("currentclub", club);
					intent.putExtra("club_id",club.getClub_id());//圈子id
					intent.putExtra("which", position);//第几个圈子
					Log.d("dbg", "clubid:"+club.getClub_id());
				}
				
				startActivity(intent);;
			}
			
		});
		return rootView;
	}
	
	

	@Override
	protected void onEntityDataChanged(ClubGetter entityData) {
		// Replaces the whole list with the clubs from the new data.
		mClubAdapter.replaceAll(entityData.getClub());
	}
	


}
