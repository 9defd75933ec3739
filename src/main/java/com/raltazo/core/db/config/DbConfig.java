/*
 * Immutable database settings: an application context and a file name that is always DEFAULT_NAME.
 */
package com.raltazo.core.db.config;

import android.content.Context;

/**
 * 数据库配置：应用上下文与数据库文件名。
 */
public class DbConfig {
    public static final String DEFAULT_NAME = "weixue.db";
    private final Context context;
    private final String name;

    public DbConfig(Context context) {
        // The application context is stored so a config held statically does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.name = DEFAULT_NAME;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }
}
