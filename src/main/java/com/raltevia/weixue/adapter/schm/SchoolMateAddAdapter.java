/*
 * Backs the expandable "add schoolmates" home list with at most two groups: recommended users from
 * LearnIndex.getUserWorker and hot circles from LearnIndex.getClub. refresh rebuilds the groups
 * from whichever lists are non-empty, users first, and children picks a list by comparing the
 * group title. User rows use SchMUserLayout and open a personal home page. Circle rows come from a
 * ClubListAdapter built on the LearnIndex circle list and open the circle info page. The header
 * label of the user group posts CHANGE_HOT_PEOPLE on SchoolMateAddActivity.observale, and refresh
 * is needed after LearnIndex changes.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.schm.SchoolMateAddActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.definedview.schm.SchMUserLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加学友首页：推荐学友（LearnIndex 当前这一批，组头“换一批”发 CHANGE_HOT_PEOPLE）和热门圈子。
 * 没有数据的组不显示；点人打开其主页，点圈子打开圈子资料
 */
public class SchoolMateAddAdapter extends PositionExpandableAdapter {

    /**
     * The titles double as group keys; children, getChildType and getGroupView compare them by
     * equals.
     */
    static final String HOT_PEOPLE = "推荐学友", HOT_CLUB = "热门圈子";

    private final Context mContext;
    private final LearnIndex mLearnIndex;
    private final ClubListAdapter mClubRows;
    private final List<String> mGroups = new ArrayList<String>();

    public SchoolMateAddAdapter(Context context, LearnIndex learnIndex) {
        mContext = context;
        mLearnIndex = learnIndex;
        // Built once from learnIndex.getClub() in the constructor; refresh does not rebuild it.
        mClubRows = new ClubListAdapter(context, learnIndex.getClub(), new ClubService(context));
        refresh();
    }

    /** 按 LearnIndex 当前的数据重排分组 */
    public void refresh() {
        mGroups.clear();
        // Users are checked first, so with both lists filled HOT_PEOPLE is group 0 and HOT_CLUB
        // group 1; with no users, HOT_CLUB becomes group 0.
        if (!ListUtils.isEmpty(mLearnIndex.getUserWorker())) mGroups.add(HOT_PEOPLE);
        if (!ListUtils.isEmpty(mLearnIndex.getClub())) mGroups.add(HOT_CLUB);
        notifyDataSetChanged();
    }

    private List<?> children(int groupPosition) {
        // Any title other than HOT_PEOPLE selects the circle list.
        return HOT_PEOPLE.equals(mGroups.get(groupPosition)) ? mLearnIndex.getUserWorker() : mLearnIndex.getClub();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers passed back here were built by this method as LinearLayouts, so the cast holds;
        // child 0 is the title and child 1 the "换一批" label.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            // Zero width with weight 1 lets the title take all spare width, which pushes the label
            // to the end of the row.
            row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView change = new TextView(mContext);
            change.setText("换一批");
            change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only posts the event; reloading the users and calling refresh are
                    // left to whoever handles it.
                    SchoolMateAddActivity.observale.post(EventKeys.create(SchoolMateAddActivity.CHANGE_HOT_PEOPLE));
                }
            });
            row.addView(change);
        }
        ((TextView) row.getChildAt(0)).setText(getGroup(groupPosition));
        // A recycled header may come from either group, so visibility is set on every bind:
        // visible for HOT_PEOPLE, gone for HOT_CLUB.
        row.getChildAt(1).setVisibility(HOT_PEOPLE.equals(getGroup(groupPosition)) ? View.VISIBLE : View.GONE);
        return row;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // 0 for users and 1 for circles, matching the 2 child types above.
        return HOT_PEOPLE.equals(getGroup(groupPosition)) ? 0 : 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row;
        if (getChildType(groupPosition, childPosition) == 0) {
            final User user = (User) getChild(groupPosition, childPosition);
            SchMUserLayout userRow = convertView instanceof SchMUserLayout ? (SchMUserLayout) convertView : new SchMUserLayout(mContext);
            userRow.setData(user);
            userRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalHomePageActivity.gotoPersonalHomeActivity(mContext, user.getUser_id());
                }
            });
            return userRow;
        }
        final Club club = (Club) getChild(groupPosition, childPosition);
        // childPosition is passed on as the position in the circle adapter's own list.
        row = mClubRows.getView(childPosition, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at click time from the club captured when the row was bound.
                Intent intent = new Intent(mContext, SchoolMateRingInfoActivity.class);
                intent.putExtra("club_id", club.getClub_id());
                mContext.startActivity(intent);
            }
        });
        return row;
    }
}
