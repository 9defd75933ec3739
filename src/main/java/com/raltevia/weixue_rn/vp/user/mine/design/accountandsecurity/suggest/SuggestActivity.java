/*
 * Runs the feedback screen. The user picks one question type from a list fetched from the server,
 * writes a description, may attach images from the album or camera, and submits through the
 * presenter. onRefresh asks SuggestPresenter for the question list, which comes back through
 * setQuestionList into QuestionAdapter. The right title button validates the input and calls
 * saveFeedBack. Image picking runs from RecycleViewMediaContainer's option callback through
 * TakePictureOptionDialog and a permission check, then to an album fragment or the system camera.
 * A camera shot is tracked in photoUri between toTakePicture and onActivityResult, which share
 * request code 100, and photoUri survives recreation through the saved instance state.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.factory.IntentFactory;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.LocalImageHelper;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionModel;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.image.RecycleViewMediaContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SuggestActivity extends WxActivtiy<Object, SuggestView, SuggestPresenter> implements SuggestView{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.wx_et_content)
    WxEditText wxEditText;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.recycle_view_image)
    RecycleViewMediaContainer mRecycleViewCoverImage;

    /**
     * Holds the question rows. The selection is kept in each HttpQuestionModel's check flag, which
     * the tap handler in init sets and OnRightMenuClick reads at submit time.
     */
    private QuestionAdapter mAdapter;

    /**
     * Starts the screen with no extras; the question list is not passed in but loaded later by
     * onRefresh.
     */
    public static void show(Context context){
        Intent intent = new Intent(context, SuggestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.suggest_feedback);
    }

    /**
     * Calls the parent for its side effects, but always returns the fixed submit label whatever
     * isNeedBack is.
     */
    @Override
    public String setRightTitleText(boolean isNeedBack) {
        super.setRightTitleText(isNeedBack);
        return "提交";
    }

    /**
     * The no-argument form delegates with true, so both overloads give the same label.
     */
    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    @Override
    public SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    /**
     * Each refresh asks the presenter to fetch the question list again; the result arrives later
     * in setQuestionList.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getQuestion();
    }

    /**
     * Checks run in this order: a question must be selected, the trimmed description must have at
     * least 10 characters, and no image may still be uploading. Each failed check shows a toast
     * and sends nothing.
     */
    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        List<HttpQuestionModel> mDatas = mAdapter.getData();
        boolean isquestionId = false;
        String questionId = "";
        // Only the first checked row is used. The tap handler in init keeps at most one row
        // checked, so this is the single selection.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()){
                isquestionId = true;
                questionId = mDatas.get(i).getId();
                break;
            }
        }
        if (!isquestionId) {
            showToast("请选择你遇到的问题点");
            return;
        }
        // Length is measured after trim, so "   abc   " counts as 3 and is rejected; spaces around
        // the text never count toward the 10.
        String content = wxEditText.getText().toString().trim();
        if (content.length() < 10) {
            showToast("请输入不少于10个字的描述");
            return;
        }

        // Nothing is submitted while an upload is running; the user has to tap submit again after
        // it finishes.
        if (mRecycleViewCoverImage.isUploading()){
            showToast("请等待图片上传完成");
        } else {
            List<MediaUploadBean> mediaUploadBeans = mRecycleViewCoverImage.getDatas();
            List<String> url = new ArrayList<>();
            // Items with an empty URL are skipped, so url can be empty even when images are shown;
            // the presenter then sends no images field.
            if (Pub.isListExists(mediaUploadBeans)) {
                for (int i = 0; i < mediaUploadBeans.size(); i++) {
                    if (!TextUtils.isEmpty(mediaUploadBeans.get(i).getUrl())){
                        url.add(mediaUploadBeans.get(i).getUrl());
                    }
                }
            }
            getPresenter().saveFeedBack(questionId, content, url);
        }

    }

    /**
     * Passes any request code and list delivered here straight to the image container, which
     * decides how to handle them.
     */
    @Override
    protected void setFromOtherList(int requestCode, List amList) {
        super.setFromOtherList(requestCode, amList);
        mRecycleViewCoverImage.event(requestCode, amList);
    }

    @Override
    protected void init() {
        super.init();
        // Wires three parts: the single-select question list, the live character counter and the
        // image container's callbacks.
        mAdapter = new QuestionAdapter(R.layout.item_suggest_question);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_ck:
                        // Tapping a checked row only unchecks it and redraws that one row. Tapping
                        // an unchecked row first clears every flag, then checks this row and
                        // reloads the whole list, so at most one row stays checked.
                        List<HttpQuestionModel> mDatas = adapter.getData();
                        HttpQuestionModel questionModel = mDatas.get(position);
                        if (questionModel.isCheck()) {//选中了就取消
                            questionModel.setCheck(false);
                            adapter.setData(position, questionModel);
                        } else {
                            for (int i = 0; i < mDatas.size(); i++) {
                                HttpQuestionModel questionTagsModel = mDatas.get(i);
                                questionTagsModel.setCheck(false);
                            }
                            questionModel.setCheck(true);
                            adapter.setNewData(mDatas);
                        }

                        break;
                }
            }
        });


        wxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the trimmed length over 300, e.g. "  hi " shows 2/300; this counter does
                // not enforce the limit.
                tvContentCount.setText(String.format("%s/300",editable.toString().trim().length()));
            }
        });

        mRecycleViewCoverImage.setOnSaveMediaSuccessListener(new RecycleViewMediaContainer.OnSaveMediaSuccessListener() {
            @Override
            public void onSuccess(List<MediaUploadBean> mediaUploadBeans) {
                // Only items whose item type is 1 count toward the "/4" label, so entries of other
                // types don't raise it; onDelete recounts the same way after a removal.
                int count = 0;
                if (Pub.isListExists(mediaUploadBeans)){
                    for (int i = 0; i < mediaUploadBeans.size(); i++) {
                        if (mediaUploadBeans.get(i).getItemType() == 1){
                            count++;
                        }
                    }
                }
                tvImageCount.setText(String.format("%s/4",count));
            }

            @Override
            public void onDelete(List<MediaUploadBean> mediaUploadBeans) {
                int count = 0;
                if (Pub.isListExists(mediaUploadBeans)){
                    for (int i = 0; i < mediaUploadBeans.size(); i++) {
                        if (mediaUploadBeans.get(i).getItemType() == 1){
                            count++;
                        }
                    }
                }
                tvImageCount.setText(String.format("%s/4",count));
            }
        });
        mRecycleViewCoverImage.setOnClickOptionListener(new RecycleViewMediaContainer.OnClickOptionListener() {
            @Override
            public void onClickOption(int max) {
                TakePictureOptionDialog takePictureOptionDialog = new TakePictureOptionDialog(getContext());
                takePictureOptionDialog.setListener(new TakePictureOptionDialog.ClickListener() {
                    @Override
                    public void onClick(int result) {
                        // The sheet is dismissed before the next step opens. Result 1 is the
                        // sheet's album row and result 2 its camera row.
                        takePictureOptionDialog.dismiss();
                        switch (result){
                            case 1:
                                // Without storage permission an explanation dialog is shown first.
                                // The system request starts only after the user confirms, and
                                // nothing attached to cancel opens the album.
                                if (!EasyPermissions.hasPermissions(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    DialogModel dm = new DialogModel("需要使用您手机的存储权限来获取手机相册，上传图片以便查找你反馈的问题或需求。")
                                            .setSureText("确定")
                                            .setCancelText("取消")
                                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final int finalMax = max;
                                                    requestPermission(new OnPermissionListener() {
                                                        @Override
                                                        public void onPermissionSuccess() {
                                                            // Opens a multi-select album fragment over this
                                                            // activity with request code 3003, allowing at most
                                                            // max images.
                                                            AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
                                                            albumFragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
                                                            albumFragment.setRequestCode(3003);
                                                            albumFragment.setMaxSelectedNum(finalMax);
                                                            addFragment(albumFragment);
                                                        }
                                                    }, "需要使用您手机的存储权限来获取手机相册，上传图片以便查找你反馈的问题或需求。"
                                                            ,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE);
                                                }
                                            });
                                    DialogUtils.showDialog(getContext(), dm);
                                }else {
                                    // The permissions are already held, so the same album setup
                                    // opens directly.
                                    AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
                                    albumFragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
                                    albumFragment.setRequestCode(3003);
                                    albumFragment.setMaxSelectedNum(max);
                                    addFragment(albumFragment);
                                }
                                break;
                            case 2:
                                // The camera follows the same pattern: an explanation dialog first
                                // when the camera permission is missing, and the system request
                                // only after the user confirms.
                                if (!EasyPermissions.hasPermissions(getContext(),Manifest.permission.CAMERA)) {
                                    DialogModel dm = new DialogModel("\"微学\"想访问您的相机，用于帮助您进行后续的拍摄照片或视频。")
                                            .setSureText("确定")
                                            .setCancelText("取消")
                                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    requestPermission(new OnPermissionListener() {
                                                        @Override
                                                        public void onPermissionSuccess() {
                                                            // photoUri is assigned here so onActivityResult can
                                                            // find the MediaStore row the camera writes into.
                                                            String photoPath = ScannerUtils.tmpImagePathByTime();
                                                            photoUri = toTakePicture(getContext(), SuggestActivity.this, photoPath);
                                                        }
                                                    }, "\"微学\"想访问您的相机，用于帮助您进行后续的拍摄照片或视频。",
                                                            Manifest.permission.CAMERA);
                                                }
                                            });
                                    DialogUtils.showDialog(getContext(), dm);
                                }else {
                                    // Even when the permission is already held, this goes through
                                    // requestPermission with an empty prompt, so the camera opens
                                    // from its success callback.
                                    requestPermission(new OnPermissionListener() {
                                        @Override
                                        public void onPermissionSuccess() {
                                            String photoPath = ScannerUtils.tmpImagePathByTime();
                                            photoUri = toTakePicture(getContext(), SuggestActivity.this, photoPath);
                                        }
                                    }, "",
                                            Manifest.permission.CAMERA);

                                }
                                break;
                        }
                    }
                });
                takePictureOptionDialog.show();
            }
        });
    }


    /**
     * MediaStore row reserved for the pending camera shot. It is set by toTakePicture and read by
     * onActivityResult, which clears it only after a cancelled or failed shot.
     */
    Uri photoUri;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        // Restores the pending camera target when the activity was recreated while the camera app
        // was in front, so the shot can still be picked up.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initSavedInstanceState reads back.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Intent intent;
                    // Camera apps return different results when EXTRA_OUTPUT is given: no Intent,
                    // an Intent without a data URI, or one with it. The first two fall back to
                    // photoUri, and if photoUri is null too the result is dropped.
                    if (data == null) {
                        if (photoUri == null){
                            return;
                        }
                        intent = new Intent();
                        intent.setData(photoUri);
                    } else if (data.getData() == null) {
                        if (photoUri == null){
                            return;
                        }
                        intent = data;
                        intent.setData(photoUri);
                    } else
                        intent = data;
                    // The shot is registered through LocalImageHelper, then handed to the
                    // container as a one-item list under code 1002.
                    Picture picture = LocalImageHelper.getHelper(getHoldingActivity()).addNewOneToPath(intent.getData(), true);
                    List<Picture> pictures = new ArrayList<>();
                    pictures.add(picture);
                    if (mRecycleViewCoverImage != null) {
                        mRecycleViewCoverImage.event(1002, pictures);
                    }
                    break;
            }
        } else if (requestCode == 100 && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
    }

    /**
     * 使用系统方式拍照（跳转到系统相机界面）
     *
     * @param context  上下文
     * @param activity 调用此方法的界面
     */
    public Uri toTakePicture(Context context, final Activity activity, String photoPath) {
        // Reserves a MediaStore image row titled with the current time in yyyy_MM_dd_HH_mm_ss form
        // and points the camera's EXTRA_OUTPUT at it. The caller must keep the returned URI,
        // because onActivityResult needs it to find the result.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = simpleDateFormat.format(date);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, time);
        // ContentResolver.insert can return null; in that case a result without a data URI is
        // later dropped, because photoUri is null.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = IntentFactory.takePhoto(getContext(), photoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 100 is the code onActivityResult matches for camera results.
        activity.startActivityForResult(intent, 100);
        return uri;
    }

    /**
     * Called by the presenter when the question list request succeeds.
     */
    @Override
    public void setQuestionList(List<HttpQuestionModel> data) {
        mAdapter.setCustomData(data);
    }

    /**
     * Wraps the base class's checkPermission. The listener runs only from its success callback, a
     * null listener makes success do nothing, and the prompt is passed through unchanged.
     */
    private void requestPermission(final OnPermissionListener onPermissionListener, String prompt, String... permissions) {
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                if (onPermissionListener != null)
                    onPermissionListener.onPermissionSuccess();
            }
        }, prompt, permissions);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggest;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
