/*
 * Holds the single DbConfig registered by init. getConfig returns null before init; both methods
 * are synchronized, so a config set on one thread is seen by others.
 */
package com.raltazo.core.db;

import com.raltazo.core.db.config.DbConfig;

/**
 * 数据库管理：应用启动时登记数据库配置。
 */
public final class DbManager {
    private static DbConfig config;

    private DbManager() {
    }

    public static synchronized void init(DbConfig dbConfig) {
        config = dbConfig;
    }

    public static synchronized DbConfig getConfig() {
        return config;
    }
}
