/*
 * Lets a user pick media for a clock-in post in one of three ways and reports the result through
 * SelectCallBack. showDialog shows a ChooseShootTypeDialog, and the tapped position goes to
 * selectType. Position 0 opens CameraActivity and expects a recorded video. Position 1 opens
 * CameraActivity and expects one image path. Position 2 opens the Matisse picker. The camera paths
 * first run a permission check through the hosting BaseActivity, then store a result callback in
 * CameraActivity's static mCallBack before starting the activity; picker results are sorted into
 * one video MediaDetail or a list of image Uris.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.tencent.qcloud.uikit.MsgWork;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.video.CameraActivity;
import com.tencent.qcloud.uikit.common.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClockInOpenManager {
    /**
     * Used both as the fragment tag when the chooser dialog is shown and as the log tag for WLog.
     */
    private String TAG = ClockInOpenManager.class.getSimpleName();
    /**
     * Context every selection path works from. Cases 0 and 1 only run when it is a BaseActivity,
     * and case 2 casts it to Activity, so it needs to be both.
     */
    Context mContext;
    /**
     * Passed as the last argument to Matisse.circleFrom in the gallery path; starts at 10 and can
     * be changed with setMaxDuration.
     */
    private int maxDuration = 10;

    public ClockInOpenManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows the chooser for unique_id and routes the tapped position into selectType with the same
     * callBack. baseActivity only supplies the FragmentManager; the selection itself runs against
     * mContext from the constructor, not against baseActivity.
     */
    public void showDialog(String unique_id, BaseActivity baseActivity, SelectCallBack callBack) {
        ChooseShootTypeDialog dialog = ChooseShootTypeDialog.getInstance(unique_id);
        dialog.setListener(new ChooseShootTypeDialog.ClickListener() {
            @Override
            public void onClick(int position) {
                // The chooser is dismissed before selection starts, so it is gone when a
                // permission dialog or the camera screen appears.
                dialog.dismiss();
                selectType(position, callBack);
            }
        });
        // With a null baseActivity the dialog is not shown and the call returns without any
        // result.
        if (baseActivity != null) {
            dialog.show(baseActivity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Runs one selection path by position: 0 and 1 open CameraActivity with different camera_type
     * values, and 2 opens the Matisse picker; any other position does nothing. Results arrive
     * later through callBack, not as a return value.
     */
    public void selectType(int position, SelectCallBack callBack) {
        switch (position) {
            case 0: {
                // checkPermission lives on BaseActivity, so with any other kind of context this
                // case silently does nothing.
                if (mContext instanceof BaseActivity) {
                    // Video capture checks four permissions, including RECORD_AUDIO, which the
                    // photo path in case 1 does not ask for.
                    if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        // When any permission is missing, an explanation dialog comes first, and
                        // checkPermission starts only from its confirm button; the cancel button
                        // has no listener here, so it never reaches checkPermission.
                        DialogUtils.showDialog(mContext, new DialogModel("拍照需要摄像头权限、音频权限、访问设备存储权限").setSureText("确定")
                                .setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((BaseActivity) mContext).checkPermission(new CheckPermListener() {
                                                                                      // checkPermission receives this listener, the same
                                                                                      // rationale text and the same four permissions; the
                                                                                      // body of superPermission is what launches the
                                                                                      // camera.
                                                                                      @Override
                                                                                      public void superPermission() {
                                                                                          Intent it = new Intent(mContext, CameraActivity.class);
                                                                                          // This path sends camera_type 258 and passes
                                                                                          // camera_duration as the String "180", not an int,
                                                                                          // so whatever reads these extras must use the same
                                                                                          // keys and types.
                                                                                          it.putExtra("camera_type", 258);
                                                                                          it.putExtra("camera_duration", "180");
                                                                                          // mCallBack is assigned through the class, so it is
                                                                                          // one static slot shared by every launch. It has to
                                                                                          // be set before startActivity, and a later launch
                                                                                          // from anywhere replaces this callback.
                                                                                          CameraActivity.mCallBack = new IUIKitCallBack() {
                                                                                                                           @Override
                                                                                                                           public void onSuccess(Object data) {
                                                                                                                               Intent intent = (Intent) data;
                                                                                                                               String imageSuccess = intent.getStringExtra("camera_image_path");
                                                                                                                               String videoSuccess = intent.getStringExtra("camera_video_path");
                                                                                                                               // Missing extras fall back to 0 for width, height
                                                                                                                               // and video_time and to null for the two paths, so
                                                                                                                               // the MediaDetail can carry zeros or nulls.
                                                                                                                               int imageWidth = intent.getIntExtra("image_width", 0);
                                                                                                                               int imageHeight = intent.getIntExtra("image_height", 0);
                                                                                                                               long videoDuration = intent.getLongExtra("video_time", 0);
                                                                                                                               MediaDetail mediaDetail = new MediaDetail();
                                                                                                                               mediaDetail.setCoverLocal(imageSuccess);
                                                                                                                               mediaDetail.setPath(videoSuccess);
                                                                                                                               mediaDetail.setVideo_w(String.valueOf(imageWidth));
                                                                                                                               mediaDetail.setVideo_h(String.valueOf(imageHeight));
                                                                                                                               // Integer division truncates: a video_time of 12500
                                                                                                                               // gives a duration of 12, and anything under 1000
                                                                                                                               // gives 0.
                                                                                                                               mediaDetail.setDuration((videoDuration / 1000));
                                                                                                                               // The image path becomes the local cover and the
                                                                                                                               // video file becomes the media path; together they
                                                                                                                               // go out as one video result.
                                                                                                                               callBack.onSelectVideo(mediaDetail);
                                                                                                                           }

                                                                                                                           @Override
                                                                                                                           public void onError(String module, int errCode, String errMsg) {

                                                                                                                           }
                                                                                                                       };
                                                                                          // Started only after mCallBack is in place, so the
                                                                                          // result has somewhere to go.
                                                                                          mContext.startActivity(it);
                                                                                      }
                                                                                  }

                                                , "拍照需要摄像头权限、音频权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                                    }
                                }
                        ));
                    } else {
                        ((BaseActivity) mContext).checkPermission(new CheckPermListener() {
                                                                      // Same launch as the branch above, reached when all
                                                                      // four permissions are already granted; it still
                                                                      // goes through checkPermission with the same
                                                                      // listener and permission list.
                                                                      @Override
                                                                      public void superPermission() {

                                                                          Intent it = new Intent(mContext, CameraActivity.class);
                                                                          it.putExtra("camera_type", 258);
                                                                          it.putExtra("camera_duration", "180");
                                                                          CameraActivity.mCallBack = new IUIKitCallBack() {
                                                                                                           @Override
                                                                                                           public void onSuccess(Object data) {
                                                                                                               Intent intent = (Intent) data;
                                                                                                               String imageSuccess = intent.getStringExtra("camera_image_path");
                                                                                                               String videoSuccess = intent.getStringExtra("camera_video_path");
                                                                                                               int imageWidth = intent.getIntExtra("image_width", 0);
                                                                                                               int imageHeight = intent.getIntExtra("image_height", 0);
                                                                                                               long videoDuration = intent.getLongExtra("video_time", 0);
                                                                                                               MediaDetail mediaDetail = new MediaDetail();
                                                                                                               mediaDetail.setCoverLocal(imageSuccess);
                                                                                                               mediaDetail.setPath(videoSuccess);
                                                                                                               mediaDetail.setVideo_w(String.valueOf(imageWidth));
                                                                                                               mediaDetail.setVideo_h(String.valueOf(imageHeight));
                                                                                                               mediaDetail.setDuration((videoDuration / 1000));
                                                                                                               callBack.onSelectVideo(mediaDetail);
                                                                                                           }

                                                                                                           @Override
                                                                                                           public void onError(String module, int errCode, String errMsg) {

                                                                                                           }
                                                                                                       };
                                                                          mContext.startActivity(it);
                                                                      }
                                                                  }

                                , "拍照需要摄像头权限、音频权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                    }
                }
            }

            break;
            // Photo path: same permission flow as case 0 but without RECORD_AUDIO, with
            // camera_type 257 and no camera_duration extra; the result is handled as one image
            // file.
            case 1: {
                if (mContext instanceof BaseActivity) {
                    if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogUtils.showDialog(mContext, new DialogModel("拍照需要摄像头权限、访问设备存储权限").setSureText("确定")
                                .setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((BaseActivity) mContext).checkPermission(new CheckPermListener() {
                                                                                      @Override
                                                                                      public void superPermission() {
                                                                                          Intent it = new Intent(mContext, CameraActivity.class);
                                                                                          it.putExtra("camera_type", 257);
                                                                                          CameraActivity.mCallBack = new IUIKitCallBack() {
                                                                                              @Override
                                                                                              public void onSuccess(Object data) {
                                                                                                  WLog.error(TAG, "onSuccess data=" + data);
                                                                                                  ArrayList<Uri> uris = new ArrayList<>();
                                                                                                  Uri uri = Uri.fromFile(new File(data.toString()));
                                                                                                  uris.add(uri);
                                                                                                  // Even a single photo is delivered as a one-element
                                                                                                  // ArrayList, the same list shape the gallery image
                                                                                                  // result uses.
                                                                                                  callBack.onSelectImages(uris);
                                                                                              }

                                                                                              @Override
                                                                                              public void onError(String module, int errCode, String errMsg) {
                                                                                                  // Failures are only logged; callBack is not called,
                                                                                                  // so the caller gets no result.
                                                                                                  WLog.error(TAG, "module=" + module + "errMsg=" + errMsg);
                                                                                              }
                                                                                          };
                                                                                          mContext.startActivity(it);
                                                                                      }
                                                                                  }

                                                , "拍照需要摄像头权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                    }
                                }
                        ));
                    } else {
                        ((BaseActivity) mContext).checkPermission(new CheckPermListener() {
                                                                      // Same photo launch as above, used when the three
                                                                      // permissions are already granted.
                                                                      @Override
                                                                      public void superPermission() {
                                                                          Intent it = new Intent(mContext, CameraActivity.class);
                                                                          it.putExtra("camera_type", 257);
                                                                          CameraActivity.mCallBack = new IUIKitCallBack() {
                                                                              @Override
                                                                              public void onSuccess(Object data) {
                                                                                  WLog.error(TAG, "onSuccess data=" + data);
                                                                                  ArrayList<Uri> uris = new ArrayList<>();
                                                                                  Uri uri = Uri.fromFile(new File(data.toString()));
                                                                                  uris.add(uri);
                                                                                  callBack.onSelectImages(uris);
                                                                              }

                                                                              @Override
                                                                              public void onError(String module, int errCode, String errMsg) {
                                                                                  WLog.error(TAG, "module=" + module + "errMsg=" + errMsg);
                                                                              }
                                                                          };
                                                                          mContext.startActivity(it);
                                                                      }
                                                                  }

                                , "拍照需要摄像头权限、访问设备存储权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            }
            break;
            // Gallery path: there is no permission check here, and mContext is cast to Activity.
            case 2: {
                // maxDuration is handed to Matisse.circleFrom together with the callback.
                Matisse.circleFrom((Activity) mContext, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Results that are not a List are ignored, and the caller hears nothing
                        // back.
                        if (data instanceof List) {
                            List<Uri> uris = ((List<Uri>) data);
                            // Only the first Uri decides the kind. If its MIME type counts as
                            // video, that one item is handled as a video and the rest are dropped;
                            // otherwise the whole list goes out as images, even if later items are
                            // videos.
                            String path = FileUtil.getPathFromUri(uris.get(0));
                            if (MsgWork.isVideo(MsgWork.getMimeTypeFromUrl(path))) {
                                // The retriever pulls one frame to use as the cover. release runs
                                // in finally, so it happens even if setDataSource throws, and a
                                // failing release is only logged.
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                Bitmap bitmap;
                                try {
                                    mmr.setDataSource(path);
                                    bitmap = mmr.getFrameAtTime();
                                } finally {
                                    try {
                                        mmr.release();
                                    } catch (Exception e) {
                                        WLog.error(TAG, "release error=" + e);
                                    }
                                }
                                // The frame is written through FileUtil.saveBitmap with "JCamera",
                                // and the returned path becomes the local cover.
                                String saveFile = FileUtil.saveBitmap("JCamera", bitmap);
                                // Width and height come from the extracted frame rather than from
                                // video metadata and are stored as Strings, such as "720".
                                int imageWidth = bitmap.getWidth();
                                int imageHeight = bitmap.getHeight();
                                // The length from MsgWork.getMediaDuration is divided by 1000
                                // below and truncated the same way as in case 0.
                                long length = MsgWork.getMediaDuration(path);
                                MediaDetail mediaDetail = new MediaDetail();
                                mediaDetail.setCoverLocal(saveFile);
                                mediaDetail.setPath(path);
                                mediaDetail.setVideo_w(String.valueOf(imageWidth));
                                mediaDetail.setVideo_h(String.valueOf(imageHeight));
                                mediaDetail.setDuration((length / 1000));
                                callBack.onSelectVideo(mediaDetail);
                            } else {
                                // The raw ArrayList cast passes the picker's list on unchanged to
                                // onSelectImages.
                                callBack.onSelectImages((ArrayList) uris);
                            }
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                }, maxDuration);
            }
            break;
        }
    }

    /**
     * Affects only later gallery picks, because case 2 reads maxDuration when Matisse is opened.
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Receives the outcome of selectType. Images arrive as a Uri list from the photo and gallery
     * paths, and a single MediaDetail arrives from the video and gallery paths; either is
     * delivered later from the camera or picker callbacks.
     */
    public interface SelectCallBack {
        void onSelectImages(ArrayList<Uri> uris);

        void onSelectVideo(MediaDetail mediaDetail);
    }

    public void DownLoad() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return objects;
            }
        };
    }
}
