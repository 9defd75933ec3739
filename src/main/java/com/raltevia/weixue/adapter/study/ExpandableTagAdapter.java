/*
 * Shows tags as an expandable list: each ParentTag in a page-owned list is a group, and its
 * getCtags are the children, drawn as checkboxes. Ticking a box writes is_add straight into that
 * Tag object. The page therefore reads the choice back from its own list, not through a callback.
 */
package com.raltevia.weixue.adapter.study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.entity.study.Tag;
import com.raltevia.weixue.entity.study.TagsEntity;

import java.util.List;

/**
 * 全部标签：一组一个一级标签，组下每个二级标签一个勾选框；勾上为 is_add 1，取消为 0
 */
public class ExpandableTagAdapter extends PositionExpandableAdapter {

    private final Context mContext;
    private final List<TagsEntity.ParentTag> mParents;

    /** 直接用页面的列表 parents */
    public ExpandableTagAdapter(Context context, List<TagsEntity.ParentTag> parents) {
        mContext = context;
        mParents = parents;
    }

    @Override
    public int getGroupCount() {
        return mParents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Tag> tags = mParents.get(groupPosition).getCtags();
        // A parent whose child list is null counts as having none, so its group expands empty.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public TagsEntity.ParentTag getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public Tag getChild(int groupPosition, int childPosition) {
        return mParents.get(groupPosition).getCtags().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view is cast back to TextView, so parent_tag_text must inflate to a
        // TextView root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.parent_tag_text, parent, false));
        view.setText(getGroup(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckBox view = (CheckBox) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.child_tag_item_layout, parent, false));
        final Tag tag = getChild(groupPosition, childPosition);
        // Detaching first matters: the old listener captured the previous tag, and setChecked
        // would otherwise write that tag's is_add.
        view.setOnCheckedChangeListener(null);
        view.setText(tag.getTag_name());
        // Only is_add equal to 1 shows as checked; 0 or any other value shows unchecked.
        view.setChecked(tag.getIs_add() == 1);
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tag.setIs_add(isChecked ? 1 : 0);
            }
        });
        return view;
    }
}
