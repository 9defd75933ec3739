/*
 * Eager singleton holding one ServerInfo. It is null until setServerInfo is called, and every
 * getter returns that same reference.
 */
package com.raltazo.core.session;

/**
 * 会话管理：持有当前的服务器与账户信息（应用启动时由 setServerInfo 设置）。
 * getServer、getUserSession、getAccount、getAccountInfo 都返回这一份信息。
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    /**
     * Volatile, so info set at startup on one thread is visible to getters on other threads.
     */
    private volatile ServerInfo serverInfo;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public ServerInfo getServer() {
        return serverInfo;
    }

    public ServerInfo getUserSession() {
        return serverInfo;
    }

    public ServerInfo getAccount() {
        return serverInfo;
    }

    public ServerInfo getAccountInfo() {
        return serverInfo;
    }
}
