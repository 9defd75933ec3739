/*
 * Feeds an expandable list of followed users grouped by follow group. Group headers are TextViews
 * showing "name(count)"; children are FollowItemViews built fresh on each call. Tapping a user
 * opens that user's home page, and swipes only move the row when mSelf is set. A successful
 * unfollow removes the user from its group's list and lowers the stored count. When mCanExpand is
 * false, every group reports no children, so only headers appear.
 */
package com.raltevia.weixue.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.definedview.FollowItemView;
import com.raltevia.weixue.entity.MeFollowUsers;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

/**
 * 关注的人按分组：组头为组名和人数，子项为 FollowItemView。点一个人打开他的主页；
 * 看自己的关注时（setSelf）左滑露出取消关注，取消成功后从组里去掉此人
 */
public class FollowGroupAdapter extends PositionExpandableAdapter {

    private final Context mContext;
    private MeFollowUsers mData;
    private boolean mSelf;
    /**
     * This defaults to false, so until setCanExpand(true) is called every group has zero children.
     */
    private boolean mCanExpand;

    public FollowGroupAdapter(Context context, MeFollowUsers data) {
        mContext = context;
        mData = data;
    }

    /**
     * The swipe listener reads this flag at swipe time, so a change applies to existing rows
     * without a redraw.
     */
    public void setSelf(boolean self) {
        mSelf = self;
    }

    /** 不可展开时各组只显示组头 */
    public void setCanExpand(boolean canExpand) {
        mCanExpand = canExpand;
        notifyDataSetChanged();
    }

    public void setData(MeFollowUsers data) {
        mData = data;
        notifyDataSetChanged();
    }

    private List<MeFollowUsers.Group> groups() {
        // A null data object or a null group list becomes an empty list, so the group count is 0
        // instead of failing.
        return mData == null || mData.getGroup() == null ? Collections.<MeFollowUsers.Group>emptyList() : mData.getGroup();
    }

    private List<User> users(int groupPosition) {
        List<User> users = getGroup(groupPosition).getUser();
        return users == null ? Collections.<User>emptyList() : users;
    }

    @Override
    public int getGroupCount() {
        return groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mCanExpand ? users(groupPosition).size() : 0;
    }

    @Override
    public MeFollowUsers.Group getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public User getChild(int groupPosition, int childPosition) {
        return users(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        // The left padding is three times the others, giving 30dp on the left and 10dp on the
        // remaining sides.
        title.setPadding(pad * 3, pad, pad, pad);
        MeFollowUsers.Group group = getGroup(groupPosition);
        // The number shown is the stored user_num, not the size of the user list. Within this
        // class the two are kept in step only by the unfollow callback.
        title.setText(group.getName() + "(" + group.getUser_num() + ")");
        return title;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is never reused; each call builds a new item, so the listeners below capture
        // exactly this user and group position.
        final FollowItemView item = new FollowItemView(mContext);
        final User user = getChild(groupPosition, childPosition);
        item.setData(user);
        item.setmOnSlideListener(new FollowItemView.OnSlideListener() {
            @Override
            public void onSlide(View view, int currentSlideState) {
            }

            @Override
            public void click(User u) {
                PersonalHomePageActivity.gotoPersonalHomeActivity(mContext, u.getUser_id());
            }

            @Override
            public void sliding(int which) {
                if (!mSelf) {
                    return;
                }
                // A left swipe opens the row only if its image is not yet visible, and a right
                // swipe closes it only if the image is visible, so a repeated swipe in the same
                // direction does nothing.
                if (which == SLIDING_LEFT && !item.imageIsVisble()) {
                    item.scroll2Left();
                } else if (which == SLIDING_RIGHT && item.imageIsVisble()) {
                    item.scroll2Right();
                }
            }
        });
        item.setUnFollowCallBack(new FollowItemView.UnFollowCallBack() {
            @Override
            public void unFollowCallBack() {
                // remove returns false when the user is already gone, and then the count is left
                // alone. Math.max keeps the count from dropping below 0. The list is redrawn in
                // either case.
                if (users(groupPosition).remove(user)) {
                    MeFollowUsers.Group group = getGroup(groupPosition);
                    group.setUser_num(Math.max(0, group.getUser_num() - 1));
                }
                notifyDataSetChanged();
            }
        });
        return item;
    }
}
