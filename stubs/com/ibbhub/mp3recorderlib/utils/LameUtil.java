// Stand-in for mp3recorderlib's LameUtil (the native LAME MP3 encoder, not loadable here): encodes nothing and yields no bytes.
package com.ibbhub.mp3recorderlib.utils;

public class LameUtil {
    public static void init(int inSampleRate, int inChannel, int outSampleRate, int outBitrate, int quality) {
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
