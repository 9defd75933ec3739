// Stand-in for mp3recorderlib's Mp3Recorder: there is no microphone or MP3 encoder here, so nothing is recorded into the file.
package com.ibbhub.mp3recorderlib;

import com.ibbhub.mp3recorderlib.listener.AudioStopListener;

public class Mp3Recorder implements IAudioRecorder {
    @Override
    public void start(String filePath) {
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
