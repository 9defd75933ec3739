/*
 * Lets a user pick a video for the current course, shrinks it with ffmpeg and uploads it, and also
 * shows the course's existing videos as a list of players. The video picker's result goes through
 * the 10-minute limit and file-name checks. It then becomes a MediaDetail whose size, duration and
 * cover are filled in on a worker thread. That item is placed on a queue. A polling thread hands
 * the queue head to doCompress on the UI thread once ffmpeg is idle and the video width is known.
 * A successful compression leads to uploadVideo, which passes the uploaded file's details to the
 * presenter. The compressor, the queue and the stop flag are shared between the UI thread and
 * those two background threads.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd2.jzvd.Jzvd;
import cn.jzvd2.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.WxQueue;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.video.JZMediaExo;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.videocompress.CompressListener;
import com.raltevia.weixue_rn.vp.common.videocompress.Compressor;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.io.File;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowVideoDetailFragment extends WxListFragment<HttpCourseDatum, ShowDetailView, ShowDetailPresenter> implements ShowDetailView {
    /**
     * The same code is checked in onActivityResult, so the picker result is only handled when it
     * comes back with this value.
     */
    public static final int REQUEST_FOR_VIDEO_FILE = 1000;
    /**
     * Used both as the MediaDetail file type and as the "type" entry sent with the upload, so the
     * two always agree.
     */
    public static final String VIDEO = "1";
    /**
     * Set by each setDataList call. While it is null, isShowUpLoadImage reports false.
     */
    private HttpCourseDatum mCourseDatum = null;
    private boolean showUpload;
    @BindView(R.id.upload_ll)
    LinearLayout upload_ll;
    @BindView(R.id.upload_video)
    WxTextView upload_video;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // This flag only sets the first visibility of the upload row. setDataList can still hide
        // the row, so both this flag and can_upload are needed for the row to show.
        showUpload = getParamsBoolean("showUpload");
    }

    @Override
    protected void init() {
        super.init();
        if (showUpload) {
            upload_ll.setVisibility(View.VISIBLE);
        } else {
            upload_ll.setVisibility(View.GONE);
        }
        // The compressor and the queue are created here, so setUpCompressItem and doCompress only
        // work after init has run.
        mCompressor = new Compressor(getActivity());
        initCompressQueueQuery();
        // When a row scrolls away, this checks whether that row's player holds the URL that is
        // playing now. If it does, all videos are released so that no off-screen video keeps
        // playing.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // keep playing while in full screen
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Players are released before reloading so that rebinding rows does not leave an old
        // player running.
        Jzvd.releaseAllVideos();
        getPresenter().getCourseDatum(getPresenter().getCourseId());
    }
    @Override
    public ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter();
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpCourseDatum item, int position) {
        // The thumbnail is the server's PNG snapshot of the frame at one second into the same
        // resource that setUp below plays.
        String url = "http://res.courseware.example" + item.getUrl() + "!/snapshot/point/00:00:01/format/png";
        Glide.with(MainApplication.getContext()).load(url).into(((JzvdStd)helper.getView(R.id.video_view)).thumbImageView);
        ((JzvdStd)helper.getView(R.id.video_view)).isShowSmallPlayButton(false);
        ((JzvdStd)helper.getView(R.id.video_view)).setShowFullScreenButton(false);
        ((JzvdStd)helper.getView(R.id.video_view)).setUp("http://res.courseware.example" + item.getUrl(),"", 0, JZMediaExo.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_video_detail;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_show_video_detail_item;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return "课程视频";
    }

    @Override
    public void setCanEdit(boolean isCanEdit) {

    }

    @Override
    public void setDataList(HttpCourseDatum item) {
        this.mCourseDatum = item;
        // The empty view shows when the video list is missing or empty. The title count is only
        // rewritten when the list has items, so an emptied list keeps the previous title.
        UIUtil.setVisibility(emptyLayout, !Pub.isListExists(item.getVideo()));
        adapter.putList(item.getVideo());
        adapter.notifyDataSetChanged();
        if (Pub.isListExists(mCourseDatum.getVideo())) {
            mTitleLayout.setAppTitle(String.format("视频(%s)", Pub.getListSize(mCourseDatum.getVideo())));
        }
        // This only ever hides the upload row and never shows it. Once a load reports that uploads
        // are not allowed, the row stays hidden.
        if (!isShowUpLoadImage()) {
            upload_ll.setVisibility(View.GONE);
        }
    }

    private boolean isShowUpLoadImage() {
        return mCourseDatum != null && BoolEnum.isTrue(mCourseDatum.getCan_upload());
    }

    @OnClick({R.id.upload_video})
    void onClick(View v) {
        // Opens the system picker for any video MIME type. The chosen URI comes back through
        // onActivityResult with REQUEST_FOR_VIDEO_FILE.
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_FOR_VIDEO_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_VIDEO_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    // The content URI is turned into a file path. If that path has no usable file
                    // name, the pick is dropped without any message, before the loading view is
                    // shown.
                    String filePath = FileTool.getFilePath(getContext(), data.getData());
                    if (Pub.isStringEmpty(FileTool.getFileName(filePath))) {
                        return;
                    }
                    // videos longer than 10 minutes are rejected
                    if (FileTool.getMediaDuration(filePath) > 600000L) {
                        showToast("视频最长10分钟，可打开相册选择此视频进入编辑以裁剪视频长度");
                        return;
                    }
                    // The loading view is shown from here on. The catch block, onExecFail and both
                    // upload callbacks close it again.
                    showLoading();
                    String selectedVideo = FileTool.getFileName(filePath);
                    // Long names are replaced by the current time in milliseconds. For example, a
                    // 20-character Chinese name is 60 bytes in UTF-8, which is over 40, so it is
                    // renamed.
                    if (selectedVideo != null && selectedVideo.getBytes().length > 40) {
                        filePath = FileTool.changeFileName(filePath, String.valueOf(System.currentTimeMillis()));
                    }
                    // The check uses the original name, so a file can be renamed twice. The
                    // resulting path is pasted unchanged into the ffmpeg command string in
                    // doCompress.
                    if (FileTool.isContainSpecialCharacters(selectedVideo)) {
                        filePath = FileTool.changeFileName(filePath, String.valueOf(System.currentTimeMillis()));
                    }
                    // The MediaDetail returned here only has its path and type set. Its width,
                    // height and rotation arrive later from a worker thread, and the queue poller
                    // waits for them.
                    this.setUpCompressItem(generateMediaDetail(filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                    closeLoadingView();
                }
            }
        }
    }

    @Override
    public void event(int eventId) {
        super.event(eventId);
        switch (eventId) {
            // Both event ids reload the course data through onRefresh.
            case 2015:
            case 2063:
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the loop in initCompressQueueQuery. The flag is volatile, so the polling thread
        // sees the change.
        stopCompressQuery = true;
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Returns at once and fills the rest of the MediaDetail on a new thread. When that thread
     * finishes, it refreshes the list on the UI thread if the fragment is still attached.
     */
    private MediaDetail generateMediaDetail(String filePath) {
        MediaDetail mediaDetail = new MediaDetail();
        mediaDetail.setPath(filePath);
        mediaDetail.setFile_type(VIDEO);
        // duration, size, dimensions and cover are filled in on a worker thread
        new Thread(() -> {
            long time = FileTool.getMediaDuration(filePath);
            // Milliseconds become whole seconds, so 95400 becomes 95. onExecProgress divides the
            // elapsed ffmpeg time by this value.
            mediaDetail.setDuration(time / 1000);
            mediaDetail.setFile_size(FileTool.isFileExists(filePath) ? FileTool.getFileSizeFormate(new File(filePath).length()) : "0");
            // The returned string is "width;height;rotation". Width is written last, after height
            // and rotation, because the poll loop takes a non-empty width as the sign that the
            // item is ready.
            String wh = FileTool.getVideoWH(filePath);
            mediaDetail.setVideo_h(wh.split(";")[1]);
            mediaDetail.setRotate(wh.split(";")[2]);
            mediaDetail.setVideo_w(wh.split(";")[0]);
            // A 220x220 thumbnail is saved as a JPEG in the app's DCIM folder, named by the
            // current time in milliseconds. If no bitmap comes back, the local cover is left
            // unset.
            Bitmap bm = FileTool.getVideoThumbnail(filePath, 220, 220, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bm != null) {
                String cover = FileTool.saveBitmap(bm, MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                mediaDetail.setCoverLocal(cover);
            }
            // When the fragment is detached, getActivity returns null and the refresh is skipped.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    notifyDataSetChanged();
                });
            }
        }).start();
        return mediaDetail;
    }

    /**
     * Read once when the fragment object is built. doCompress writes the output under the source's
     * file name here, and the -y flag overwrites any file that is already there.
     */
    public String outputDir = MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
    public WxQueue<MediaDetail> compressQueue;
    public Compressor mCompressor;
    public volatile boolean stopCompressQuery;

    // polls the queue and starts the next compression once ffmpeg is idle and the video size is known
    public void initCompressQueueQuery() {
        compressQueue = new WxQueue<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!stopCompressQuery) {
                        Activity activity = getActivity();
                        // A null activity only skips this round and does not stop the loop. If the
                        // queue head has no width yet, the whole queue waits behind it.
                        if (activity != null && !FFmpeg.getInstance(activity).isFFmpegCommandRunning() && compressQueue.QueuePeek() != null && Pub.isStringNotEmpty(compressQueue.QueuePeek().getVideo_w())) {
                            MediaDetail mediaDetail = compressQueue.deQueue();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    doCompress(mediaDetail);
                                }
                            });
                        }
                        Thread.sleep(100L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Status 1 marks an item as waiting or compressing, and the progress starts at "0". The list
     * refresh happens before the item joins the queue.
     */
    public void setUpCompressItem(MediaDetail item) {
        item.setCompressStatus(1);
        item.setProgress("0");
        notifyDataSetChanged();
        compressQueue.enQueue(item);
    }

    /**
     * Builds one ffmpeg command: H.264 with the ultrafast preset and CRF 28, and AAC audio at 44.1
     * kHz, two channels, 96k. The frame size is the recorded width x height. The command runs
     * asynchronously through the shared compressor.
     */
    public void doCompress(MediaDetail item) {
        final String outputFile = outputDir + File.separator + FileTool.getFileName(item.getPath());


        String cmd = "";

        String videoW = item.getVideo_w();
        String videoH = item.getVideo_h();

        String transpose = "";
        String rotate = "";
        // Rotation "0" adds no filter or tag. "90" and "180" each get a matching filter and their
        // own rotate tag. Any other value, such as "270", goes to the last branch and is tagged as
        // 270.
        if (!"0".equals(item.getRotate())) {
            if ("90".equals(item.getRotate())) {
                transpose = " -vf transpose=2";
                rotate = " -metadata:s:v:0 rotate=" + item.getRotate();
            } else if ("180".equals(item.getRotate())) {
                transpose = " -vf vflip,hflip";
                rotate = " -metadata:s:v:0 rotate=" + item.getRotate();
            } else {
                transpose = " -vf transpose=1";
                rotate = " -metadata:s:v:0 rotate=270";
            }
        }
        cmd = "-y -i " + item.getPath() + " -strict -2 -vcodec libx264 -preset ultrafast" +
                " -crf 28" + transpose + " -acodec aac -ar 44100 -ac 2 -b:a 96k -s " + videoW + "x" + videoH + rotate + " " + outputFile;
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                // Status 0 means compressed. The file size is replaced with the size of the
                // compressed output, which is the file that uploadVideo sends.
                item.setCompressStatus(0);
                item.setCompressPath(outputFile);
                item.setFile_size(FileTool.isFileExists(outputFile) ? FileTool.getFileSizeFormate(new File(outputFile).length()) : "0");
                uploadVideo(item);
            }

            @Override
            public void onExecFail(String reason) {
                // A partial output file is deleted. Status 2 and the reason record the failure,
                // and the item is not uploaded.
                if (FileTool.isFileExists(outputFile)) {
                    FileTool.deleteFile(outputFile);
                }
                item.setCompressStatus(2);
                item.setMessage(reason);
                notifyDataSetChanged();
                closeLoadingView();
            }

            @Override
            public void onExecProgress(String message) {
                try {
                    // For a line with "time=00:01:30.50", the eight characters after "time=" are
                    // "00:01:30". That gives 0*3600 + 1*60 + 30 = 90 seconds.
                    if (message.contains("time=")) {
                        int i = message.indexOf("time=");
                        String substring = message.substring(i + 5, i + 13);
                        String[] split = substring.split(":");
                        long second = 0;
                        second += (Integer.parseInt(split[0]) * 60 * 60);
                        second += (Integer.parseInt(split[1]) * 60);
                        second += (Integer.parseInt(split[2]));
                        // With a 180-second duration, 90 / 180 * 100 = 50, so progress becomes
                        // "50". Parse errors, including a zero duration that turns into an int
                        // cast of infinity, are caught and ignored.
                        float v = second / Float.valueOf(item.getDuration()) * 100;
                        int before = Pub.getInt(item.getProgress());
                        int after = (int) v;
                        // Progress is only written when the whole-number percentage changes.
                        if (before != after) {
                            item.setProgress(String.valueOf((int) v));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void uploadVideo(MediaDetail item) {
        // Uploads the compressed file, not the original. onProgress is ignored, so the loading
        // view is the only progress shown.
        WxUpload.upLoad(new File(item.getCompressPath()), new WxUpload.UploadListener() {


            @Override
            public void onProgress(int current) {
            }

            @Override
            public void onSuccess(HttpUpyun mHttpUpyun) {

                // The record sent to the presenter holds the course id, the full URL, the
                // server-reported size, the uploaded path as the name, and the video type.
                String url = mHttpUpyun.getFullUrl();
                WxMap map = new WxMap();
                map.put("course_id", getPresenter().getCourseId());
                map.put("url", url);
                map.put("size", mHttpUpyun.getFile_size());
                map.put("name", mHttpUpyun.getUrl());
                map.put("type", VIDEO);
                // The loading view is closed before the presenter request starts. Any waiting from
                // then on belongs to the presenter.
                closeLoadingView();
                getPresenter().upLoadDatum(map);
            }

            @Override
            public void onFail() {
                closeLoadingView();
            }
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
