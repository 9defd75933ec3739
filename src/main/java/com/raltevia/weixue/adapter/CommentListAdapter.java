/*
 * Supplies PhotoRowAdapter with what each comment row needs: the commenter's photo with a fallback
 * drawable, a title naming the commenter (and the user replied to, when there is one), and the
 * comment text as the subtitle. Detail mode, switched by setDetailMode, adds the comment time to
 * the title.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Comment;

import java.util.List;

/**
 * 分享的评论：评论人头像和姓名（回复时为“甲 回复 乙”），第二行为评论内容；详情页（setDetailMode）里另带时间
 */
public class CommentListAdapter extends PhotoRowAdapter<Comment> {

    private boolean mDetailMode;

    /** 直接用分享的评论列表 comments */
    public CommentListAdapter(Context context, List<Comment> comments) {
        super(comments);
    }

    /**
     * Refreshes the list so rows that are already bound gain or lose the time.
     */
    public void setDetailMode(boolean detailMode) {
        mDetailMode = detailMode;
        notifyDataSetChanged();
    }

    @Override
    protected String getPhoto(Comment comment) {
        return comment.getPhoto();
    }

    @Override
    protected CharSequence getTitle(Comment comment) {
        // Example: name A with source user B gives "A 回复 B"; a null or empty source name gives
        // just "A", because TextUtils.isEmpty treats both the same way.
        String title = TextUtils.isEmpty(comment.getSrc_user_name()) ? comment.getName()
                : comment.getName() + " 回复 " + comment.getSrc_user_name();
        // The time is appended, after two spaces, only when detail mode is on and the time is
        // non-null.
        return mDetailMode && comment.getTime() != null ? title + "  " + comment.getTime() : title;
    }

    @Override
    protected CharSequence getSubtitle(Comment comment) {
        return comment.getText();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.noface_80;
    }
}
