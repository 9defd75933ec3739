/*
 * Reads data with format LIST without an entity class. Gson's generic parsing turns a JSON array
 * into a List of untyped values (maps for objects), not instances of T.
 */
package com.raltazo.data;

import com.google.gson.JsonElement;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.net.data.RequestData;

import java.util.List;

/**
 * 列表结果：data 数组的各项保存为列表。
 */
public class ListApiResponse<T> extends ApiResponse<T> {

    @SuppressWarnings("unchecked")
    @Override
    public Object read(JsonElement data) {
        Object value = RequestData.readPlain(data, ResultFormat.LIST);
        clear();
        // Data that is not an array leaves no items but is still returned.
        if (value instanceof List) {
            addAll((List<T>) value);
        }
        return value;
    }
}
