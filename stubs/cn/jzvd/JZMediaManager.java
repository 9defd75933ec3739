// Stand-in for the jiaozi player fork's shared engine holder (plain): play settings are accepted, nothing plays.
package cn.jzvd;

/**
 * Forwards the static play calls to whatever engine jzMediaInterface holds, made on first use of
 * instance(); with the stub engine, position and duration read 0 and nothing plays, and
 * setAutoPlay and setHasPrepare ignore their argument, unlike the library, whose engine drives an
 * Android MediaPlayer.
 */
public class JZMediaManager {
    private static JZMediaManager jzMediaManager;
    public JZMediaSystem jzMediaInterface = new JZMediaSystem();

    public static JZMediaManager instance() {
        if (jzMediaManager == null) {
            jzMediaManager = new JZMediaManager();
        }
        return jzMediaManager;
    }

    public static long getCurrentPosition() {
        return instance().jzMediaInterface.getCurrentPosition();
    }

    public static long getDuration() {
        return instance().jzMediaInterface.getDuration();
    }

    public static void seekTo(long time) {
        instance().jzMediaInterface.seekTo(time);
    }

    public static void pause() {
        instance().jzMediaInterface.pause();
    }

    public static void start() {
        instance().jzMediaInterface.start();
    }

    public static boolean isPlaying() {
        return instance().jzMediaInterface.isPlaying();
    }

    public static void setSpeed(float speed) {
        instance().jzMediaInterface.setSpeed(speed);
    }

    public void prepare() {
        jzMediaInterface.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setHasPrepare(boolean hasPrepare) {
    }
}
