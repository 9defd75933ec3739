package com.raltazo.net;

/**
 * 服务端接口约定。回复为 {"code":C,"message":M,"data":D}；ResultFormat 说明 data 如何读取：
 * NULL 不读，ONE 读为一个实体，LIST 读为实体列表，MAP 读为 Map，STRING 读为字符串。
 */
public final class ServerApi {

    private ServerApi() {
    }

    public enum ResultFormat {
        NULL, ONE, LIST, MAP, STRING
    }
}
