/*
 * Reuses ClubListAdapter's rows for circle lists. The one-argument constructor starts with an
 * empty list and no service, so the join button stays hidden; replaceAll then refills that list in
 * place.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.service.schm.ClubService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 学友圈列表（书、课程相关的圈，我的圈）：行与 ClubListAdapter 相同；只给 Context 时数据用 replaceAll 换入，
 * 行上没有“加入”
 */
public class ClubAdapter extends ClubListAdapter {

    public ClubAdapter(Context context) {
        // A null service makes the parent hide the join button on every row.
        super(context, new ArrayList<Club>(), null);
    }

    /** 直接用页面的列表 clubs */
    public ClubAdapter(Context context, List<Club> clubs, ClubService service) {
        super(context, clubs, service);
    }

    /**
     * The list is cleared and refilled in place because the mClubs field is final and shared with
     * the parent. A null argument leaves the list empty.
     */
    public void replaceAll(Collection<? extends Club> clubs) {
        mClubs.clear();
        if (clubs != null) {
            mClubs.addAll(clubs);
        }
        notifyDataSetChanged();
    }
}
