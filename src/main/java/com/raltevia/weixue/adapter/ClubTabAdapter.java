/*
 * Tab adapter for club detail pages that adds nothing to ScrollTabAdapter beyond passing along the
 * context and titles.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;

import java.util.List;

/**
 * 学友圈详情的标签（动态、资料、活动）
 */
public class ClubTabAdapter extends ScrollTabAdapter {

    public ClubTabAdapter(Context context, List<? extends CharSequence> titles) {
        super(context, titles);
    }
}
