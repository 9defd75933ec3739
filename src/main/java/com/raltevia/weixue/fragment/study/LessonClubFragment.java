/*
 * Lists the clubs attached to one lesson and opens a club screen on tap. The LessonDetail arrives
 * serialized in the arguments set by create, is read in onAttach, and its club list fills the
 * adapter when the view is built. A tap opens the club detail screen when the user has joined the
 * club, and the club info screen otherwise.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.ClubAdapter;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.LessonDetail;

public class LessonClubFragment extends BaseFragment {
        private LessonDetail mLesson;
        private ListView mClubListView;
        private ClubAdapter mClubAdapter;

        /**
         * Package-private factory. The arguments it sets are what onAttach reads, so building the
         * fragment any other way leaves no lesson to show. If LessonConstants.createFragment fails
         * it returns null, and the cast passes that null on.
         */
        static LessonClubFragment create(LessonDetail lesson) {
                return (LessonClubFragment) LessonConstants.createFragment(lesson, LessonClubFragment.class);
        }

        @Override
        public void onAttach(Activity context) {
                super.onAttach(context);
                // Read on attach so that mLesson is ready before onCreateView fills the list from
                // it.
                mLesson = (LessonDetail) getArguments().getSerializable(LessonConstants.ARGS_LESSON);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View root = inflater.inflate(R.layout.lesson_detail_club_fragment, container, false);
                mClubListView = (ListView) root.findViewById(R.id.lesson_detail_clubs_list_view);
                mClubAdapter = new ClubAdapter(getActivity());
                mClubListView.setAdapter(mClubAdapter);
                mClubAdapter.replaceAll(mLesson.getClub());
                mClubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                Club club = mClubAdapter.getItem(position);
                                // A position with no club item is ignored.
                                if (club != null) {
                                        Intent intent = new Intent();
                                        // Only the exact string "1" counts as joined. A null or
                                        // any other value opens the info screen, which also
                                        // receives the club id and the tapped position.
                                        if ("1".equals(club.getIs_join())) {
                                                intent.setClass(getActivity(), SchoolMateRingDetailActivity.class);
                                                intent.putExtra("currentclub", club);
                                                intent.putExtra("tag", LoginActivity.LOGINCLUB);
                                        } else {
                                                intent.setClass(getActivity(), SchoolMateRingInfoActivity.class);
                                                intent.putExtra("currentclub", club);
                                                intent.putExtra("club_id", club.getClub_id());
                                                intent.putExtra("which", position);
                                                Log.d("nyb", "clubid:" + club.getClub_id());
                                        }
                                        startActivity(intent);
                                }
                        }
                });
                return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
        }

}
