// Stand-in for the Tencent super-player demo's SuperPlayerGlobalConfig: player settings shared by all players.
package com.tencent.liteav.demo.play;

import android.content.Context;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();
    private static final String PREFS = "super_player_config";
    private static final String KEY_JUMP_HEAD_TAIL = "enable_jump_head_tail";

    public boolean enableHWAcceleration = true;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnableJumpHeadTail(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_JUMP_HEAD_TAIL, false);
    }

    public void setEnableJumpHeadTail(Context context, boolean enable) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_JUMP_HEAD_TAIL, enable).apply();
    }
}
