/*
 * Shows circles as rows with a logo, a name that has the search keyword highlighted in red, an
 * optional introduction line, and a join button. The button appears only when a ClubService was
 * supplied and the user has not joined. When the join call reports success, the club is marked
 * joined and the redraw hides the button.
 */
package com.raltevia.weixue.adapter.schm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.List;

/**
 * 学友圈列表：圈子头像、圈名（搜索关键字标红）和简介；给了 ClubService 时未加入的圈行尾有“加入”，
 * 加入成功（无需审核）后改为已加入
 */
public class ClubListAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final List<Club> mClubs;
    private final ClubService mService;
    private String mKeyword;

    /** 直接用页面的列表 clubs */
    public ClubListAdapter(Context context, List<Club> clubs, ClubService service) {
        mContext = context;
        mClubs = clubs;
        mService = service;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mClubs.size();
    }

    @Override
    public Club getItem(int position) {
        // Positions outside 0 to size−1 return null instead of throwing.
        return position >= 0 && position < mClubs.size() ? mClubs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The child order is fixed: 0 is the logo, 1 the text, and 2 the join button.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            int size = DensityUtils.dip2px(mContext, 48);
            row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(mContext);
            text.setPadding(pad, 0, pad, 0);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView join = new TextView(mContext);
            join.setText("加入");
            row.addView(join);
        }
        final Club club = getItem(position);
        ImageLoader2.displayImage(club.getLogo(), (ImageView) row.getChildAt(0), R.drawable.noface_80);
        String name = club.getName() == null ? "" : club.getName();
        CharSequence title = name;
        // Only the first case-sensitive match is highlighted. For example, name "Reading Club"
        // with keyword "Club" gives at = 8, so characters 8 to 12 are highlighted.
        int at = TextUtils.isEmpty(mKeyword) ? -1 : name.indexOf(mKeyword);
        if (at >= 0) {
            title = StringUtils.highlight(name, at, at + mKeyword.length(), Color.RED);
        }
        TextView text = (TextView) row.getChildAt(1);
        text.setText(title);
        // append keeps the highlighted title and adds the introduction on its own line.
        if (!TextUtils.isEmpty(club.getIntroduce())) {
            text.append("\n" + club.getIntroduce());
        }
        View join = row.getChildAt(2);
        // Because the button is hidden whenever mService is null, the click below only runs with a
        // service present.
        join.setVisibility(club.isJoin() || mService == null ? View.GONE : View.VISIBLE);
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's Context to be an Activity.
                mService.joinSchoolMateRing((Activity) mContext, String.valueOf(club.getClub_id()), new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... result) {
                        // The club is marked joined only when the first result is Boolean.TRUE;
                        // the redraw then hides the button for this club.
                        if (Boolean.TRUE.equals(result[0])) {
                            club.setIs_join("1");
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        return row;
    }
}
