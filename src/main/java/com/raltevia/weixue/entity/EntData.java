/*
 * Holds summary counters for users, shares, knowledge items and clubs, plus an activity list, for
 * a data screen. It also has a helper that turns any count into display text. getFormatNum does
 * not read the stored fields: it takes the number, and uses the Context only to convert sp to
 * pixels.
 */
package com.raltevia.weixue.entity;

import android.content.Context;
import android.text.SpannableString;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EntData extends DbEntity {
    private int user_num;
    private int share_num;
    private int knowledge_num;
    private int club_num;

    public int getUser_num() {
        return user_num;
    }

    /**
     * Builds display text for num. By default it is the plain decimal of num. Only when
     * StringUtils.formatNumber returns text containing the unit character does it return that
     * formatted text instead, with its last character sized to 12sp converted to pixels.
     */
    public SpannableString getFormatNum(int num,Context context){
        String shareNumStr = StringUtils.formatNumber(num, "0.0");
        SpannableString shareNumSS = new SpannableString("" + num);
        // shrink the trailing "万" unit
        if (shareNumStr.contains("万")) {
            shareNumSS = SpanUtils.createSizedSpan(shareNumStr, shareNumStr.length() - 1, shareNumStr.length(), DensityUtils.sp2px(context, 12.0F));
        }
        return shareNumSS;
    }
    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getKnowledge_num() {
        return knowledge_num;
    }

    public void setKnowledge_num(int knowledge_num) {
        this.knowledge_num = knowledge_num;
    }

    public int getClub_num() {
        return club_num;
    }

    public void setClub_num(int club_num) {
        this.club_num = club_num;
    }

    /**
     * Starts as an empty list, so getActivity returns a usable list until setActivity replaces it.
     */
    private List<Activity> activity = new ArrayList<Activity>();


    public List<Activity> getActivity() {
        return activity;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }


}
