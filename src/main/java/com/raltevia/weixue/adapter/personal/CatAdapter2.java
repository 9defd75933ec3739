/*
 * Shows a person's tag categories read-only, one vertical row per Cat with its name on top and its
 * tags laid out by TagFlowUtils in a nested container. Rows are built once and bound again on
 * reuse, and getView relies on the child order of name first, then container. The list is the
 * page's own and must not be null, because getCount reads its size directly.
 */
package com.raltevia.weixue.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页“标签”栏：每行一个标签分类，分类名下排列它的标签（只读）
 */
public class CatAdapter2 extends BaseAdapter {

    private final Context mContext;
    private final List<Cat> mCats;

    /** 直接用页面的列表 cats */
    public CatAdapter2(Context context, List<Cat> cats) {
        mContext = context;
        mCats = cats;
    }

    @Override
    public int getCount() {
        return mCats.size();
    }

    @Override
    public Cat getItem(int position) {
        return mCats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any non-null convertView is assumed to be a row built by the block below, with a
        // TextView at index 0 and a LinearLayout at index 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(mContext));
            row.addView(new LinearLayout(mContext));
        }
        Cat cat = getItem(position);
        ((TextView) row.getChildAt(0)).setText(cat.getName());
        // The tags are copied before being passed on, so TagFlowUtils works on its own list. A
        // null tag list stays null.
        List<Tag> tags = cat.getTag() == null ? null : new ArrayList<Tag>(cat.getTag());
        // The tag flow fills the row's second child, laid out to the width from
        // TagFlowUtils.getMaxWidth.
        TagFlowUtils.show(new TagFlowUtils.Builder(mContext).setContainer((LinearLayout) row.getChildAt(1))
                .setWidth(TagFlowUtils.getMaxWidth(mContext)).setTags(tags));
        return row;
    }
}
