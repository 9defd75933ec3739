// Stand-in for mp3recorderlib's AudioStopListener: told when a recording is paused.
package com.ibbhub.mp3recorderlib.listener;

public interface AudioStopListener {
    void onPause();
}
