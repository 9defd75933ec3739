// Stand-in for mp3recorderlib's IAudioRecorder: start, pause, resume, stop and release a recording.
package com.ibbhub.mp3recorderlib;

import com.ibbhub.mp3recorderlib.listener.AudioStopListener;

public interface IAudioRecorder {
    void start(String filePath);

    void onPause(AudioStopListener listener);

    void onResume();

    void stop();

    void release();
}
