/*
 * Lists media items and drives each one through compression, upload and selection, showing per-row
 * status and progress. A type of "0" means audio rows, which retry their upload through WxUpload;
 * other types mean video rows, which use the TXUGCPublish upload. Rows queued for compression wait
 * in compressQueue, where a background polling thread takes one item at a time while no FFmpeg
 * command is running and hands it to doCompress on the UI thread. A successful compression starts
 * uploadCloud, and a successful upload stores a file id and calls the presenter's
 * onlineCourseSaveFile. Once a row has a file id, tapping it posts the item as JSON and closes the
 * activity. The status fields use 1 for in progress and 2 for failed, and 2 makes the row's
 * message tappable for a retry.
 */
package com.raltevia.weixue_rn.vp.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.FileTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.WxQueue;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.vp.common.UploadMediaActivity;
import com.raltevia.weixue_rn.vp.common.UploadMediaPresenter;
import com.raltevia.weixue_rn.vp.common.videocompress.CompressListener;
import com.raltevia.weixue_rn.vp.common.videocompress.Compressor;
import com.raltevia.weixue_rn.vp.common.videoupload.TXUGCPublish;
import com.raltevia.weixue_rn.vp.common.videoupload.TXUGCPublishTypeDef;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadMediaAdapter extends EasyAdapter<MediaDetail, ViewHolder> {
    /**
     * When this is "0", rows show the audio icon and a failed upload is retried with
     * upLoadYouPaiYun; any other value, including null, takes the video paths.
     */
    String type;
    /**
     * Compressed copies are written here under the source file's name, so two sources with the
     * same name in different folders map to the same output file.
     */
    public String outputDir = MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
    UploadMediaPresenter mPresenter;
    public Compressor mCompressor;
    /**
     * The polling thread started in the constructor loops until this is set to true.
     */
    public boolean stopCompressQuery;
    /**
     * Holds the item whose compression started last, so that cancelling kills FFmpeg only when the
     * cancelled item is the one being compressed.
     */
    private MediaDetail compressingItem;
    /**
     * Publishers are keyed by the path that was uploaded (the compressed path if there is one,
     * otherwise the original), which is the same key the long-press cancel looks up.
     */
    public Map<String, TXUGCPublish> mStringTXUGCPublishMap = new HashMap<>();

    public UploadMediaAdapter(Context context, int layoutId, UploadMediaPresenter mPresenter) {
        super(context, layoutId);

        this.mPresenter = mPresenter;
        mCompressor = new Compressor(context);
        // The polling thread starts here and casts mContext to Activity to reach the UI thread, so
        // the adapter must be built with an Activity context.
        initCompressQueueQuery();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder holder, final MediaDetail item, int position) {
        setPreviewImage((WxImageView) holder.getView(R.id.iv_image), item);
        holder.setText(R.id.tv_path, Pub.isStringNotEmpty(item.getFile_name()) ? FileTool.getFileName(item.getFile_name()) : FileTool.getFileName(item.getPath()));
        holder.setText(R.id.created_at, Pub.isStringEmpty(item.getCreated_at()) ? "" : item.getCreated_at());
        holder.setText(R.id.tv_duration, String.format("时长：%s", second2minute(item.getDuration())));
        // A duration of 0 hides the duration label instead of showing "00:00:00".
        holder.getView(R.id.tv_duration).setVisibility(item.getDuration() == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_size, String.format("大小：%sM", item.getFile_size()));
        holder.getView(R.id.tv_size).setVisibility(Pub.isStringEmpty(item.getFile_size()) || "0".equals(item.getFile_size()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the progress labels' space reserved, so rows do not
        // shift when status 1 begins or ends.
        holder.getView(R.id.tv_trancode_progress).setVisibility(item.getTranscodeStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.tv_compress_progress).setVisibility(item.getCompressStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.tv_upload_progress).setVisibility(item.getUploadStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        // A progress of "0" shows the waiting text, which setUpCompressItem and the upload methods
        // set as their starting value.
        holder.setText(R.id.tv_compress_progress, "0".equals(item.getProgress()) ? "等待压缩" : "压缩中：" + item.getProgress() + "%");
        holder.setText(R.id.tv_upload_progress, "0".equals(item.getUploadProgress()) ? "准备上传" : "上传中：" + item.getUploadProgress() + "%");
        // The message appears only for a failure, meaning status 2 on either upload or
        // compression.
        holder.getView(R.id.tv_message).setVisibility(item.getUploadStatus() == 2 || item.getCompressStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_message, item.getMessage());
        holder.getView(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // An upload failure is retried before a compression failure is checked, so a row
                // with both set to 2 retries only the upload.
                if (item.getUploadStatus() == 2) {
                    if ("0".equals(type))
                        upLoadYouPaiYun(item);
                    else
                        uploadCloud(item);//上传
                } else if (item.getCompressStatus() == 2) {
                    setUpCompressItem(item);//压缩
                }
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a file id cannot be picked yet. More than one toast can show if
                // several statuses match at once.
                if (Pub.isStringEmpty(item.getFile_id())) {
                    if (item.getCompressStatus() == 1) {
                        ((UploadMediaActivity) mContext).showToast("文件正在压缩");
                    }
                    if (item.getUploadStatus() == 1) {
                        ((UploadMediaActivity) mContext).showToast("文件正在上传");
                    }
                    if (item.getUploadStatus() == 2) {
                        ((UploadMediaActivity) mContext).showToast("文件上传失败，请重试");
                    }
                    return;
                }
                // Code 1008 and the item's JSON go out together with the event, and the picker
                // activity then closes.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, Integer.valueOf(1008));
                event.putParam(String.class, new Gson().toJson(item));
                EventWrapper.post(event);
                ((UploadMediaActivity) mContext).finish();
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves uploaded rows without a cancel dialog and does not
                // consume the long click.
                if (Pub.isStringNotEmpty(item.getFile_id()))
                    return false;
                DialogUtils.showDialog(mContext, new DialogModel("确定取消文件上传?").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A row that is only queued also has compress status 1. Removing it from
                        // mListData below is enough, because the polling thread discards queue
                        // entries that are no longer in the list.
                        if (item.getCompressStatus() == 1 && item == compressingItem) {
                            FFmpeg.getInstance(mContext).killRunningProcesses();
                        }

                        if (item.getUploadStatus() == 1) {
                            TXUGCPublish publish = mStringTXUGCPublishMap.get(getUploadVideoPath(item));
                            if (publish != null)
                                publish.canclePublish();
                        }

                        // The file id is checked again because the upload may have completed while
                        // the dialog was open.
                        if (Pub.isStringNotEmpty(item.getFile_id())) {
                            Toast.makeText(mContext, "文件已上传完成，删除失败", Toast.LENGTH_SHORT).show();
                        } else {
                            mListData.remove(item);
                            notifyDataSetChanged();
                        }
                    }
                }));
                return true;
            }
        });

        ((ImageView) holder.getView(R.id.iv_select)).setImageResource(item.isSelect() ? R.drawable.ic_a_shouy_ac_xh : R.drawable.ic_a_shouy_bt_xh);
        // The mask covers every row that has no file id, meaning it is not yet uploaded and so
        // cannot be picked.
        holder.getView(R.id.v_mask).setVisibility(Pub.isStringEmpty(item.getFile_id()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The preview is chosen in this order: the audio icon for type "0", then the local cover file,
     * then the remote cover, and finally the default video icon.
     */
    public void setPreviewImage(WxImageView imageView, MediaDetail item) {
        if ("0".equals(type)) {
            imageView.setImageResource(R.drawable.ic_d_yinpin);
        } else if (Pub.isStringNotEmpty(item.getCoverLocal())) {
            File file = new File(item.getCoverLocal());
            imageView.show(file);
        } else if (Pub.isStringNotEmpty(item.getCover())) {
            imageView.show(item.getCover());
        } else
            imageView.setImageResource(R.drawable.ic_d_shipin);
    }

    public WxQueue<MediaDetail> compressQueue;

    /**
     * Marks the row as waiting and queues it; the compression itself starts only when the polling
     * thread picks the item up.
     */
    public void setUpCompressItem(MediaDetail item) {
        item.setCompressStatus(1);
        item.setProgress("0");
        notifyDataSetChanged();
        compressQueue.enQueue(item);
    }

    private long lastNotifyTime = 0;

    // Refreshes the list at most once every 600 ms
    public void notifyDataSetChangedWithInterval() {
        long currentTime = System.currentTimeMillis();
        // Refreshes that fall inside the window are dropped, not deferred. For example, with
        // lastNotifyTime at 1000, a call at 1500 is skipped and a call at 1600 refreshes. The
        // final state is shown by the plain notifyDataSetChanged calls made on completion or
        // failure.
        if (lastNotifyTime + 600 <= currentTime) {
            lastNotifyTime = currentTime;
            notifyDataSetChanged();
        }
    }

    public void doCompress(final MediaDetail item) {
        // Recorded before the command starts so that the long-press cancel can tell which item
        // FFmpeg is working on.
        compressingItem = item;
        final String destPath = outputDir + File.separator + FileTool.getFileName(item.getPath());
        String video_w = item.getVideo_w();
        String video_h = item.getVideo_h();
        String Rotate_Part = "";
        String filters_Part = "";
        // A rotation of "90" uses transpose=2 and "180" flips both axes. Any other value that is
        // not "0" is treated as 270 and uses transpose=1, and the matching rotate tag is written
        // into the output's video stream.
        if (!"0".equals(item.getRotate())) {
            if ("90".equals(item.getRotate())) {
                Rotate_Part = " -metadata:s:v:0 rotate=90";
                filters_Part += " -vf transpose=2";
            } else if ("180".equals(item.getRotate())) {
                Rotate_Part = " -metadata:s:v:0 rotate=180";
                filters_Part += " -vf vflip,hflip";
            } else {
                Rotate_Part = " -metadata:s:v:0 rotate=270";
                filters_Part += " -vf transpose=1";
            }
        }
        // Builds the command to re-encode with libx264 at CRF 28 using the ultrafast preset, with
        // AAC stereo audio at 44100 Hz and 96k, scaled to the item's video_w by video_h. The
        // filter goes after the CRF and the rotate tag goes just before the output path.
        String cmd = String.format("-y -i %s -strict -2 -vcodec libx264 -preset ultrafast -crf 28%s -acodec aac -ar 44100 -ac 2 -b:a 96k -s %sx%s%s %s"
                , item.getPath()
                , filters_Part
                , video_w
                , video_h
                , Rotate_Part
                , destPath);
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                // Recording the compressed path makes getUploadVideoPath choose the smaller file.
                // The size label is recomputed from it, and the item then goes straight to
                // uploadCloud.
                item.setCompressStatus(0);
                item.setCompressPath(destPath);
                item.setFile_size(FileTool.isFileExists(destPath) ? FileTool.getFileSizeFormate(new File(destPath).length()) : "0");
                notifyDataSetChanged();
                uploadCloud(item);//上传
            }

            @Override
            public void onExecFail(String message) {
                // Partial output is deleted so that a later run does not treat it as a finished
                // file. Status 2 makes the message tappable, and tapping it queues the item again.
                if (FileTool.isFileExists(destPath)) {
                    FileTool.deleteFile(destPath);
                }
                item.setCompressStatus(2);
                item.setMessage(message);
                notifyDataSetChanged();
            }

            @Override
            public void onExecProgress(String message) {
                try {
                    // ffmpeg progress lines contain e.g. "time=00:00:04.63"
                    if (message.contains("time=")) {
                        // Takes the eight characters after "time=" as HH:MM:SS and drops the
                        // fraction. For example, "time=00:01:05.20" gives 65 s, and with a
                        // duration of 130 s the progress is 50%. Lines that fail to parse are
                        // ignored by the empty catch.
                        int progress = -1;
                        int time_index = message.indexOf("time=");
                        String times = message.substring(time_index + 5, time_index + 13);
                        String[] time_part = times.split(":");
                        long m_second = (long) (Integer.parseInt(time_part[0]) * 3600 + Integer.parseInt(time_part[1]) * 60 + Integer.parseInt(time_part[2]));
                        progress = (int) (m_second / (float) item.getDuration() * 100);
                        // The label is updated only when the whole-percent value changes, and the
                        // redraw also goes through the 600 ms throttle.
                        if (Pub.getInt(item.getProgress()) != progress) {
                            item.setProgress(String.valueOf(progress));
                            notifyDataSetChangedWithInterval();
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Polls every 100 ms, taking at most one item per pass.
     */
    public void initCompressQueueQuery() {
        compressQueue = new WxQueue<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!stopCompressQuery) {
                        // The head item is taken only when FFmpeg is idle and its video width is
                        // non-empty. Until then it stays at the head, and the items behind it wait
                        // as well.
                        if (!FFmpeg.getInstance(mContext).isFFmpegCommandRunning() && compressQueue.QueuePeek() != null && Pub.isStringNotEmpty(compressQueue.QueuePeek().getVideo_w())) {
                            // Items removed from the list, such as cancelled rows, are dequeued
                            // and dropped without being compressed.
                            if (mListData.contains(compressQueue.QueuePeek())) {
                                final MediaDetail work = compressQueue.deQueue();
                                ((Activity) (mContext)).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        doCompress(work);
                                    }
                                });
                            } else {
                                compressQueue.deQueue();
                            }
                        }
                        Thread.sleep(100);
                    }
                } catch (Exception ex) {
                    // Any exception, including an interrupt during sleep, ends the loop, and no
                    // more items are compressed after that.
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    public void uploadCloud(final MediaDetail item) {
        try {
            item.setUploadStatus(1);
            item.setUploadProgress("0");
            notifyDataSetChanged();
            // Uses the current user's customer id for the upload.
            TXUGCPublish publisher = new TXUGCPublish(mContext, Config.getUser().getCustomer_id()); //mContext 是 ActivityContext
            publisher.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                    int progress = Pub.getInt(item.getUploadProgress());
                    // For example, 512 of 2048 bytes gives 25. Integer division keeps the value
                    // whole, so it compares directly with the stored percent.
                    int newProgress = (int) (uploadBytes * 100 / totalBytes);
                    if (progress != newProgress) {
                        item.setUploadProgress(String.valueOf(newProgress));
                        notifyDataSetChangedWithInterval();
                    }
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    // A retCode of 0 means success. Any other code is shown in the retry message,
                    // so the user can see which failure occurred.
                    if (result.retCode == 0) {
                        item.setUploadStatus(0);
                        item.setFile_id(result.videoId);
                        item.setVideoURL(result.videoURL);
                        notifyDataSetChanged();
                        // Only the temporary compressed copy is deleted after a successful upload;
                        // the original file is kept.
                        if (Pub.isStringNotEmpty(item.getCompressPath()))
                            FileTool.deleteFile(item.getCompressPath());
                        mPresenter.onlineCourseSaveFile(item);
                    } else {
                        item.setUploadStatus(2);
                        item.setMessage(String.format("上传失败%s,点击重试", result.retCode));
                        notifyDataSetChanged();
                    }
                }
            });
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            // The upload signature is read from shared preferences under
            // "key_tencent_video_signature".
            param.signature = SpUtils.getString(mContext, "key_tencent_video_signature");  // 视频文件特征串
            param.videoPath = getUploadVideoPath(item);         // 视频文件路径
            param.coverPath = item.getCoverLocal();  // 视频封面路径
            publisher.publishVideo(param);

            // The key is the same path used for videoPath, which lets the long-press cancel find
            // this publisher.
            mStringTXUGCPublishMap.put(getUploadVideoPath(item), publisher);
        } catch (Exception ex) {
            // Any exception while preparing or starting the upload marks the row as failed and
            // offers a retry.
            item.setUploadStatus(2);
            item.setMessage("上传错误");
            notifyDataSetChanged();
        }
    }

    public void upLoadYouPaiYun(final MediaDetail item) {
        item.setUploadStatus(1);
        item.setUploadProgress("0");
        notifyDataSetChanged();
        // The flag is true only for ".mp3" paths, and it is passed negated as the last argument to
        // upLoadAsyn.
        boolean voice = getUploadVideoPath(item).endsWith(".mp3");
        String savePath = WxUpload.getMp3SavePath();
        WxUpload.upLoadAsyn(new File(getUploadVideoPath(item)), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    item.setUploadStatus(2);
                    item.setMessage("上传失败,点击重试");
                    notifyDataSetChanged();
                    return;
                }
                HttpUpyun VideoPath = null;
                try {
                    VideoPath = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception ex) {
                    // A reply that cannot be parsed leaves VideoPath null, so the else branch
                    // below marks the row as failed as well.
                    item.setUploadStatus(2);
                    item.setMessage("上传失败,点击重试");
                    notifyDataSetChanged();
                }
                if (null != VideoPath) {
                    item.setUploadStatus(0);
                    // "0" stands in as the file id so that the row counts as uploaded and becomes
                    // selectable; the usable result is the full URL stored next.
                    item.setFile_id("0");
                    item.setVideoURL(VideoPath.getFullUrl());
                    notifyDataSetChanged();
                    if (Pub.isStringNotEmpty(item.getCompressPath()))
                        FileTool.deleteFile(item.getCompressPath());
                    mPresenter.onlineCourseSaveFile(item);
                } else {
                    item.setUploadStatus(2);
                    item.setMessage("上传失败,点击重试");
                    notifyDataSetChanged();
                }

            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                int progress = Pub.getInt(item.getUploadProgress());
                int newProgress = (int) (bytesWrite * 100 / contentLength);
                if (progress != newProgress) {
                    item.setUploadProgress(String.valueOf(newProgress));
                    notifyDataSetChangedWithInterval();
                }
            }
        }, savePath, !voice);
    }

    /**
     * Prefers the compressed copy when one exists, so uploads and publisher lookups use the same
     * path.
     */
    public static String getUploadVideoPath(MediaDetail item) {
        return Pub.isStringEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath();
    }

    /**
     * Formats seconds as HH:MM:SS. For example, 3725 gives hour 1, minute 2 and second 5, returned
     * as "01:02:05". Hours of 100 or more print with three digits.
     */
    public String second2minute(long second) {
        long minute = 0;
        long hour = 0;
        String strSecond = "00";
        String strMinute = "00";
        String strHour = "00";
        second = second * 1000;//转换单位
        hour = (second) / (1000 * 60 * 60);
        minute = (second - hour * 60 * 60 * 1000) / (1000 * 60);
        second = (second - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        strSecond = ((second < 10 ? "0" : "") + second);
        strMinute = ((minute < 10 ? "0" : "") + minute);
        strHour = ((hour < 10 ? "0" : "") + hour);
        return (strHour + ":" + strMinute + ":" + strSecond);
    }

}
