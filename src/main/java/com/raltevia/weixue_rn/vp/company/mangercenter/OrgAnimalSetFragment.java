/*
 * Activity that lets an organization set the cover image of its launch animation. Tapping either
 * change button opens a chooser: option 1 picks one gallery image through Matisse, and option 2
 * captures a photo into a new MediaStore entry, both after camera and storage permissions are
 * granted. Either image is cropped by UCrop to a fixed portrait ratio, then arrives in
 * onActivityResult, where it is previewed and uploaded through WxUpload. The uploaded URL is saved
 * with orgUpdateCover and written into the cached company info. photoUri carries the camera target
 * across the round trip and across activity recreation.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.factory.IntentFactory;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.course.courseppt.CoursePptDialog;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest.TakePictureOptionDialog;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrgAnimalSetFragment extends WxActivtiy {

    @BindView(R.id.common_title)
    TitleLayout commonTitle;
    @BindView(R.id.iv_org_logo)
    ImageView ivOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_change_image)
    TextView tvChangeImage;
    /**
     * layoutDefault shows the logo and name when no cover exists, and layoutNewImage shows the
     * cover. Each branch below that touches them shows one and hides the other.
     */
    @BindView(R.id.layout_default)
    FrameLayout layoutDefault;
    @BindView(R.id.iv_new_image)
    ImageView ivNewImage;
    @BindView(R.id.tv_change_image2)
    TextView tvChangeImage2;
    @BindView(R.id.layout_new_image)
    RelativeLayout layoutNewImage;
    /**
     * Visible while cropping and uploading. onProgress feeds it the upload progress, and the
     * success, failure and cancel paths hide it again.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Starts this screen with an explicit intent and no extras; everything it shows comes from
     * Config.getCompanyInfo.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrgAnimalSetFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_org_animal_set;
    }

    @Override
    protected void init() {
        super.init();
        HttpCompanyInfo companyInfo = Config.getCompanyInfo();
        // Without cached company info, the layout keeps its inflated visibility and no image or
        // name is loaded.
        if(companyInfo == null){
            return;
        }
        // An existing cover takes priority. Only when app_cover is empty does the screen fall back
        // to the logo-and-name preview.
        if(Pub.isStringNotEmpty(companyInfo.getApp_cover())){
            layoutDefault.setVisibility(View.GONE);
            layoutNewImage.setVisibility(View.VISIBLE);
            GlideHelps.showImage(companyInfo.getApp_cover(), ivNewImage);
        } else {
            GlideHelps.showRoundImage(companyInfo.getLogo(), ivOrgLogo, 0);
            tvOrgName.setText(companyInfo.getName());
            layoutDefault.setVisibility(View.VISIBLE);
            layoutNewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public String setAppTitle() {
        return "企业专属启动动画";
    }

    @OnClick({R.id.tv_change_image, R.id.tv_change_image2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_image:
            case R.id.tv_change_image2:
                // Both buttons open the same chooser, and its listener dismisses it first. Then
                // which=1 picks from the gallery and which=2 opens the camera, each behind the
                // permission check; any other value does nothing.
                CoursePptDialog dialog = new CoursePptDialog(getContext());
                dialog.setListener(new TakePictureOptionDialog.ClickListener() {
                    @Override
                    public void onClick(int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 1: {
                                requestPermission(new OnPermissionListener() {
                                    @Override
                                    public void onPermissionSuccess() {
                                        changeImage();
                                    }
                                });
                            }
                            break;
                            case 2: {
                                requestPermission(new OnPermissionListener() {
                                    @Override
                                    public void onPermissionSuccess() {
                                        // The returned Uri is stored in photoUri because
                                        // onActivityResult later uses it to find the captured
                                        // image or to delete the empty entry on failure.
                                        String imagePath = ScannerUtils.tmpImagePathByTime();
                                        photoUri = toTakePicture(getContext(), OrgAnimalSetFragment.this, imagePath);
                                    }
                                });
                            }
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 更换图片
     */
    private void changeImage() {
        // Only the first returned Uri is cropped. A result that is not a list, or an empty list,
        // leaves the screen untouched.
        Matisse.singleImageFrom(getHoldingActivity(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof List) {
                    List<Uri> list = (List<Uri>) data;
                    if(!Pub.isListExists(list)){
                        return;
                    }
                    layoutDefault.setVisibility(View.GONE);
                    layoutNewImage.setVisibility(View.VISIBLE);
                    // The change button is hidden and the progress bar shown until cropping and
                    // upload end. onActivityResult brings the button back on cancel, upload
                    // success or upload failure.
                    tvChangeImage2.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    startCrop(list.get(0));
                }
            }

            @Override
            public void onError(String errModule, int errCode, String errMsg) {
            }
        });
    }

    /**
     * 更新企业启动动画图片
     * @param path 图片地址
     */
    protected void orgUpdateCover(String path) {
        // Sends the uploaded URL as the path field. The cached company info is patched only on
        // success, so reopening this screen shows the new cover without a refetch.
        WxMap map = new WxMap();
        map.put("path", path);
        HttpPackage httpPackage = HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).orgUpdateCover(map));
        httpPackage.subscriber(new BaseNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                HttpCompanyInfo companyInfo = Config.getCompanyInfo();
                if(companyInfo != null) {
                    companyInfo.setApp_cover(path);
                }
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();

    }


    //region 裁剪图片
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";

    /**
     * Crops into CROPPED_IMAGE_NAME under the cache directory, so each crop overwrites the last
     * output. The 560:780 ratio (about 0.72 width per unit of height) is locked: free-style
     * cropping is off and the bottom controls are hidden. The result is a JPEG at quality 90, and
     * because it is started from the holding activity it returns to onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri sourceUri) {
        String destinationFileName = CROPPED_IMAGE_NAME;

        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getHoldingActivity().getCacheDir(), destinationFileName)));
        uCrop = uCrop.withAspectRatio(560, 780);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        uCrop.withOptions(options).start(getHoldingActivity());
    }

    /**
     * MediaStore entry the camera writes into. It is kept in saved state so the capture result can
     * still be found if the activity is recreated while the camera is open.
     */
    Uri photoUri;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    public Uri toTakePicture(Context context, Activity activity, String path) {
        // The entry's title is the current time formatted as yyyy_MM_dd_HH_mm_ss. The inserted row
        // starts empty and is filled by the camera through EXTRA_OUTPUT.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String format = dateFormat.format(new Date());
        // 更新媒体库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, format);
        Uri uri = context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = IntentFactory.takePhoto(getContext(), path);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The request code must match the check in onActivityResult.
        activity.startActivityForResult(intent, Pub.REQUEST_CODE_TAKE_PIC);
        // Returned so the caller can store it in photoUri. ContentResolver.insert may return null,
        // and onActivityResult then finds nothing to crop or delete.
        return uri;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!(resultCode == Activity.RESULT_OK)) {
            // A failed or cancelled capture leaves an empty MediaStore row, so it is deleted and
            // photoUri cleared to keep it from being reused.
            if (requestCode == Pub.REQUEST_CODE_TAKE_PIC && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
            // RESULT_CANCELED covers a dismissed picker, camera or crop screen.
            if (resultCode == Activity.RESULT_CANCELED) {//取消更换图片
                tvChangeImage2.setVisibility(View.VISIBLE);
                // If no cover image was ever shown, cancelling returns to the logo-and-name
                // preview; an existing cover stays visible.
                if (ivNewImage.getDrawable() == null) {
                    layoutDefault.setVisibility(View.VISIBLE);
                    layoutNewImage.setVisibility(View.GONE);
                }
                if(progressbar != null) {
                    progressbar.setVisibility(View.GONE);
                }
            }
        } else {
            if (requestCode == UCrop.REQUEST_CROP) {
                // The crop output Uri is turned into a file path for the upload. The local file is
                // previewed at once and replaced by the remote image once the upload succeeds.
                final Uri resultUri = UCrop.getOutput(intent);
                Picture picture = new Picture();
                File file = new File(FileUtils.getPath(getContext(), resultUri));
                picture.setFile(file);
                GlideHelps.showLocalImage(file, ivNewImage);
                layoutDefault.setVisibility(View.GONE);
                layoutNewImage.setVisibility(View.VISIBLE);
                //上传图片
                progressbar.setVisibility(View.VISIBLE);
                WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                    @Override
                    public void onSuccess(HttpUpyun upyun) {
                        tvChangeImage2.setVisibility(View.VISIBLE);
                        // getFullUrl is both displayed and sent to orgUpdateCover, so the saved
                        // cover is the uploaded copy rather than the cropped local file.
                        String path = upyun.getFullUrl();
                        GlideHelps.showImage(path, ivNewImage);
                        if(progressbar != null) {
                            progressbar.setVisibility(View.GONE);
                        }
                        orgUpdateCover(path);
                    }
                    @Override
                    public void onProgress(int num) {
                        if(progressbar != null) {
                            progressbar.setProgress(num);
                        }
                    }
                    @Override
                    public void onFail() {
                        tvChangeImage2.setVisibility(View.VISIBLE);
                        if(progressbar != null) {
                            progressbar.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                if (requestCode == Pub.REQUEST_CODE_TAKE_PIC) {
                    // A camera app given EXTRA_OUTPUT may return no intent or no data. Both cases
                    // fall back to photoUri, and with no photoUri there is nothing to crop.
                    if (intent == null) {
                        if (photoUri == null) return;
                        intent = new Intent();
                        intent.setData(photoUri);
                    } else if(intent.getData() == null) {
                        if (photoUri == null) return;
                        intent.setData(photoUri);
                    }
                    startCrop(intent.getData());
                }
            }
        }
        // UCrop signals failure with its own result code, which is not RESULT_OK, so the first
        // branch above has already run. This step only reads the error carried in the intent and
        // shows its message.
        if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(intent);
            if (cropError != null) {
                Toast.makeText(getHoldingActivity(), cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void requestPermission(final OnPermissionListener listener) {
        // When any of the camera, write-storage or read-storage permissions is missing, an
        // explanation dialog comes first and checkPermission runs only after its confirm button.
        // With all three granted, checkPermission runs directly. In both paths the listener fires
        // from superPermission.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            DialogModel dialogModel = new DialogModel("设置图片需要访问您的相机、存储卡权限");
            dialogModel.setSureText("确定").setCancelText("取消");
            dialogModel.setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            if (listener != null) {
                                listener.onPermissionSuccess();
                            }
                        }
                    }, "是否允许微学访问您的相机 存储卡权限！", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            });
            DialogUtils.showDialog(getContext(), dialogModel);
        } else {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    if (listener != null) {
                        listener.onPermissionSuccess();
                    }

                }
            }, "是否允许微学访问您的相机 存储卡权限！", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }
}
