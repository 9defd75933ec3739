/*
 * Response reader for a single result. It reads data with format ONE, either through the given
 * RequestData or as a generic value, and keeps what it read as its only item.
 */
package com.raltazo.core;

import com.google.gson.JsonElement;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.net.data.RequestData;

/**
 * 单个结果：data 读为一个实体（有 RequestData 时读进它的实体），保存为唯一一项。
 */
public class DefaultApiResponse<T> extends ApiResponse<T> {
    private final RequestData<T> requestData;

    public DefaultApiResponse() {
        this(null);
    }

    public DefaultApiResponse(RequestData<T> requestData) {
        this.requestData = requestData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object read(JsonElement data) {
        // With a RequestData, a DbEntity sample is filled in place and returned. Without one, the
        // result is a generic Gson value.
        Object value = requestData != null ? requestData.read(data, ResultFormat.ONE)
                : RequestData.readPlain(data, ResultFormat.ONE);
        // Clearing first keeps at most one item across repeated reads; a null result leaves the
        // list empty.
        clear();
        if (value != null) {
            add((T) value);
        }
        return value;
    }
}
