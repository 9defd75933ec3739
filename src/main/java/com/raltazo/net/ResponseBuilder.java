/*
 * Factory that returns a DefaultApiResponse bound to the given RequestData, so data is read into
 * that request's entity.
 */
package com.raltazo.net;

import com.raltazo.core.DefaultApiResponse;
import com.raltazo.net.data.RequestData;

/**
 * 为 ResponseListener.getData 构造把 data 读进指定实体的 ApiResponse。
 */
public class ResponseBuilder<T> {

    public ApiResponse<T> build(RequestData<T> requestData) {
        return new DefaultApiResponse<T>(requestData);
    }
}
