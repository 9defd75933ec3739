package com.raltazo.net;

import com.raltazo.net.request.ApiRequest;

/**
 * 请求结果监听。getData 收到回复原文，可返回一个 ApiResponse 来读取 data（返回 null 则按请求的
 * ResultFormat 与 RequestData 读取）；doResult 在主线程收到完成的请求，结果在 getResults() 中：
 * [0] 状态码字符串（"200" 为成功），[1] 消息，[2] 读出的数据。
 */
public interface ResponseListener {
    ApiResponse getData(String response);

    void doResult(ApiRequest request);
}
