/*
 * Runs audio playback in a bound Service. A client binds, receives a MyBinder, registers an
 * AudioPlayCallBack through it, and then drives one lazily created Player, an AudioPlayer
 * subclass, with start, pause, play and seek calls. Player overrides AudioPlayer's lifecycle
 * hooks, calls the superclass in most of them, and then forwards the event to whatever callback is
 * registered at that moment. Start commands either stop the service when the ACTION_EXIT extra is
 * present, or record the "type" string from the extras.
 */
package com.raltevia.weixue_rn.vp.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.raltevia.core.tools.record.AudioPlayer;

public class MediaService extends Service {

    public static final String PLAY_TYPE = "PLAY_TYPE";
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_EXIT = "ACTION_EXIT";

    /**
     * Created on first use by getPlayer and shared by every binder call.
     */
    private Player player;
    private String type;
    MyBinder myBinder;
    /**
     * Null until a client registers one; each Player hook checks it first, so events raised before
     * registration are dropped.
     */
    private AudioPlayCallBack audioPlayCallBack;



    public MediaService() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // A sticky service restarted by the system receives a null intent, so there is nothing to
        // read.
        if (intent == null)
            return START_STICKY; //如果intent为空，这样处理
        // Only the presence of the ACTION_EXIT key matters, not its value.
        if (intent.hasExtra(ACTION_EXIT)) {
            stopSelf();
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                type = bundle.getString("type");
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new MyBinder, but every binder works on the same service fields, so
        // the callback and player are shared.
        myBinder = new MyBinder();
        return myBinder;
    }

    /**
     * 获取播放器
     */
    public Player getPlayer() {
        if (player == null) {
            player = new Player();
        }
        return player;
    }

    /**
     * Same effect as MyBinder.setAudioPlayCallBack, for code that holds the service object itself.
     */
    public void setAudioPlayCallBack(AudioPlayCallBack audioPlayCallBack) {
        this.audioPlayCallBack = audioPlayCallBack;
    }

    /**
     * 成为信使，用于客户端跟Service通信
     */
    public class MyBinder extends Binder {
        public void setAudioPlayCallBack(AudioPlayCallBack audioPlayCallBack) {
            MediaService.this.audioPlayCallBack = audioPlayCallBack;
        }

        public void start(String playUrl) {
            getPlayer().start(playUrl);
        }

        public void pause() {
            getPlayer().pause();
        }

        public void play() {
            getPlayer().play();
        }

        public void seekTo(int value) {
            getPlayer().seekTo(value);
        }

        public int getPlayerState() {
            return getPlayer().getState();
        }

        /**
         * Unlike the other binder methods, this one never creates a player; if none has been built
         * yet, it does nothing.
         */
        public void releaseMedia() {
            if (player != null){
                player.destroy();
            }
        }

        public int getCurrentPosition() {
            return getPlayer().getCurrentPosition();
        }

    }

    class Player extends AudioPlayer {
        /**
         * onStart, onFail and onPlayError do not call the superclass hook; they only forward the
         * event to the callback.
         */
        @Override
        public void onStart() {
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onStart();
            }
        }


        @Override
        public void onPause() {
            // The superclass hook runs before the client callback, here and in the other overrides
            // that call super.
            super.onPause();
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onPause();
            }
        }

        @Override
        protected void onAfterStart() {
            super.onAfterStart();
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onAfterStart();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onComplete();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onStop();
            }
        }

        @Override
        public void onPlayingTimeUpdate(int second) {
            super.onPlayingTimeUpdate(second);
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onPlayingTimeUpdate(second);
            }
        }

        @Override
        public void onFail(Exception e) {
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onFail(e);
            }
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            if (audioPlayCallBack != null) {
                audioPlayCallBack.onPlayError(mp, what, extra);
            }
        }

        @Override
        protected void onAfterPrepared(MediaPlayer mp) {
            super.onAfterPrepared(mp);

            if (audioPlayCallBack != null) {
                audioPlayCallBack.onAfterPrepared(mp);
            }
        }
    }
}
