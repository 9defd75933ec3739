/*
 * Row model holding a left image id and a title, plus an optional right image id, right text or
 * styled right text. Both strings default to empty; rightTextSS starts null.
 */
package com.raltevia.weixue.entity;

import android.text.SpannableString;

import com.raltazo.common.entity.DbEntity;

public class GroupItem extends DbEntity {

    public GroupItem(int imgId, String groupTitle) {
        this.imgId = imgId;
        this.groupTitle = groupTitle;
    }
    public void setRightImgId(int rightImgId) {
        this.rightImgId = rightImgId;
    }


    public int imgId;
    public int rightImgId;
    public String groupTitle = "";
    public String rightText = "";
    public SpannableString rightTextSS;

}
