/*
 * Shows a course's picture count above a UICourseImageRecycleView strip. setImageList fills both
 * from server data and appends the add-picture tile. Tapping the picture area opens the course
 * detail page on its image section for the course set through setCourseId.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail.ShowDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程图片列表
 */
public class UICourseImageView extends LinearLayout {
    private TextView tvImageCount;
    private UICourseImageRecycleView mImageRecycleView;
    /**
     * Must be set through setCourseId before the picture area is tapped, otherwise seeImage passes
     * null.
     */
    private String courseId;

    public UICourseImageView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UICourseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UICourseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UICourseImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.ui_course_image_view, this);
        RelativeLayout rlImageHead = findViewById(R.id.rl_image_head);
        tvImageCount = findViewById(R.id.tv_image_count);
        LinearLayout llImage = findViewById(R.id.ll_image);
        llImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seeImage();
            }
        });
        mImageRecycleView = findViewById(R.id.recycle_view);
        // The empty listener still makes the header clickable, so its taps stop here and do not
        // reach parent views.
        rlImageHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public UICourseImageRecycleView getmImageRecycleView() {
        return mImageRecycleView;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    protected void seeImage() {
        ShowDetailPresenter.gotoFragment(getContext(), courseId, "image", "");
    }

    public void setImageList(String imageNum, List<HttpCourseLearnInfo.HttpLearningDetail.HttpListImage> image_quest) {
        // The label is the count string followed by 张, with "0" passed to Pub.getDefaultString as
        // the fallback.
        tvImageCount.setText(Pub.getDefaultString("0", imageNum) + "张");

        List<MediaUploadBean> allImageList = new ArrayList<>();
        if (Pub.isListExists(image_quest)) {
            for (int i = 0; i < image_quest.size(); i++) {
                // Server pictures become type 1 beans holding only a URL; nothing here uploads
                // them.
                MediaUploadBean allImage = new MediaUploadBean(1);
                HttpCourseLearnInfo.HttpLearningDetail.HttpListImage image1 = image_quest.get(i);
                allImage.setUrl(image1.getUrl());
                allImageList.add(allImage);
            }
        }
        // The add-picture tile always ends the list, also when there are no pictures yet.
        allImageList.add(new MediaUploadBean(2, ""));
        // Replaces the strip's list, so pictures added locally are dropped. Any upload still
        // running for them finds no match by indexOf and changes nothing.
        mImageRecycleView.setImageList(allImageList);
        mImageRecycleView.getmAdapter().notifyDataSetChanged();
    }
}
