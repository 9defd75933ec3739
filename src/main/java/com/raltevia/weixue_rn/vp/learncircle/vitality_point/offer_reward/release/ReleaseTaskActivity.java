/*
 * Screen for publishing a reward task: the user enters a description, a point value and optional
 * images. The confirm button checks the two text fields and waits for image uploads to finish. It
 * then gathers the uploaded image URLs and passes them to ReleaseTaskPresenter.add together with
 * the description. The view fields are filled by ReleaseTaskActivity_ViewBinding, and events
 * delivered to setFromOtherList are forwarded to the image container.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.image.RecycleViewMediaContainer;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTaskActivity extends WxActivtiy<Object, ReleaseTaskView, ReleaseTaskPresenter> implements ReleaseTaskView {
    /**
     * Opens the screen with no extras, so it always starts with empty inputs.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ReleaseTaskActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.et_text)
    EditText etContent;
    @BindView(R.id.recycle_view_image)
    RecycleViewMediaContainer mRecycleViewCoverImage;
    @BindView(R.id.wx_confirm)
    WxButton wxConfirm;
    @BindView(R.id.et_point)
    EditText etPoint;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_task;
    }

    @Override
    public ReleaseTaskPresenter createPresenter() {
        return new ReleaseTaskPresenter();
    }

    @Override
    public String setAppTitle() {
        return "发布任务";
    }

    @Override
    protected void init() {
        super.init();

        wxConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it is rejected like a
                // blank field.
                String text=etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)){
                    showToast("请输入任务描述");
                    return;
                }
                // The point value is only checked for being non-blank here, not parsed as a
                // number.
                String strPoint=etPoint.getText().toString().trim();
                if (TextUtils.isEmpty(strPoint)){
                    showToast("请输入悬赏分数");
                    return;
                }

                // Collecting URLs waits until no upload is in progress. Otherwise the user is
                // asked to wait and nothing is sent to the presenter.
                if(!mRecycleViewCoverImage.isUploading()){
                    List<MediaUploadBean> uploadBeans = mRecycleViewCoverImage.getDatas();
                    List<String> images=new ArrayList<>();
                    // Entries with an empty URL are skipped, so three items where one has no URL
                    // give two strings. If Pub.isListExists rejects the list, images stays empty
                    // and add is still called.
                    if (Pub.isListExists(uploadBeans)) {
                        for (int i=0;i<uploadBeans.size();i++) {
                            if(!TextUtils.isEmpty(uploadBeans.get(i).getUrl())){
                                images.add(uploadBeans.get(i).getUrl());
                            }
                        }
                    }
                    getPresenter().add(text,images);
                }else {
                    showToast("请等待图片上传完成");
                }

            }
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Runs the base handling first, then hands the same event and list to the media container.
     */
    @Override
    protected void setFromOtherList(int event, List list) {
        super.setFromOtherList(event, list);
        mRecycleViewCoverImage.event(event, list);
    }
}
