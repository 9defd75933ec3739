/*
 * Backs a five-column member grid. Each cell comes from Rows.photoCell with a size argument of 40
 * and shows the user's photo, with a default face, above the name. Cell width is fixed at
 * construction as a fifth of the parent width.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 学习计划的成员格子：每行 5 格（格宽为 parentWidth / 5），头像和姓名
 */
public class MemberGridAdapter extends BaseListAdapter<User, BookExcerptAdapter.UserItemHolder> {

    private final int mItemWidth;

    /** 直接用页面的列表 users */
    public MemberGridAdapter(Context context, List<User> users, int parentWidth) {
        super(users);
        // Floored at 1 so a zero width still gives a 1-pixel cell; e.g. a width of 500 gives 100.
        mItemWidth = Math.max(parentWidth / 5, 1);
    }

    /** 成员放在 grid 里：每行 5 格 */
    public void setGridView(android.widget.GridView grid) {
        // The column count must match the divisor used for mItemWidth, or the cells will not fill
        // the row.
        grid.setNumColumns(5);
    }

    @Override
    protected BookExcerptAdapter.UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookExcerptAdapter.UserItemHolder holder = new BookExcerptAdapter.UserItemHolder(Rows.photoCell(parent.getContext(), 40));
        // Width is set once when the holder is created, so a change of width needs a new adapter.
        holder.getView().setLayoutParams(new AbsListView.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    protected void onBindViewHolder(BookExcerptAdapter.UserItemHolder holder, int position) {
        User user = getItem(position);
        holder.text.setText(user.getName());
        ImageLoader2.displayImage(user.getPhoto(), holder.photo, R.drawable.noface_80);
    }
}
