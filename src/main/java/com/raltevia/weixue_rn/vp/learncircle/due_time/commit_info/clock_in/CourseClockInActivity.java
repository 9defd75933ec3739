/*
 * Screen for writing a course post: a question (type 1), a pre-course clock-in (2), an
 * after-course clock-in (5) or a case review (6), either new or editing an existing
 * HttpCircleList. The static show and showEdit methods put the type, ids, names and optional post
 * into the Intent. getParamsFromBundle reads these values back before init sets the titles, hint,
 * prefilled text and images. The publish button is enabled only when the trimmed text is non-empty
 * or an image exists. Clicking it hands the text and image URLs to
 * CourseClockInPresenter.commitInfo unless an upload is still running.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.RecycleViewCommentImage;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程打卡 前置课程/案例
 */
public class CourseClockInActivity extends WxActivtiy<Object, CourseClockInView, CourseClockInPresenter> implements CourseClockInView {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.wx_button)
    WxButton wxButton;


    String mCourseId;                                               //课程ID
    String mCourseName;                                             //课程名
    String mJobName;                                                //岗位名称
    String mRelateId = "";                                          //前置课关联Id
    @BindView(R.id.recycle_view_image)
    RecycleViewCommentImage mCourseRecycleView;

    int mType;    //1 提问 2 前置课打卡 5 课后打卡 6 案例复盘

    String isCard;

    /**
     * Holds the post being edited, or null for a new post. Here it decides the prefilled text and
     * images; the presenter reads it to decide whether dynamics_id is sent.
     */
    private HttpCircleList circleList;

    /**
     * Pre-course clock-in (type 2). coursePosition is stored under the jobName key, and init shows
     * it as the head title.
     */
    public static void showBeforeClockIn(Context context, String learnId, String courseId,
                                         String courseName, String coursePosition, String relateId) {
        show(context, 2, learnId, courseId, courseName, coursePosition, relateId);
    }

    public static void showEditBeforeClockIn(Context context, String learnId, String courseId,
                                             String courseName, String coursePosition, String relateId, HttpCircleList circleList) {
        showEdit(context, 2, learnId, courseId, courseName, coursePosition, relateId, circleList);
    }

    /**
     * A question (type 1) passes an empty position and relateId. The presenter sends no
     * relation_id for this type.
     */
    public static void showAsk(Context context, String learnId, String courseId,
                               String courseName) {
        show(context, 1, learnId, courseId, courseName, "", "");
    }

    public static void showEditAsk(Context context, String learnId, String courseId,
                                   String courseName, HttpCircleList circleList) {
        showEdit(context, 1, learnId, courseId, courseName, "", "", circleList);
    }

    public static void showAfterClockIn(Context context, String learnId, String courseId,
                                        String courseName, String jobName, String relateId) {
        show(context, 5, learnId, courseId, courseName, jobName, relateId);
    }

    public static void showEditAfterClockIn(Context context, String learnId, String courseId,
                                            String courseName, String jobName, String relateId, HttpCircleList circleList) {
        showEdit(context, 5, learnId, courseId, courseName, jobName, relateId, circleList);
    }

    public static void showCaseReplay(Context context, String learnId, String courseId,
                                      String courseName, String jobName, String relateId) {
        show(context, 6, learnId, courseId, courseName, jobName, relateId);
    }

    public static void showEditCaseReplay(Context context, String learnId, String courseId,
                                          String courseName, String jobName, String relateId, HttpCircleList circleList) {
        showEdit(context, 6, learnId, courseId, courseName, jobName, relateId, circleList);
    }


    /**
     * Puts the same extras as show plus the post under circleList. The presenter reads the post
     * back under that key to tell an edit from a new post.
     */
    private static void showEdit(Context context, int type, String learnId, String courseId,
                                 String courseName, String coursePosition, String relateId, HttpCircleList circleList) {
        Intent intent = new Intent(context, CourseClockInActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("jobName", coursePosition);
        intent.putExtra("relateId", relateId);
        intent.putExtra("circleList", circleList);
        context.startActivity(intent);
    }

    /**
     * These keys must match getParamsFromBundle here and the presenter's handleArguments, which
     * reads learn_id, course_id, type and circleList.
     */
    private static void show(Context context, int type, String learnId, String courseId,
                             String courseName, String coursePosition, String relateId) {
        Intent intent = new Intent(context, CourseClockInActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("jobName", coursePosition);
        intent.putExtra("relateId", relateId);
        context.startActivity(intent);
    }

    /**
     * Passes lists delivered from other screens on to the image grid, which applies them through
     * event.
     */
    @Override
    protected void setFromOtherList(int action, List list) {
        super.setFromOtherList(action, list);
        mCourseRecycleView.event(action, list);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // learn_id is not read here; only the presenter uses it.
        mType = getParamsInt("type");
        mCourseId = getParamsString("course_id");
        mCourseName = getParamsString("courseName");
        mJobName = getParamsString("jobName");
        mRelateId = getParamsString("relateId");
        isCard = getParamsString("isCard");
        circleList = (HttpCircleList) getParams("circleList");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_clock_in;
    }

    @Override
    public CourseClockInPresenter createPresenter() {
        return new CourseClockInPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // Only the clock-in types show the position header. For types 1 and 6, tvHeadTitle keeps
        // the visibility set in the layout.
        if (mType == 5 || mType == 2) {
            tvHeadTitle.setVisibility(View.VISIBLE);
            tvHeadTitle.setText(mJobName);
        }
        tvSubTitle.setText(mCourseName);
        // This is the default button text; type 6 overrides it in the switch below.
        wxButton.setText("发表任务");
        String title = "";
        String result = "";
        // Any type other than 1, 2, 5 or 6 leaves the title and hint empty.
        switch (mType) {
            case 1:
                result = "说说你的疑问点...";
                title = "发表内容";
                break;
            case 5:
            case 2:
                title = "发表内容";
                result = "说说任务完成情况...";
                break;
            case 6:
                title = "发表复盘内容";
                result = "说说案例复盘情况...";
                wxButton.setText("发表内容");
                break;
        }
        // In edit mode the existing text is prefilled and the cursor is placed at its end; for
        // example, 12 characters put the selection at 12. Otherwise the prompt for the type is
        // shown only as a hint.
        if (null != circleList && !TextUtils.isEmpty(circleList.getContents())) {
            mEtText.setText(circleList.getContents());
            mEtText.setSelection(circleList.getContents().length());
        } else {
            mEtText.setHint(result);
        }
        mTitleLayout.getTitleTv().setText(title);

        // The watcher is added after the prefill, so setText above does not trigger it. The button
        // keeps the enabled state from the layout until the first edit or image change.
        mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is disabled only when the trimmed text is blank and no image is
                // selected, so a post with only images can still be published.
                if (TextUtils.isEmpty(s.toString().trim()) && !mCourseRecycleView.isSelectImage()) {
                    wxButton.setEnabled(false);
                } else {
                    wxButton.setEnabled(true);
                }
            }
        });

        if (null != circleList && !TextUtils.isEmpty(circleList.getImage())) {
            // The image field is a comma-separated URL list. For example, "a.jpg,b.jpg" produces a
            // title item followed by two image items, each marked as not failed and at 100%
            // progress.
            String[] strings = circleList.getImage().split(",");
            if (strings != null && strings.length > 0) {
                List<String> fileUris = new ArrayList<>(strings.length);
                Collections.addAll(fileUris, strings);
                List<MediaUploadBean> fileList = new ArrayList<>();
                // 类型 2 为图片标题项，1 为图片项
                MediaUploadBean picTitle = new MediaUploadBean(2);
                fileList.add(picTitle);
                for (int i = 0; i < fileUris.size(); i++) {
                    MediaUploadBean mediaBean = new MediaUploadBean(1);
                    mediaBean.setUrl(fileUris.get(i));
                    mediaBean.setUploadFailed(false);
                    mediaBean.setUploadProgress(100);
                    fileList.add(mediaBean);
                }

                mCourseRecycleView.setNewData(fileList);
            }
        }
        // Both callbacks count items of type 1, which excludes the title item. They enable the
        // button when at least one image exists or the trimmed text is not blank.
        mCourseRecycleView.setOnSaveImageSuccessListener(new RecycleViewCommentImage.OnSaveImageSuccessListener() {
            @Override
            public void onSuccess(List<MediaUploadBean> data) {
                int imgSize = 0;
                if (Pub.isListExists(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemType() == 1) {
                            imgSize++;
                        }
                    }
                }
                if (imgSize > 0 || !TextUtils.isEmpty(mEtText.getText().toString().trim())) {
                    wxButton.setEnabled(true);
                } else {
                    wxButton.setEnabled(false);
                }
            }

            @Override
            public void onDelete(List<MediaUploadBean> data) {
                int imgSize = 0;
                if (Pub.isListExists(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemType() == 1) {
                            imgSize++;
                        }
                    }
                }
                if (imgSize > 0 || !TextUtils.isEmpty(mEtText.getText().toString().trim())) {
                    wxButton.setEnabled(true);
                } else {
                    wxButton.setEnabled(false);
                }
            }
        });
        wxButton.setOnClickListener(view -> {
            // Publishing is refused while an upload is running, and a toast tells the user to
            // wait.
            if (!mCourseRecycleView.isUploading()) {
                List<MediaUploadBean> listMedia = mCourseRecycleView.getDatas();
                List<String> imageUrl = new ArrayList<>();
                if (Pub.isListExists(listMedia)) {
                    for (int i = 0; i < listMedia.size(); i++) {
                        // Any item with a non-empty URL is sent, whatever its item type.
                        if (!TextUtils.isEmpty(listMedia.get(i).getUrl())) {
                            imageUrl.add(listMedia.get(i).getUrl());
                        }
                    }
                }
                // mJobName is passed both as typeContent and as position. The presenter sends
                // type_content only when it is non-empty and uses position for the screen it opens
                // next.
                getPresenter().commitInfo(mJobName, mEtText.getText().toString().trim(), mCourseName,
                        mJobName, mRelateId, imageUrl);
            } else {
                showToast("请等待图片上传完成");
            }

        });

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
