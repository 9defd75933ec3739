/*
 * Holds the root view of one list row, so ViewHolderAdapter can keep the holder in that view's
 * tag.
 */
package com.raltevia.common.adapter;

import android.view.View;

/**
 * ViewHolderAdapter的条目：持有条目的根View
 */
public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
