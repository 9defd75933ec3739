/*
 * Three battery-state callbacks; the change callback receives level and scale together with the
 * raw intent.
 */
package com.raltazo.annotation.system.listener;

import android.content.Intent;

/**
 * 电池状态监听，由 BatteryReceiver 回调。
 */
public interface BatteryListener {
    void onBatteryLow();

    void onBatteryOkay();

    void onBatteryChanged(int level, int scale, Intent intent);
}
