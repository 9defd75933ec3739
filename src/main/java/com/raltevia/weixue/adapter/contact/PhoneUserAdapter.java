/*
 * Lists phone contacts from the page's list, refiltered into mShown on every notifyDataSetChanged
 * so the shown rows follow the search flag and text. Each row shows photo, name and phone, plus a
 * note when the contact is already a friend. The page must call notifyDataSetChanged after
 * changing its list, because counts and items come only from mShown.
 */
package com.raltevia.weixue.adapter.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录里的人：头像、姓名，第二行为手机号和是否已是学友。搜索中（setSearching）只列姓名、拼音或手机号
 * 含搜索内容的人
 */
public class PhoneUserAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PhoneUser> mUsers;
    private final List<PhoneUser> mShown = new ArrayList<PhoneUser>();
    private boolean mSearching;
    /**
     * Never null, because setSearchContent maps null to empty, and empty text shows everyone.
     */
    private String mSearchContent = "";

    /** 直接用页面的列表 users */
    public PhoneUserAdapter(Context context, List<PhoneUser> users) {
        mContext = context;
        mUsers = users;
        // Runs the filter once, so mShown is filled before the first getCount.
        notifyDataSetChanged();
    }

    public void setSearching(boolean searching) {
        mSearching = searching;
        notifyDataSetChanged();
    }

    public void setSearchContent(String content) {
        mSearchContent = content == null ? "" : content;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        mShown.clear();
        for (PhoneUser user : mUsers) {
            // Everyone is shown when not searching or when the text is empty. Otherwise a user is
            // shown if getName, getName_py or getPhone contains the text, e.g. "138" matches phone
            // 13800000000.
            if (!mSearching || TextUtils.isEmpty(mSearchContent) || contains(user.getName())
                    || contains(user.getName_py()) || contains(user.getPhone())) {
                mShown.add(user);
            }
        }
        super.notifyDataSetChanged();
    }

    private boolean contains(String s) {
        // Null fields never match; the match is a case-sensitive substring test.
        return s != null && s.contains(mSearchContent);
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public PhoneUser getItem(int position) {
        return mShown.get(position);
    }

    public PhoneUser getPhoneUser(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookReaderAdapter.ProfileItemViewHolder holder;
        if (convertView == null) {
            holder = new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(mContext));
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BookReaderAdapter.ProfileItemViewHolder) convertView.getTag();
        }
        PhoneUser user = getItem(position);
        ImageLoader2.displayImage(user.getPhoto(), holder.photoView, R.drawable.noface_80);
        holder.titleView.setText(user.getName());
        // A null phone prints as null. The friend note follows after two spaces.
        holder.subtitleView.setText(user.getPhone() + (user.getIs_friend() ? "  已是学友" : ""));
        return convertView;
    }
}
