/*
 * Vertical container with one ListView of clubs, each row showing the club's logo, name and
 * introduction, with a default drawable supplied. Nothing loads until setEntId, which asks
 * ClubService for that enterprise's clubs without a progress dialog and replaces the adapter's
 * rows on success. Tapping a row opens SchoolMateRingInfoActivity with that club's id under the
 * key club_id. onDestory drops the service and empties the club list.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业号首页的内容区：我在该企业加入的企业圈（setEntId 后加载），点一个圈打开它的资料页
 */
public class SchMEntHomePullContentLayout extends LinearLayout {

    private final List<Club> mClubs = new ArrayList<Club>();
    private ClubService mClubService;
    private PhotoRowAdapter<Club> mAdapter;

    public SchMEntHomePullContentLayout(Context context) {
        super(context);
        init();
    }

    public SchMEntHomePullContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        ListView list = new ListView(getContext());
        // The adapter is given mClubs, the same list the row click reads by position.
        mAdapter = new PhotoRowAdapter<Club>(mClubs) {
            @Override
            protected String getPhoto(Club club) {
                return club.getLogo();
            }

            @Override
            protected CharSequence getTitle(Club club) {
                return club.getName();
            }

            @Override
            protected CharSequence getSubtitle(Club club) {
                return club.getIntroduce();
            }

            @Override
            protected int getDefaultPhoto() {
                return R.drawable.noface_80;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), SchoolMateRingInfoActivity.class);
                intent.putExtra("club_id", mClubs.get(position).getClub_id());
                getContext().startActivity(intent);
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEntId(String entId) {
        mClubService = new ClubService(getContext());
        mClubService.setShowProgressDialog(false);
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        mClubService.getMyEntRing((Activity) getContext(), entId, new AbsService.ServiceCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void callback(Object... result) {
                // Rows are replaced only when the first result is Boolean.TRUE and a non-null
                // second result, cast to a list of Club, is present; otherwise the current rows
                // stay.
                if (Boolean.TRUE.equals(result[0]) && result.length > 1 && result[1] != null) {
                    mAdapter.replaceAll((List<Club>) result[1]);
                }
            }
        }, null);
    }

    public void onDestory() {
        mClubService = null;
        mClubs.clear();
    }
}
