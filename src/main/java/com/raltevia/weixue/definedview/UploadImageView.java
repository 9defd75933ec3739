/*
 * Shows one square grid cell holding a picture or video thumbnail, uploads its local file and
 * displays the upload state over it. setUploadPic builds the params map from an UploadPicture and
 * calls setBitmap, which sizes the cell, shows the thumbnail or loads the remote image, and marks
 * the cell uploaded when a remote path already exists. For videos it then calls startUpload, which
 * either hands an UpLoadFile to UploadManager or runs a LargeFileUploader on a new thread. Both
 * report through upLoading and upLoaded, which cast cx to Activity, switch to the UI thread,
 * shrink the progress overlay and record the result.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.VideoPlayerActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.UpLoadFile;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.LargeFileUploader;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadImageView extends RelativeLayout implements UpLoadPicListener {
    private RemovePathListener removePathListener;
    /** 删除按钮、上传进度、失败图片、警告图片 */
    public ImageView deleteIV;
    /**
     * Shown when an upload fails; hidden again on success or when the reload button is tapped.
     */
    private TextView failIV;

    /**
     * Progress overlay, right-aligned over the picture; it starts at the full cell width and
     * narrows as the upload advances, then is set to width 0 and hidden once a result arrives.
     */
    private View loadingDiv;
    /**
     * reloadIV is only made visible after a failure; tapping it resends with the same uploader or
     * entity.
     */
    private ImageView videoIV, reloadIV;
    /** 图片的父容器 */
    private RelativeLayout containView;
    /** 网络图片 */
    private ImageView picIV;
    private TextView pageTv;
    /**
     * When set, this listener replaces the default preview click after a successful upload and is
     * also called once at that moment.
     */
    private View.OnClickListener upLoadedPicClickListener;
    /** 上传的图片、显示用的bitmap */
    private UploadPicture upLoadPicture;
    /**
     * Set by setBitmap from the "bitmap" param; recycleBitmap releases it and sets it to null.
     */
    private Bitmap bitmap;
    /** 本地的图片路径 */
    public String localpath = null;
    /**
     * Taken from the "realPath" param when present, otherwise from "path".
     */
    public String realPath = "";
    /** 图片的上传状态 */
    public final static int NOTUPLOAD = 0, UPLOADING = 1, UPLOADED = 2, UPLOADFAIL = 3;
    /** 默认未上传 */
    private int uploadStatus = 0;
    /** 上传成功后返回的远程路径 */
    private String remoteUrl = null;
    /**
     * path, name and size are filled from the server response map only when type is "addShare".
     */
    private String path = null;
    private String name = null;
    private String size = null;
    /** 当前view的位置 */
    private int position;
    /**
     * Byte length of the large file, read in startUpload; it is the denominator of the large-file
     * progress ratio and stays 0 until then.
     */
    double fileLength = 0;
    /**
     * Read from params in setBitmap; it picks the uploader, the retry route in the reload
     * listener, and the progress formula in upLoading.
     */
    boolean isLargeFile = false;
    /**
     * setBitmap sets both to the same value, so the cell and the overlay height are square.
     */
    int width, height;
    private Context cx = null;
    /**
     * The small-file request, kept so the reload button and stop can reuse it.
     */
    UpLoadFile entity = null;
    /**
     * Kept so the reload button can start the same Runnable on a new thread and stop can halt it.
     */
    LargeFileUploader uploadLargeFile = null;

    /**
     * params is written by setUploadPic or setParams and read by setBitmap and startUpload; info
     * is only stored.
     */
    private Map<String, Object> params, info;
    /**
     * Read from params in setBitmap; upLoaded uses it to choose which response fields to keep, and
     * dereferences it, so setBitmap must run first.
     */
    private String type;
    private int index=-1;

    /**
     * Each constructor keeps the context before init, because init inflates the layout with it.
     */
    public UploadImageView(Context context) {
        super(context);
        cx = context;
        init();
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cx = context;
        init();
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cx = context;
        init();
    }

    public OnClickListener getUpLoadedPicClickListener() {
        return upLoadedPicClickListener;
    }

    public void setUpLoadedPicClickListener(OnClickListener upLoadedPicClickListener) {
        this.upLoadedPicClickListener = upLoadedPicClickListener;
    }

    public UploadPicture getUpLoadPicture() {
        return upLoadPicture;
    }

    public void setUpLoadPicture(UploadPicture upLoadPicture) {
        this.upLoadPicture = upLoadPicture;
    }

    /** 上传的图片 */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }


    /**
     * 这边只用了addpic_gridview_item这个布局。
     *
     */
    public void init() {
        // Inflated with no parent, so the root of the layout gets its size only when setBitmap
        // sets containView's layout params.
        containView = (RelativeLayout) LayoutInflater.from(cx).inflate(R.layout.addpic_gridview_item, null);
        picIV = (ImageView) containView.findViewById(R.id.addpic_gridview_item_picture);
        pageTv = (TextView) containView.findViewById(R.id.tv_page);
        failIV = (TextView) containView.findViewById(R.id.upload_fail);
        videoIV = (ImageView) containView.findViewById(R.id.addpic_gridview_item_video);
        loadingDiv = containView.findViewById(R.id.loading_div);
        deleteIV = (ImageView) containView.findViewById(R.id.addpic_gridview_item_remove);
        reloadIV = (ImageView) containView.findViewById(R.id.addpic_gridview_item_reload);
        // The overlay stays hidden until setBitmap decides whether an upload is pending.
        loadingDiv.setVisibility(GONE);
        // setListener needs reloadIV, so it runs only after all child views are found.
        setListener();
        this.addView(containView);
    }

    /**
     * Needs params to hold "type", "imageViewWidth", "isLargeFile" and at least "path" or
     * "realPath"; a missing one throws NullPointerException. A non-null "remotePath" marks the
     * cell UPLOADED, so a later startUpload sends nothing.
     */
    public void setBitmap() {
        loadingDiv.setVisibility(VISIBLE);
        type = params.get("type").toString();
        String remotePath = null;
        if (params.get("remotePath") != null) {
            remoteUrl = remotePath = params.get("remotePath").toString();
            loadingDiv.setVisibility(GONE);
            uploadStatus = UPLOADED;
        } else {
            loadingDiv.setVisibility(VISIBLE);
        }
        if (params.get("realPath") == null)
            realPath = params.get("path").toString();
        else
            realPath = params.get("realPath").toString();
        // The width is parsed from its string form, so an Integer 200 gives a 200×200 picture and
        // overlay.
        int width = Integer.parseInt(params.get("imageViewWidth").toString());
        picIV.setLayoutParams(new LayoutParams(width, width));
        picIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingDiv.getLayoutParams().width = width;
        loadingDiv.getLayoutParams().height = width;
        if (params.get("bitmap") != null) {
            Bitmap bitmap = (Bitmap) params.get("bitmap");
            // A recycled thumbnail cannot be drawn, so the drawable placeholder is decoded
            // instead.
            if (bitmap.isRecycled()) {
                this.bitmap = BitmapFactory
                        .decodeResource(cx.getResources(), R.drawable.normal_pic);
            } else {
                this.bitmap = Bitmap.createBitmap(bitmap);
            }
        }
        // This reads the field; with no "bitmap" param the image is loaded from remotePath through
        // ImageLoader2.
        if (bitmap != null)
            picIV.setImageBitmap(bitmap);
        else
            ImageLoader2.displayImage(remotePath, picIV);
        this.width = width;
        this.height = width;
        // Unboxing the Boolean throws when "isLargeFile" is absent.
        isLargeFile = (Boolean) params.get("isLargeFile");
        if (params.get("path") != null)
            localpath = params.get("path").toString();
        // The video badge shows for large files or for any path ending with one of the extensions
        // in the fileEndingVideo resource array.
        if (isLargeFile || (params.get("path") != null
                && DensityUtils.endsWithAny(params.get("path").toString(),cx.getResources().getStringArray(R.array.fileEndingVideo)))) {
            videoIV.setVisibility(VISIBLE);
        } else {
            videoIV.setVisibility(GONE);
        }
        containView.setLayoutParams(new LayoutParams(width, width));
    }

    /**
     * 回收图片论资源
     */
    public void recycleBitmap() {
        // Checking isRecycled avoids recycling twice; clearing the field makes getBitmap return
        // null afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * 上传图片
     */
    public void startUpload() {
        // An uploaded cell only collapses and hides the overlay, and a failed cell only shows its
        // failure and reload views; anything else, including a cell already UPLOADING, is marked
        // UPLOADING and sent again.
        if (UploadImageView.UPLOADED == uploadStatus) {
            failIV.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0,
                    height);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            loadingDiv.setLayoutParams(rl);
            loadingDiv.setVisibility(View.GONE);
        } else if (UploadImageView.UPLOADFAIL == uploadStatus) {
            failIV.setVisibility(VISIBLE);
            reloadIV.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0,
                    height);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            loadingDiv.setLayoutParams(rl);
            loadingDiv.setVisibility(View.GONE);
        } else {
            uploadStatus = UploadImageView.UPLOADING;
            if (isLargeFile) {
                // Stored before the upload starts so upLoading can divide the bytes sent by it.
                fileLength = ((File) params.get("file")).length();
                RequestParams requestParams = new RequestParams();
                requestParams
                        .put("file_name", params.get("fileName").toString());
                requestParams
                        .put("file_size", params.get("file_size").toString());
                requestParams.put("partial", params.get("partial").toString());
                // A missing file is only logged; the request is still built and started.
                try {
                    requestParams.put("file",
                            (File) params.get("file"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ApiRequest request = new ApiRequest("uploadLargeFile", params
                        .get("url").toString(), null, requestParams);
                // The uploader reports back to this view, and it runs on a new plain thread, which
                // is why upLoading and upLoaded post to the UI thread.
                uploadLargeFile = new LargeFileUploader(request, this);
                new Thread(uploadLargeFile).start();
            } else {
                String path = params.get("path").toString();
                if (path != null) {
                    // This local map shadows the field, so the URL below is read through
                    // this.params; "isPic" is false only for paths with a video extension.
                    Map<String, Object> params = new HashMap<String, Object>();
                    if (DensityUtils.endsWithAny(path,cx.getResources().getStringArray(R.array.fileEndingVideo))) {
                        params.put("isPic", false);
                    } else {
                        params.put("isPic", true);
                    }
                    params.put("path", path);
                    params.put("keyName", "Filedata");
                    String url = this.params.get("url").toString();
                    // Kept so the reload button and stop work on the same request.
                    entity = new UpLoadFile(url, params, false);
                    upLoad(entity);
                }
            }
        }

    }

    public void upLoad(UpLoadFile entity2) {
        // UploadManager calls upLoading and upLoaded on this view as the upload proceeds.
        UploadManager.getInstance().upload(entity2, this);
    }

    /** 设置重新上传监听 */
    private void setListener() {
        // Restores the overlay to full width, hides the failure views and resends; uploadStatus
        // stays UPLOADFAIL until the next upLoaded result.
        reloadIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failIV.setVisibility(GONE);
                loadingDiv.getLayoutParams().width = width;
                loadingDiv.setVisibility(View.VISIBLE);
                reloadIV.setVisibility(GONE);
                if (isLargeFile) {
                    new Thread(uploadLargeFile).start();
                } else {
                    upLoad(entity);
                }
            }
        });
    }

    /**
     * 停止上传
     */
    public void stop() {
        // The null checks make stop harmless before startUpload has created an uploader or entity.
        if (isLargeFile) {
            if (uploadLargeFile != null)
                uploadLargeFile.stop();
        } else {
            if (entity != null)
                entity.setStop(true);
        }
    }

    @Override
    public void upLoading(final long percent, final ApiRequest api) {
        ((Activity) cx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int width2;
                // Small uploads report a percentage, so width 200 at 30 gives 200 × 0.70 = 140;
                // large uploads report bytes, so 250 of 1000 bytes gives 200 × 0.75 = 150.
                // fileLength is a double, so the division is not truncated.
                if (!isLargeFile) {
                    width2 = (int) ((width) * ((100 - percent) / 100.0));
                } else {
                    width2 = (int) (width * (1 - (percent / fileLength)));
                }
                // Right alignment keeps the covered part at the right edge, so the uncovered
                // picture grows from the left.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                        width2, height);
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE);
                loadingDiv.setLayoutParams(rl);
            }
        });
    }

    @Override
    public void upLoaded(final Object... obj) {
        ((Activity) cx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // obj[0] is the status and is compared as text with "200"; on failure obj[1] holds
                // the message, and on success obj[2] must be a Map.
                if (!("200".equals(obj[0].toString()))) {
                    uploadStatus = UPLOADFAIL;
                    failIV.setVisibility(VISIBLE);
                    reloadIV.setVisibility(VISIBLE);
                    ToastUtils.show(getContext(), obj[1].toString());
                    DialogUtils.handleErrorCode(getContext(), obj[0]);
                } else {
                    uploadStatus = UPLOADED;
                    failIV.setVisibility(GONE);
                    Map<String, Object> map = (Map<String, Object>) obj[2];
                    // Only "addShare" and "addShow" keep anything; any other type stores no
                    // response field.
                    if (type.equals("addShare")) {
                        path = map.get("path").toString();
                        name = map.get("name").toString();
                        size = map.get("size").toString();
                    } else if (type.equals("addShow")) {
                        remoteUrl = map.get("path").toString();
                    }
                    setListenr();
                    // setListenr has just tagged picIV with this view, so the listener sees both
                    // that tag and the tag_ppt marker.
                    if (upLoadedPicClickListener != null) {
                        picIV.setTag(R.id.tag_ppt, "UPLOADED");
                        upLoadedPicClickListener.onClick(picIV);
                    }
                }
                // Both outcomes collapse the overlay to width 0 and hide it.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(0, height);
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                loadingDiv.setLayoutParams(rl);
                loadingDiv.setVisibility(View.GONE);
            }
        });
    }

    public void setPicListener(OnClickListener clickListener) {
        picIV.setOnClickListener(clickListener);
    }

    /**
     * With a listener, picIV is tagged with this view so the listener can find its cell; without
     * one, a tap opens the video player when localpath ends in "mp4" or "avi", else the
     * enlarged-picture screen with a one-item list of the server path.
     */
    private void setListenr() {
        if (upLoadedPicClickListener != null) {
            picIV.setTag(this);
            picIV.setOnClickListener(upLoadedPicClickListener);
        } else {
            picIV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<String>();
                    urls.add(path);
                    if (localpath.endsWith("mp4") || (localpath.endsWith("avi"))) {
                        Intent intent = new Intent(cx, VideoPlayerActivity.class);
                        intent.putExtra("video_url", localpath);
                        cx.startActivity(intent);
                    } else {
                        Intent intent = new Intent(cx, EnLargePicActivity.class);
                        intent.putExtra("url", urls);
                        intent.putExtra("position", 0);
                        cx.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * A null argument does nothing. The large-file branch needs both a video extension and
     * VideoUtil.isLargeFile; it targets the large-file endpoint with the file, name, size and an
     * empty "partial". Otherwise the small-file endpoint is used with a video or picture
     * thumbnail. Videos start uploading at once, while pictures wait for an explicit startUpload.
     */
    public void setUploadPic(UploadPicture uploadPic) {
        boolean isVideo = false;
        if (null != uploadPic) {
            params = new HashMap<String, Object>();
            if (DensityUtils.endsWithAny(uploadPic.getPath(),cx.getResources().getStringArray(R.array.fileEndingVideo))
                    && VideoUtil.isLargeFile(new File(uploadPic.getPath()),cx)) {
                isVideo = true;
                params.put("fileName", uploadPic.getPath().substring(uploadPic
                        .getPath().lastIndexOf("/") + 1));
                params.put("partial", "");
                params.put("file_size",
                        new File(uploadPic.getPath()).length());
                params.put("url", "/msi/upload_large_file.php");
                params.put("file", new File(uploadPic.getPath()));
                params.put("bitmap", VideoUtil.getVideoThumbnail(uploadPic.getPath()));
                params.put("path", uploadPic.getPath());
                params.put("remotePath", uploadPic.getRemotePath());
                params.put("imageViewWidth", uploadPic.getUploadImageViewWidth());
                params.put("type", "addShare");
                params.put("isLargeFile", true);
            } else {
                if (DensityUtils.endsWithAny(uploadPic.getPath(),cx.getResources().getStringArray(R.array.fileEndingVideo))) {
                    params.put("bitmap", VideoUtil.getVideoThumbnail(uploadPic.getPath()));
                    isVideo = true;
                } else {
                    params.put("bitmap", uploadPic.getThumbnailBitmap());
                }
                params.put("path", uploadPic.getPath());
                // Only a non-empty realPath is stored, so setBitmap falls back to "path"
                // otherwise.
                if (!"".equals(uploadPic.getRealPath()))
                    params.put("realPath", uploadPic.getRealPath());

                params.put("remotePath", uploadPic.getRemotePath());
                params.put("imageViewWidth", uploadPic.getUploadImageViewWidth());
                params.put("url", "/msi/upload_file.php");
                params.put("type", "addShare");
                params.put("isLargeFile", false);
            }
            setBitmap();
            if (isVideo)
                startUpload();
        }
    }

    public interface RemovePathListener {
        void removePathByPosition(UploadImageView uploadImageView);
    }

    public RemovePathListener getRemovePathListener() {
        return removePathListener;
    }

    public void setRemovePathListener(RemovePathListener listener) {
        this.removePathListener = listener;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface OverUpLoadPicListener {
        void upLoaded(final Object... obj);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public TextView getFailIV() {
        return failIV;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Changing the status from outside changes startUpload: UPLOADED makes it send nothing and
     * only hide the overlay.
     */
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getLocalPath() {
        return localpath;
    }

    /**
     * 显示页码
     */
    public void setPageNum() {
        // Needs setUpLoadPicture to have been called first, since the page number comes from that
        // object.
        pageTv.setVisibility(VISIBLE);
        pageTv.setText(String.valueOf(getUpLoadPicture().getPicPage()));
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
