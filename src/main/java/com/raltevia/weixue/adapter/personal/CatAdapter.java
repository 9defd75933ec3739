/*
 * Shows tag categories with one MeTagCatLayout per row, giving each row the enterprise id and the
 * display type before its Cat. Changing the type refreshes the list. Changing the enterprise id
 * does not, so a new id appears only on the next bind.
 */
package com.raltevia.weixue.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltevia.weixue.definedview.personal.MeTagCatLayout;
import com.raltevia.weixue.entity.Cat;

import java.util.List;

/**
 * 标签分类列表：每行一个 MeTagCatLayout。类型（setType / setMode）为 MeTagCatLayout 的
 * DEFAULT_TYPE（个人标签）、ENT_NORMAL_TYPE（企业只读）或 ENT_EDIT_TYPE（企业可编辑）
 */
public class CatAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Cat> mCats;
    private int mEntId;
    private int mType = MeTagCatLayout.DEFAULT_TYPE;

    /** 直接用页面的列表 cats */
    public CatAdapter(Context context, List<Cat> cats) {
        mContext = context;
        mCats = cats;
    }

    public void setEntId(int entId) {
        mEntId = entId;
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        // Does the same as setType: both names set the same field and refresh the list.
        setType(mode);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mCats == null ? 0 : mCats.size();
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
        MeTagCatLayout row = convertView instanceof MeTagCatLayout ? (MeTagCatLayout) convertView : new MeTagCatLayout(mContext);
        // The enterprise id and type are set on every bind, before the category data, so a
        // recycled row picks up the current mode.
        row.setEnt(mEntId);
        row.setTagType(mType);
        row.setCatData(getItem(position));
        return row;
    }
}
