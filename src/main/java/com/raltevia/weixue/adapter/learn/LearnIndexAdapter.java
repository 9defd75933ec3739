/*
 * Drives the learning home page as an expandable list. Each group is either the advertisement
 * marker or a GroupItem header, and refreshGroups builds them in a fixed order. Children are
 * looked up on every call by matching the group's title against the section constants and reading
 * the matching LearnIndex list. So the set of sections changes only in refreshGroups, while the
 * items follow the lists as they are. There are two group view types (the single advertisement
 * view and a reusable header row) and three child view types (the hot club block, the hot book
 * block, and a photo row for plans, lessons and users).
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.definedview.learn.LearnAdvertisementView;
import com.raltevia.weixue.definedview.learn.LearnBookHotBookLayout;
import com.raltevia.weixue.definedview.learn.LearnHotClubView;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.GroupItem;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.fragment.LearnFragment;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 学习首页：广告、我的学习、附近课程、读书和听课计划、热门圈子、热门书、热门课程、热门人物。
 * 分组在 refreshGroups 时按 LearnIndex 当前的数据重排；组内各项直接读 LearnIndex 的列表。
 */
public class LearnIndexAdapter extends PositionExpandableAdapter {

    /**
     * Group titles also act as keys: children and getChildType choose a section's data and view by
     * comparing the header title with these strings.
     */
    static final String MY_STUDY = "我的学习", NEAR_LESSON = "附近课程", BOOK = "读书", LESSON = "听课",
            HOT_CLUB = "热门圈子", HOT_BOOK = "热门书籍", HOT_LESSON = "热门课程", HOT_PEOPLE = "热门人物";

    private final Context mContext;
    private final LearnIndex mLearnIndex;
    /**
     * Holds the advertisement marker string or GroupItem headers in display order. getGroupType
     * tells the two apart by their type.
     */
    private final List<Object> mGroups = new ArrayList<Object>();
    private String mSource;
    /**
     * Created in refreshGroups and returned for the advertisement group on every call, so that
     * group view is never recycled.
     */
    private LearnAdvertisementView mAdView;

    public LearnIndexAdapter(Context context, LearnIndex learnIndex) {
        this.mContext = context;
        this.mLearnIndex = learnIndex;
        // Groups are built here so the list has its sections before the first layout.
        refreshGroups();
    }

    /** 来源页的标记，图片按它分组加载 */
    public void setSource(String source) {
        // Read only in bindRow. Rows bound before this call pass null to the image loader.
        this.mSource = source;
    }

    /** 按 LearnIndex 的数据重排分组；没有数据的热门组不显示 */
    public void refreshGroups() {
        // The old groups and the old advertisement view are dropped first, so repeated calls don't
        // duplicate sections.
        mGroups.clear();
        mAdView = null;
        if (!ListUtils.isEmpty(mLearnIndex.getPic_list())) {
            // A new advertisement view is created on each refresh when pictures exist. When there
            // are none, mAdView stays null and no advertisement group is added.
            mAdView = new LearnAdvertisementView(mContext, mLearnIndex);
            mGroups.add(LearnAdvertisementView.TAG_VIEW_LEARNADVERTISEMENT);
        }
        // The four sections from here on are always added, even when their lists are empty. The
        // plan headers show the plan totals as right-hand text.
        mGroups.add(new GroupItem(R.drawable.ic_pc_learn, MY_STUDY));
        mGroups.add(new GroupItem(R.drawable.home_icon_lesson, NEAR_LESSON));
        GroupItem book = new GroupItem(R.drawable.no_book, BOOK);
        book.rightText = String.valueOf(mLearnIndex.getBook_plan_total());
        mGroups.add(book);
        GroupItem lesson = new GroupItem(R.drawable.no_lesson, LESSON);
        lesson.rightText = String.valueOf(mLearnIndex.getLesson_plan_total());
        mGroups.add(lesson);
        // Hot sections are added only when their list has entries, so a missing section shifts the
        // positions of the sections after it.
        if (!ListUtils.isEmpty(mLearnIndex.getClub())) mGroups.add(new GroupItem(0, HOT_CLUB));
        if (!ListUtils.isEmpty(mLearnIndex.getBook_hot())) mGroups.add(new GroupItem(0, HOT_BOOK));
        if (!ListUtils.isEmpty(mLearnIndex.getLesson_hot())) mGroups.add(new GroupItem(0, HOT_LESSON));
        if (!ListUtils.isEmpty(mLearnIndex.getUserWorker())) {
            GroupItem people = new GroupItem(0, HOT_PEOPLE);
            people.rightText = "换一批";
            mGroups.add(people);
        }
        notifyDataSetChanged();
    }

    private String title(int groupPosition) {
        Object group = mGroups.get(groupPosition);
        // The advertisement marker has no title, which makes children return an empty list for it.
        return group instanceof GroupItem ? ((GroupItem) group).groupTitle : "";
    }

