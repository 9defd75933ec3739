package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.PPT;
import com.raltevia.weixue.utils.BitmapUtil;

import java.util.List;

/**
 * 学友圈的图集：上传人头像和姓名，第二行为图片张数和赞数
 */
public class PPTListAdapter extends PhotoRowAdapter<PPT> {

    private String mTag;

    /** 直接用页面的列表 ppts；position 为当前学友圈在圈子列表里的位置 */
    public PPTListAdapter(Context context, List<PPT> ppts, BitmapUtil bitmapUtil, int position) {
        super(ppts);
    }

    /** 图集所属的标签类型 */
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    protected String getPhoto(PPT ppt) {
        return ppt.getUser_photo();
    }

    @Override
    protected CharSequence getTitle(PPT ppt) {
        return ppt.getUser_name();
    }

    @Override
    protected CharSequence getSubtitle(PPT ppt) {
        return (ppt.getImage() == null ? 0 : ppt.getImage().size()) + " 张图片  赞 " + ppt.getLike_num();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.noface_80;
    }
}
