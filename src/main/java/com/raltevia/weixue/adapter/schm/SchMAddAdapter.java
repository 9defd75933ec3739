/*
 * Backs an expandable search-result list. refresh rebuilds mGroups from SchMAddSearch in the fixed
 * order users, service accounts, circles, enterprises, skipping empty lists. children maps a group
 * position back to its list by comparing the group title. User and service rows use their own
 * layouts here. Circle and enterprise rows are delegated to a ClubListAdapter and an
 * EntListAdapter built from the same search data, then given a click that starts the matching
 * activity. refresh must be called after the search data changes, and setKeyword before rows are
 * bound.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.schm.SchMEntHomeActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.definedview.schm.SchMServiceLayout;
import com.raltevia.weixue.definedview.schm.SchMUserLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.SchMAddSearch;
import com.raltevia.weixue.entity.ServiceInfo;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查找学友的结果：学友、服务号、学友圈、企业号各一组（空组不显示），名字里的关键字标红。
 * 点人打开其主页，点圈子打开圈子资料，点企业号打开企业号主页；服务号行自己打开服务号
 */
public class SchMAddAdapter extends PositionExpandableAdapter {

    /**
     * The titles double as group keys: children and getChildType find a group's list by comparing
     * these strings.
     */
    private static final String USER = "学友", SERV = "服务号", CLUB = "学友圈", ENT = "企业号";

    private final Context mContext;
    private final SchMAddSearch mData;
    /**
     * Built from data.getClub() and data.getEnt() in the constructor; they are not rebuilt by
     * refresh.
     */
    private final ClubListAdapter mClubRows;
    private final EntListAdapter mEntRows;
    private final List<String> mGroups = new ArrayList<String>();
    /**
     * Null until setKeyword; it is passed to every user and service row each time one is bound.
     */
    private String mKeyword;

    /** 直接用页面的 SchMAddSearch，refresh 时按它重排分组 */
    public SchMAddAdapter(Context context, SchMAddSearch data) {
        mContext = context;
        mData = data;
        mClubRows = new ClubListAdapter(context, data.getClub(), new ClubService(context));
        mEntRows = new EntListAdapter(context, data.getEnt());
        refresh();
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
        // Enterprise rows get no keyword; only the circle adapter and the user and service layouts
        // receive it.
        mClubRows.setKeyword(keyword);
    }

    public void refresh() {
        mGroups.clear();
        // These checks set group order, and a group appears only when its list is non-empty: with
        // no users and no services, the circle group is group 0.
        if (!mData.getUser().isEmpty()) mGroups.add(USER);
        if (!mData.getServ().isEmpty()) mGroups.add(SERV);
        if (!mData.getClub().isEmpty()) mGroups.add(CLUB);
        if (!mData.getEnt().isEmpty()) mGroups.add(ENT);
        notifyDataSetChanged();
    }

    private List<?> children(int groupPosition) {
        String group = mGroups.get(groupPosition);
        // Any title that is not one of the first three falls through to the enterprise list.
        return USER.equals(group) ? mData.getUser() : SERV.equals(group) ? mData.getServ()
                : CLUB.equals(group) ? mData.getClub() : mData.getEnt();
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
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        title.setPadding(pad, pad, pad, pad);
        title.setText(getGroup(groupPosition));
        return title;
    }

    @Override
    public int getChildTypeCount() {
        return 4;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type is the title's place in this fixed list (users 0, services 1, circles 2,
        // enterprises 3), matching the 4 types above, so a recycled row only goes back to a row of
        // the same group.
        return Arrays.asList(USER, SERV, CLUB, ENT).indexOf(getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object child = getChild(groupPosition, childPosition);
        // The row is chosen by the child's class, not by the group title.
        if (child instanceof User) {
            final User user = (User) child;
            SchMUserLayout row = convertView instanceof SchMUserLayout ? (SchMUserLayout) convertView : new SchMUserLayout(mContext);
            row.setKeyword(mKeyword);
            row.setData(user);
            // A fresh listener on each bind captures this row's user and replaces the one left
            // from the view's previous use.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalHomePageActivity.gotoPersonalHomeActivity(mContext, user.getUser_id());
                }
            });
            return row;
        }
        if (child instanceof ServiceInfo) {
            SchMServiceLayout row = convertView instanceof SchMServiceLayout ? (SchMServiceLayout) convertView : new SchMServiceLayout(mContext);
            row.setKeyword(mKeyword);
            row.setData((ServiceInfo) child);
            // No click listener is set on service rows here.
            return row;
        }
        // Anything that is not a User or a ServiceInfo is treated as a Club or else as an Ent; the
        // casts below throw for any other type.
        final Intent intent;
        View row;
        if (child instanceof Club) {
            // childPosition is passed on as the position in the circle adapter built from
            // data.getClub().
            row = mClubRows.getView(childPosition, convertView, parent);
            intent = new Intent(mContext, SchoolMateRingInfoActivity.class);
            intent.putExtra("club_id", ((Club) child).getClub_id());
        } else {
            row = mEntRows.getView(childPosition, convertView, parent);
            intent = new Intent(mContext, SchMEntHomeActivity.class);
            // The enterprise id goes in as a string, and the Ent object itself is put in too.
            intent.putExtra("ent_id", String.valueOf(((Ent) child).getEnt_id()));
            intent.putExtra("ent", (Ent) child);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(intent);
            }
        });
        return row;
    }
}
