// Stand-in for jiaozi player's current-player record.
package cn.jzvd;

public class JzvdMgr {
    private static Jzvd currentJzvd;

    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }

    static void setCurrentJzvd(Jzvd jzvd) {
        currentJzvd = jzvd;
    }
}
