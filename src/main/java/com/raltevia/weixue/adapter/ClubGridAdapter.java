/*
 * Grid adapter for a user's clubs over the list given to the constructor. Each cell shows the club
 * logo and name through the shared UserItemHolder, with noface_80 as the fallback image.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 他加入的学友圈：每格圈子头像（logo）和圈名
 */
public class ClubGridAdapter extends BaseListAdapter<Club, BookExcerptAdapter.UserItemHolder> {

    /** 直接用页面的列表 clubs */
    public ClubGridAdapter(Context context, List<Club> clubs) {
        super(clubs);
    }

    @Override
    protected BookExcerptAdapter.UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookExcerptAdapter.UserItemHolder(Rows.photoCell(parent.getContext(), 60));
    }

    @Override
    protected void onBindViewHolder(BookExcerptAdapter.UserItemHolder holder, int position) {
        Club club = getItem(position);
        holder.text.setText(club.getName());
        ImageLoader2.displayImage(club.getLogo(), holder.photo, R.drawable.noface_80);
    }
}
