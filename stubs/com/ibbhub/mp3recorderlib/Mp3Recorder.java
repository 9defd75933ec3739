// Stand-in for mp3recorderlib's Mp3Recorder: there is no microphone or MP3 encoder here, so start writes a short silent file in its place.
package com.ibbhub.mp3recorderlib;

import com.ibbhub.mp3recorderlib.listener.AudioStopListener;

public class Mp3Recorder implements IAudioRecorder {
    @Override
    public void start(String filePath) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(filePath)) {
            out.write(new byte[1024]);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPause(AudioStopListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }
}
