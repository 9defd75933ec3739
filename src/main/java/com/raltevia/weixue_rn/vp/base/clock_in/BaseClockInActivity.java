/*
 * Base screen for composing a text post with images or video. onCreate requests permissions, caps
 * the text field at etMaxLength characters with a live counter, and lets the field scroll inside a
 * scrolling parent. Picked images arrive through setFromOtherList and, when isCutImage is set, are
 * cropped one at a time with UCrop, chained through onActivityResult by cropIndex. setMediaDetail
 * pre-fills the text and mediaList from server data, and the release button's upload turns
 * mediaList into the model's media description through getMedia.
 */
package com.raltevia.weixue_rn.vp.base.clock_in;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BasePresenter;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.CommonTool;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.practice.HttpMediaData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.ClockInOpenManager;
import com.raltevia.weixue_rn.vp.user.improvement.complete.LandingImprovementModel;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布文本和添加多媒体文件的基类
 */
public abstract class BaseClockInActivity<M, V extends BaseView<M>, P extends BasePresenter<V>> extends WxActivtiy<M, V, P> {
    protected ClockInOpenManager mClockInOpenManager;
    /**
     * URIs of the images from the latest pick, walked in order by the crop chain.
     */
    protected List<Uri> mUriList;
    /**
     * Position in mUriList of the image being cropped now.
     */
    protected int cropIndex = 0;
    protected LandingImprovementModel model;
    /**
     * Media attached to the post; filled by setMediaDetail and read by upload.
     */
    protected List<MediaUploadBean> mediaList;
    protected boolean isUploading = false;
    /**
     * Character cap enforced by the text watcher and shown as the counter's denominator.
     */
    protected int etMaxLength = 1000;
    /**
     * When true, each picked image is sent through the cropper before use.
     */
    protected boolean isCutImage = false;
    @BindView(R.id.tv_content_count)
    public TextView tvContentCount;
    @BindView(R.id.tv_release)
    public WxButton tvRelease;
    @BindView(R.id.et_text)
    public EditText etText;

