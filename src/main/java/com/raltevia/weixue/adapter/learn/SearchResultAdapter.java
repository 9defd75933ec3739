/*
 * Splits search results into book and lesson groups, kept in two parallel lists: mTitles holds
 * each header and mGroups holds the SearchIndex list at the same index. refresh rebuilds both
 * lists from SearchIndex and notifies the list view. setKeyword and the two listener setters don't
 * notify, so they take effect on the next bind. Headers show the title with the group's count and
 * carry the keyword as their tag. Children are LearnSearchItem views given the keyword and their
 * book or lesson.
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.definedview.learn.LearnSearchItem;
import com.raltevia.weixue.entity.SearchIndex;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：“书籍”“课程”两组（没有结果的组不显示），每项是一个 LearnSearchItem，
 * 关键字高亮；项的 tag 是书或课程，点击交给 itemListener。组头的 tag 是关键字，点击交给 searchListener
 */
public class SearchResultAdapter extends PositionExpandableAdapter {

    private final Context mContext;
    private final SearchIndex mSearchIndex;
    /**
     * Shares its index with mGroups. refresh adds to both lists together, so the pairs stay
     * aligned.
     */
    private final List<String> mTitles = new ArrayList<String>();
    private final List<List<?>> mGroups = new ArrayList<List<?>>();
    /**
     * Never null, because setKeyword replaces null with an empty string, so headers and items
     * always get a string.
     */
    private String mKeyword = "";
    private View.OnClickListener mSearchListener;
    private View.OnClickListener mItemListener;

    public SearchResultAdapter(Context context, SearchIndex searchIndex) {
        this.mContext = context;
        this.mSearchIndex = searchIndex;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword == null ? "" : keyword;
    }

    public void setSearchListener(View.OnClickListener listener) {
        this.mSearchListener = listener;
    }

    public void setItemListener(View.OnClickListener listener) {
        this.mItemListener = listener;
    }

    /** 按 SearchIndex 当前的书和课程重排分组 */
    public void refresh() {
        mTitles.clear();
        mGroups.clear();
        // Books always come before lessons, and an empty category is skipped. So when there are no
        // books, group 0 is lessons.
        if (!ListUtils.isEmpty(mSearchIndex.getBooks())) {
            mTitles.add("书籍");
            // The group holds SearchIndex's own list, not a copy, so counts follow that list until
            // the next refresh.
            mGroups.add(mSearchIndex.getBooks());
        }
        if (!ListUtils.isEmpty(mSearchIndex.getLessons())) {
            mTitles.add("课程");
            mGroups.add(mSearchIndex.getLessons());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        title.setPadding(pad, pad, pad, pad);
        // Example: a lesson group with five entries gives the header "课程（5）".
        title.setText(mTitles.get(groupPosition) + "（" + getChildrenCount(groupPosition) + "）");
        title.setTag(mKeyword);
        // The listener is set on every bind, so a null listener also clears one left on a recycled
        // header. The same holds for items below.
        title.setOnClickListener(mSearchListener);
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        LearnSearchItem item = convertView instanceof LearnSearchItem
                ? (LearnSearchItem) convertView : new LearnSearchItem(mContext);
        item.setKeyCode(mKeyword);
        item.setData(getChild(groupPosition, childPosition));
        item.setOnClickListener(mItemListener);
        return item;
    }
}
