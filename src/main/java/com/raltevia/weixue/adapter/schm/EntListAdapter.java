/*
 * Supplies an enterprise's logo, title and unread line to PhotoRowAdapter, which builds the rows.
 * In checkable mode, the title of each enterprise set as a shortcut gets a tick prefix.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Ent;

import java.util.List;

/**
 * 企业号列表：企业标志和名称，有未读时第二行为未读数
 */
public class EntListAdapter extends PhotoRowAdapter<Ent> {

    /** 直接用页面的列表 ents */
    public EntListAdapter(Context context, List<Ent> ents) {
        super(ents);
    }

    private boolean mCheckable;

    /** 可勾选时名字前标出已设为快捷入口的企业 */
    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
        notifyDataSetChanged();
    }

    @Override
    protected String getPhoto(Ent ent) {
        return ent.getLogo();
    }

    @Override
    protected CharSequence getTitle(Ent ent) {
        // When checkable, a shortcut enterprise named "A" shows as "✓ A"; otherwise the plain name
        // is shown.
        return mCheckable && ent.getIs_short_cut() ? "✓ " + ent.getName() : ent.getName();
    }

    @Override
    protected CharSequence getSubtitle(Ent ent) {
        // No unread messages gives a null subtitle. For example, 3 unread gives "3 条未读".
        return ent.getUnReadNum() > 0 ? ent.getUnReadNum() + " 条未读" : null;
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.noface_80;
    }
}
