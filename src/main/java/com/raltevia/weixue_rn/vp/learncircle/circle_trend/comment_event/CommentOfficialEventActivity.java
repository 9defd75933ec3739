/*
 * Screen for commenting on an official activity with text and images. The post button is enabled
 * only while the trimmed text is non-empty or at least one image is present, and this is rechecked
 * on each text change, upload success and image deletion. A click is ignored while the presenter
 * is posting and is refused with a toast while images are still uploading. Otherwise the non-empty
 * upload URLs are collected and handed to the presenter with the trimmed text. Images picked
 * elsewhere (setFromOtherList) and camera captures (onActivityResult) both reach the image list
 * through mCourseRecycleView.event.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.LocalImageHelper;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.ArrayList;
import java.util.List;

public class CommentOfficialEventActivity extends WxActivtiy<Object,CommentOfficialEventView,CommentOfficialEventPresenter> implements CommentOfficialEventView {

    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.wx_button)
    WxButton wxButton;
    @BindView(R.id.recycle_view_image)
    RecycleViewCommentImage mCourseRecycleView;
    HttpOfficialActivity model;

    /**
     * Starts the screen only for a non-null model with a non-empty activity id, and does nothing
     * otherwise. The "model" key must match the one read in getParamsFromBundle.
     */
    public static void show(Context context, HttpOfficialActivity model){
        if(model != null && TextUtils.isEmpty(model.getActivity_id()) == false){
            Intent intent = new Intent(context,CommentOfficialEventActivity.class);
            intent.putExtra("model",model);
            context.startActivity(intent);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Stays null if the screen is started without the "model" extra. The presenter reads its
        // activity id when posting, so it must be set before the button is clicked.
        model= (HttpOfficialActivity) getParams("model");
    }

    @Override
    public CommentOfficialEventPresenter createPresenter() {
        return new CommentOfficialEventPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_official_event;
    }

    @Override
    protected void init() {
        super.init();
        // Starts disabled because the text field is empty and no image is selected yet.
        wxButton.setEnabled(false);
        mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // E.g. input of only spaces with no selected image disables the button; one visible
            // character enables it.
            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text, as the upload callbacks below do.
                if(TextUtils.isEmpty(s.toString().trim()) && mCourseRecycleView.isSelectImage() == false){
                    wxButton.setEnabled(false);
                }else{
                    wxButton.setEnabled(true);
                }
            }
        });
        // Both callbacks recount the list instead of asking isSelectImage. Only itemType 1 entries
        // count as images: [type 1, type 2] with empty text enables the button, while [type 2]
        // alone disables it.
        mCourseRecycleView.setOnSaveImageSuccessListener(new RecycleViewCommentImage.OnSaveImageSuccessListener() {
            @Override
            public void onSuccess(List<MediaUploadBean> mediaUploadBeans) {
                int imageSize = 0;
                if(Pub.isListExists(mediaUploadBeans)){
                    for (int i = 0; i < mediaUploadBeans.size(); i++) {
                        if(mediaUploadBeans.get(i).getItemType() == 1){
                            imageSize++;
                        }
                    }
                }
                if(imageSize <= 0 && TextUtils.isEmpty(mEtText.getText().toString().trim())){
                    wxButton.setEnabled(false);
                }else {
                    wxButton.setEnabled(true);
                }
            }

            // Same rule after a removal, so deleting the last image with empty text disables the
            // button again.
            @Override
            public void onDelete(List<MediaUploadBean> mediaUploadBeans) {
                int imageSize = 0;
                if(Pub.isListExists(mediaUploadBeans)){
                    for (int i = 0; i < mediaUploadBeans.size(); i++) {
                        if(mediaUploadBeans.get(i).getItemType() == 1){
                            imageSize++;
                        }
                    }
                }
                if(imageSize <= 0 && TextUtils.isEmpty(mEtText.getText().toString().trim())){
                    wxButton.setEnabled(false);
                }else {
                    wxButton.setEnabled(true);
                }
            }
        });
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtText.getText().toString().trim();
                // Clicks made while a post is already in flight are dropped silently, which
                // prevents duplicate submissions.
                if(getPresenter().isPosting() == false){
                    if(mCourseRecycleView.isUploading() == false){
                        // Entries with an empty URL are skipped, so the list sent may be empty and
                        // holds only finished uploads.
                        List<MediaUploadBean> mediaUploadBeans = mCourseRecycleView.getDatas();
                        List<String> images = new ArrayList<>();
                        if(Pub.isListExists(mediaUploadBeans)){
                            for (int i = 0; i < mediaUploadBeans.size(); i++) {
                                if(TextUtils.isEmpty(mediaUploadBeans.get(i).getUrl()) == false){
                                    images.add(mediaUploadBeans.get(i).getUrl());
                                }
                            }
                        }
                        getPresenter().addActivityComment(model,s,images);
                    }else{
                        showToast("请等待图片上传完成");
                    }
                }
            }
        });
    }

    /**
     * Fallback URI for a camera capture whose result intent carries no data URI.
     */
    Uri photoUri;
    @Override
    protected void setFromOtherList(int type, List list) {
        super.setFromOtherList(type, list);
        // The null check guards against calls that arrive before views are bound. The type code
        // and list are forwarded unchanged.
        if(mCourseRecycleView != null)
            mCourseRecycleView.event(type,list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            // camera capture result
            if(requestCode == 100){
                // With no result intent, one is built around photoUri. With an intent lacking a
                // URI, photoUri is substituted, and the result is dropped when photoUri is also
                // null.
                if (data == null) {
                    data = new Intent();
                    data.setData(photoUri);
                }else if(null == data.getData()){
                    if (photoUri == null)
                        return;
                    else
                        data.setData(photoUri);
                }
                // The captured picture is registered with LocalImageHelper, then passed as a
                // one-element list under code 1002, the same entry point that setFromOtherList
                // uses.
                LocalImageHelper helper = LocalImageHelper.getHelper(getHoldingActivity());
                Picture p = helper.addNewOneToPath(data.getData(), true);
                List<Picture> list = new ArrayList<>();
                list.add(p);
                if(mCourseRecycleView != null)
                    mCourseRecycleView.event(1002,list);
            }
        }
    }

    @Override
    public String setAppTitle() {
        return "我要评论";
    }
}
