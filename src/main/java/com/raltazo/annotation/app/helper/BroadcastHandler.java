/*
 * Callback that receives each config broadcast Intent.
 */
package com.raltazo.annotation.app.helper;

import android.content.Intent;

/**
 * 处理 ConfigBoradCastReceiver 收到的配置广播。
 */
public interface BroadcastHandler {
    void handlerBoradCastReceiver(Intent intent);
}
