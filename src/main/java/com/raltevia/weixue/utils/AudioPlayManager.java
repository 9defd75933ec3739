package com.raltevia.weixue.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.loader.FileLoader;

import java.io.File;
import java.io.IOException;

/**
 * 语音播放，同一时间只放一段。再点正在放的那段则停止。
 */
public class AudioPlayManager {

    /** 播放结束 */
    public interface PlayOverListener {
        void playOver();
    }

    public static MediaPlayer player;
    private static AudioPlayManager instance;
    private AudioPlayInfo current;
    private PlayOverListener currentListener;

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    /** 放本地文件 */
    public synchronized void play(Context context, File file, PlayOverListener listener) {
        stop();
        currentListener = listener;
        start(file.getAbsolutePath());
    }

    /** 放一段语音附件；正在放的就是它时停止 */
    public synchronized void play(final AudioPlayInfo info) {
        boolean same = current == info && info.isPlaying();
        stop();
        if (same) {
            return;
        }
        current = info;
        currentListener = info.getOnPlayOver();
        info.setPlaying(true);
        if (info.getPlayAnim() != null) {
            info.getPlayAnim().start();
        }
        FileLoader.load(source(info.getAttachment()), new FileLoader.FileLoadedListener() {
            @Override
            public void onFileLoaded(File file, String url) {
                synchronized (AudioPlayManager.this) {
                    if (current == info && file != null) {
                        start(file.getAbsolutePath());
                    } else if (current == info) {
                        finish();
                    }
                }
            }
        });
    }

    private static String source(Attachment attachment) {
        String local = attachment.getLocal();
        if (!StringUtils.isEmpty(local) && new File(local).exists()) {
            return local;
        }
        String mp3 = attachment.getMp3();
        return mp3 != null && mp3.contains("://") ? mp3 : attachment.getProcessedMp3();
    }

    private void start(String path) {
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (AudioPlayManager.this) {
                    finish();
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            finish();
        }
    }

    /** 结束当前播放并通知 */
    private void finish() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (current != null) {
            current.setPlaying(false);
            if (current.getPlayAnim() != null) {
                current.getPlayAnim().stop();
                current.getPlayAnim().selectDrawable(0);
            }
            current = null;
        }
        PlayOverListener listener = currentListener;
        currentListener = null;
        if (listener != null) {
            listener.playOver();
        }
    }

    public synchronized void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        finish();
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** 已播放的毫秒数 */
    public synchronized int getDuration() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** 把语音另存到目录 dir */
    public void saveAudio(AudioPlayInfo info, final String dir) {
        if (info == null || info.getAttachment() == null) {
            return;
        }
        final Context context = info.getContext();
        FileLoader.load(source(info.getAttachment()), new FileLoader.FileLoadedListener() {
            @Override
            public void onFileLoaded(File file, String url) {
                final String result = file == null ? "保存失败" : VideoUtil.copyFile(file.getAbsolutePath(), dir + "/");
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(context, result);
                        }
                    });
                }
            }
        });
    }
}