    @Override
    protected void init() {
        super.init();
        model = new LandingImprovementModel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When all four permissions are already held, checkPermission is called directly with an
        // empty callback; otherwise a dialog explains the need first and only its confirm button
        // starts the request.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {

                }
            }, "拍照需要摄像头权限、音频权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("拍照需要摄像头权限、音频权限、访问设备存储权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {

                        }
                    }, "拍照需要摄像头权限、音频权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                }
            }));
        }

        initImageOrVideoView();
        WindowManager aManager = (WindowManager) getHoldingActivity().getSystemService(Context.WINDOW_SERVICE);
        aManager.getDefaultDisplay().getWidth();
        // While the text can scroll vertically, the parent is told not to steal the touch so the
        // field scrolls its own text, and that hold is released on ACTION_UP. Returning false lets
        // the EditText still handle the event itself.
        etText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == etText) {
                    if (CommonTool.canVerticalScroll(etText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so "  ab " reads "2/1000", while the cap
                // below checks the untrimmed length.
                tvContentCount.setText(String.format("%s/" + etMaxLength, s.toString().trim().length()));
                checkHasContent();
                // Pasting 1005 characters keeps the first 1000; setText fires this watcher again,
                // which then finds the text within the cap, and the cursor is moved to the end.
                if (s.length() > etMaxLength) {
                    etText.setText(s.subSequence(0, etMaxLength));
                    etText.requestFocus();
                    etText.setSelection(etText.getText().length());
                }
            }
        });
        checkHasContent();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int type) {
        super.event(type);
        // Event type 3024 re-runs the content check.
        if (type == 3024) {
            checkHasContent();
        }
    }

    // 判断内容是否符合条件，目前始终返回 false
    private boolean checkHasContent() {
        int textLenght = etText.getText().toString().length();
        return false;
    }

    protected int getMaxDuration() {
        return 180;
    }

    public void initImageOrVideoView() {

    }

    /**
     * The crop screen starts 300 ms later from the decor view's queue, and only if the application
     * context still exists at that time.
     */
    private void goCrop(Uri uri) {
        if (getHoldingActivity() != null)
            getHoldingActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MainApplication.getContext() != null) {
                        startCrop(uri);
                    }
                }
            }, 300);
    }

    @Override
    protected void setFromOtherList(int modelCode, List list) {
        super.setFromOtherList(modelCode, list);
        // 1002：选择图片返回的结果
        if (modelCode == 1002) {
            if (mUriList != null) {
                mUriList.clear();
            } else {
                mUriList = new ArrayList<>();
            }
            if (!Pub.isListExists(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Picture resultssMedia = (Picture) list.get(i);
                mUriList.add(FileUtil.getUriFromPath(resultssMedia.getFile().getAbsolutePath()));
            }
            if (isCutImage) {
                // The crop chain starts at the first image; onActivityResult advances it.
                cropIndex = 0;
                if (mUriList != null && mUriList.size() > 0) {
                    goCrop(mUriList.get(cropIndex));
                }
            } else {
                checkHasContent();
            }
        }
    }

    private void startCrop(Uri uri) {
        if (getHoldingActivity() != null) {
            // The output file is named by the time to the second, as a PNG in the activity's cache
            // directory.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String name = format.format(new Date()) + ".png";
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getHoldingActivity().getCacheDir(), name)));
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            options.setCompressionQuality(90);
            options.setToolbarColor(Pub.FONT_COLOR_MAIN);
            // Bottom controls are hidden and free-style cropping is on, so the user can size the
            // crop box freely.
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.main));
            uCrop.withOptions(options);
            uCrop.start(getHoldingActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This branch reads mUriList, so it expects setFromOtherList to have filled it. With
            // three images, results at indexes 0 and 1 start the next crop, and the result at
            // index 2 ends the chain because 3 < 3 is false.
            if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                Picture resultssMedia = new Picture();
                File file = new File(FileUtils.getPath(MainApplication.getContext(), resultUri));
                resultssMedia.setFile(file);
                List<Picture> mediaList = new ArrayList<>();
                mediaList.add(resultssMedia);
                checkHasContent();
                if (cropIndex + 1 < mUriList.size()) {
                    cropIndex++;
                    goCrop(mUriList.get(cropIndex));
                }
            }
        }

    }

    protected void upload() {
        isUploading = true;
        isUploading = false;
        // getMedia also returns null when no bean has a URL, so a list of beans without URLs still
        // clears the media.
        if (Pub.isListExists(mediaList)) {
            model.setMedia(getMedia(mediaList));
        } else {
            model.setMedia(null);
        }
    }

    @OnClick({R.id.tv_release,})
    public void onViewClicked(View view) {
        // Only the release button is routed here; it triggers upload.
        switch (view.getId()) {
            case R.id.tv_release:
                upload();
                break;
        }
    }

    // 媒体类型 3 为视频，1 为图片
    public HttpDescription getMedia(List<MediaUploadBean> mediaList) {
        // The type comes from the last bean with type 3 or 1, and only non-empty URLs are kept.
        // For beans [type 1 with "a", type 3 with ""], the result has type "2" and URLs ["a"];
        // with no kept URLs the method returns null.
        HttpDescription httpDescription = new HttpDescription();
        List<String> stringList = new ArrayList<>();
        if (Pub.isListExists(mediaList)) {
            for (MediaUploadBean mediaBean : mediaList) {
                if (mediaBean.getType() == 3)
                    httpDescription.setType("2");
                else if (mediaBean.getType() == 1)
                    httpDescription.setType("1");
                if (Pub.isStringNotEmpty(mediaBean.getUrl())) {
                    stringList.add(mediaBean.getUrl());
                }
            }
        }
        if (Pub.isListExists(stringList)) {
            httpDescription.setUrls(stringList);
            return httpDescription;
        } else {
            return null;
        }
    }

    /**
     * 图片：httpMediaData.getType()  = 1;
     * 视频：httpMediaData.getType()  = 2;
     */
    protected void setMediaDetail(String content, HttpMediaData httpMediaData) {
        // Setting the text moves the cursor to the end and fires the watcher, so the counter and
        // the length cap apply to pre-filled content too.
        if (!TextUtils.isEmpty(content)) {
            etText.setText(content);
            etText.setSelection(etText.getText().length());
        }
        if (httpMediaData != null) {
            // Server types "1" and "2" become bean types 1 and 3, which getMedia maps back to "1"
            // and "2". Any other type leaves mediaList unchanged.
            if (TextUtils.equals(httpMediaData.getType(), "1")) {
                List<String> stringList = httpMediaData.getUrls();
                if (Pub.isListExists(stringList)) {
                    mediaList = new ArrayList<>();
                    for (int i = 0; i < stringList.size(); i++) {
                        MediaUploadBean mediaBean = new MediaUploadBean(1);
                        mediaBean.setUrl(stringList.get(i));
                        mediaList.add(mediaBean);
                    }
                }
            } else if (TextUtils.equals(httpMediaData.getType(), "2")) {
                List<String> stringList = httpMediaData.getUrls();
                mediaList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    MediaUploadBean mediaBean = new MediaUploadBean(3);
                    mediaBean.setUrl(stringList.get(i));
                    // Each video's cover is its URL path wrapped in a fixed host prefix and a
                    // snapshot suffix.
                    mediaBean.setCover("http://cdn.example"+stringList.get(i)+"!/snapshot/point/00:00:01/format/png");
                    mediaList.add(mediaBean);
                }
            }
        }
    }

}
