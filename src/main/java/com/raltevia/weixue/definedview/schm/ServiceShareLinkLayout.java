/*
 * A horizontal card for a shared service link or lesson, hidden until valid data arrives.
 * setShareLinkInfo checks the share, fills the title and image and builds a ServiceLinkInfo from
 * the share's service fields. The click handler it attaches opens a link intent when there is a
 * jump URL and a share intent otherwise. The same jump-URL check decides whether the lesson type
 * and teacher labels appear.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gensee.utils.StringUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ViewUtils;

public class ServiceShareLinkLayout extends LinearLayout {

    private TextView mTeacherText;

    private TextView mLessonTeacher;

    private TextView mContentText;

    private ImageView mLinkImg;

    private CheckedTextView mLessonType;

    public ServiceShareLinkLayout(Context context) {
        super(context);
        init();
    }

    public ServiceShareLinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceShareLinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Starts hidden; setText and setShareLinkInfo are what make it visible.
        setVisibility(View.GONE);
        inflate(getContext(), R.layout.share_link, this);
        mContentText = (TextView) findViewById(R.id.share_link_content);
        mLinkImg = (ImageView) findViewById(R.id.share_link_img);
        mLessonType = (CheckedTextView) findViewById(R.id.tv_lesson_type);
        mTeacherText = (TextView) findViewById(R.id.tv_lesson_teacher2);
        mLessonTeacher = (TextView) findViewById(R.id.tv_lesson_teacher);
    }

    /**
     * Null hides the whole card, not just the text; an empty string still shows it.
     */
    public void setText(String text) {
        if (text != null) {
            mContentText.setText(text);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setLessonType(String type) {
        ViewUtils.showLessonType(mLessonType, LessonDetail.LESSON_TYPE.parseType(type));
    }

    /**
     * Both views are shown first and then hidden together when the name is empty, so the label and
     * the name never differ in visibility.
     */
    public void setLessonTeacher(String lessonTeacher) {
        mLessonTeacher.setVisibility(View.VISIBLE);
        mTeacherText.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(lessonTeacher)) {
            mLessonTeacher.setText(lessonTeacher);
        } else {
            mTeacherText.setVisibility(View.GONE);
            mLessonTeacher.setVisibility(View.GONE);
        }
    }

    public ImageView getLinkImage() {
        return mLinkImg;
    }

    private TextView getLessonTypeTv() {
        return mLessonType;
    }

    public TextView getLessonTeacherTv() {
        return mLessonTeacher;
    }

    public void setShareLinkInfo(final Share share) {
        // Hidden when the share is null, when its type is neither "H" nor "C", or when it has a
        // src with share id above 0. Because && binds tighter than ||, the src test is one term; a
        // type "H" share whose src has share id 3 is hidden.
        if (share == null || (!"H".equals(share.getType()) && !"C".equals(share.getType()))
                || share.getSrc() != null && share.getSrc().getShare_id() > 0) {
            setVisibility(GONE);
            return;
        }

        // Falls back to refer_name when serv_title is empty, though the link info below still
        // takes serv_title as it is.
        if(StringUtils.isEmpty(share.getServ_title())){
            setText(share.getRefer_name());
        }else{
            setText(share.getServ_title());
        }

        // An empty photo URL shows the bundled default image instead.
        if (TextUtils.isEmpty(share.getServ_photo())) {
            getLinkImage().setImageResource(R.drawable.service_share_default_photo);
        } else {
            ImageLoader2.displayImage(share.getServ_photo(), getLinkImage());
        }

        setVisibility(View.VISIBLE);

        // Built fresh on each call and captured by the listener, so a click always uses the latest
        // share.
        final ServiceLinkInfo serviceLinkInfo = new ServiceLinkInfo();
        serviceLinkInfo.jump_url = share.getServ_jump_url();
        serviceLinkInfo.title = share.getServ_title();
        serviceLinkInfo.small_img = share.getServ_photo();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No jump URL means the share points to an item, so the share intent is used;
                // otherwise the link intent is used.
                if (StringUtils.isEmpty(serviceLinkInfo.jump_url))
                    getContext().startActivity(LinkIntentUtil.createShareIntent(getContext(), share));
                else {
                    getContext().startActivity(
                            LinkIntentUtil.createLinkIntent(getContext(), serviceLinkInfo));

                }

            }
        });

        // Uses the same test as the click handler, so lesson details appear only on cards that
        // open the shared item.
        if (StringUtils.isEmpty(serviceLinkInfo.jump_url)) {
            getLessonTypeTv().setVisibility(View.VISIBLE);
            getLessonTeacherTv().setVisibility(View.VISIBLE);
            // An unrecognised refer type hides the type label instead of showing UNDEFINED.
            if (LessonDetail.LESSON_TYPE.parseType(share.getRefer_type()) == LessonDetail.LESSON_TYPE.UNDEFINED) {
                getLessonTypeTv().setVisibility(View.GONE);
            } else {
                setLessonType(share.getRefer_type());
            }

            // The teacher label and name are hidden together here; otherwise setLessonTeacher
            // shows both of them.
            if (StringUtil.isEmpty(share.getRefer_author())) {
                getLessonTeacherTv().setVisibility(View.GONE);
                mTeacherText.setVisibility(View.GONE);
            } else {
                setLessonTeacher(share.getRefer_author());
            }
        } else {
            // Link cards show neither the lesson type nor the teacher views.
            getLessonTypeTv().setVisibility(View.GONE);
            getLessonTeacherTv().setVisibility(View.GONE);
            mTeacherText.setVisibility(View.GONE);
        }
    }
}
