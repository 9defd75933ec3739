package com.raltazo.net.http.params;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文字参数按字符串保存与发送，File 参数以文件上传（multipart）；值为 null 的参数不发送。
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public RequestParams put(String key, Object value) {
        if (value instanceof File) {
            files.put(key, (File) value);
        } else {
            params.put(key, value == null ? null : value.toString());
        }
        return this;
    }

    public RequestParams addParam(String key, Object value) {
        return put(key, value);
    }

    public RequestParams add(String key, Object value) {
        return put(key, value);
    }

    public RequestParams putFile(String key, File file) throws FileNotFoundException {
        return put(key, file);
    }

    public String get(String key) {
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return params + (files.isEmpty() ? "" : " " + files);
    }
}