    /** 组内各项；热门圈子和热门书各是一整块 */
    private List<?> children(int groupPosition) {
        // My study and nearby lessons match none of these titles, so they have no children.
        String title = title(groupPosition);
        if (BOOK.equals(title)) return mLearnIndex.getBook_plan();
        if (LESSON.equals(title)) return mLearnIndex.getLesson_plan();
        // Hot clubs and hot books are each wrapped as a single child holding the whole list, so
        // each appears as one block view and not as one row per entry.
        if (HOT_CLUB.equals(title)) return Collections.singletonList(mLearnIndex.getClub());
        if (HOT_BOOK.equals(title)) return Collections.singletonList(mLearnIndex.getBook_hot());
        if (HOT_LESSON.equals(title)) return mLearnIndex.getLesson_hot();
        if (HOT_PEOPLE.equals(title)) return mLearnIndex.getUserWorker();
        return Collections.emptyList();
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
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        // Two group view types: 0 for header rows and 1 for the advertisement view, matching
        // getGroupType.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return mGroups.get(groupPosition) instanceof GroupItem ? 0 : 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Object group = mGroups.get(groupPosition);
        // The advertisement group always returns the view built in refreshGroups and ignores
        // convertView.
        if (!(group instanceof GroupItem)) return mAdView;
        GroupItem item = (GroupItem) group;
        // Only a LinearLayout is reused. The child indexes below depend on the order in which
        // groupRow adds its views.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : groupRow();
        ImageView icon = (ImageView) row.getChildAt(0);
        icon.setImageResource(item.imgId);
        // Hot sections have icon id 0, so their icon is hidden instead of shown empty.
        icon.setVisibility(item.imgId == 0 ? View.GONE : View.VISIBLE);
        ((TextView) row.getChildAt(1)).setText(item.groupTitle);
        TextView right = (TextView) row.getChildAt(2);
        right.setText(item.rightText);
        boolean change = HOT_PEOPLE.equals(item.groupTitle);
        // Only the hot people header's right text is clickable. For other headers the listener is
        // cleared and clicks are turned off, so a recycled row doesn't keep the event.
        right.setOnClickListener(change ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the change-hot-people key on LearnFragment.observale. The adapter itself
                // changes no data here.
                LearnFragment.observale.post(EventKeys.buildKey(LearnFragment.CHANGE_HOT_PEOPLE));
            }
        } : null);
        right.setClickable(change);
        return row;
    }

    /**
     * Builds the header row with its children in fixed order: icon, then the title stretched by
     * weight 1 to push the right text to the end, then the right text.
     */
    private LinearLayout groupRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        int size = DensityUtils.dip2px(mContext, 24);
        row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(mContext);
        title.setPadding(pad, 0, 0, 0);
        title.setTextColor(Color.BLACK);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new TextView(mContext));
        return row;
    }

    @Override
    public int getChildTypeCount() {
        // Three child types: 0 for the photo row, 1 for the hot club block and 2 for the hot book
        // block, matching getChildType.
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        String title = title(groupPosition);
        return HOT_CLUB.equals(title) ? 1 : HOT_BOOK.equals(title) ? 2 : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        Object child = getChild(groupPosition, childPosition);
        switch (getChildType(groupPosition, childPosition)) {
            case 1:
                LearnHotClubView clubs = convertView instanceof LearnHotClubView
                        ? (LearnHotClubView) convertView : new LearnHotClubView(mContext);
                clubs.setClubs(mLearnIndex.getClub());
                return clubs;
            case 2:
                // The hot book block is built anew on every bind instead of being reused. It gets
                // a copy of the list, so changes it makes to that list don't reach LearnIndex.
                LearnBookHotBookLayout books = new LearnBookHotBookLayout(mContext);
                books.setData(new ArrayList<Book>((List<Book>) child));
                return books;
            default:
                // Any non-null convertView is treated as a photo row, which depends on the list
                // reusing views only within the same child type.
                View row = convertView != null ? convertView : Rows.photoRow(mContext);
                bindRow(row, child);
                return row;
        }
    }

    private void bindRow(View row, Object child) {
        String photo, title, subtitle;
        int defaultRes;
        // Plans choose their fallback image by refer type: "B" gives the book image, and anything
        // else gives the lesson image.
        if (child instanceof Plan) {
            Plan plan = (Plan) child;
            photo = plan.getPic();
            title = plan.getRefer_name();
            subtitle = plan.getStart_date() + " - " + plan.getEnd_date();
            defaultRes = "B".equals(plan.getRefer_type()) ? R.drawable.no_book : R.drawable.no_lesson;
        } else if (child instanceof Lesson) {
            Lesson lesson = (Lesson) child;
            photo = lesson.getPic();
            title = lesson.getName();
            subtitle = lesson.getTeacher();
            defaultRes = R.drawable.no_lesson;
        } else {
            User user = (User) child;
            photo = user.getPhoto();
            title = user.getName();
            subtitle = user.getIntroduce();
            defaultRes = R.drawable.noface_80;
        }
        ImageLoader2.displayImage(mSource, photo, (ImageView) row.findViewById(R.id.photo), true, defaultRes);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        ((TextView) row.findViewById(R.id.subtitle)).setText(subtitle);
    }
}
