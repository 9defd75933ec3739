package com.raltazo.net.http.params;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

    /** 上传文件；文件不存在时抛 FileNotFoundException */
    public RequestParams put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        return put(key, (Object) file);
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

    /** 字节内容存成名为 fileName 的临时文件上传 */
    public RequestParams putFile(String key, byte[] data, String fileName, String contentType) {
        File file = null;
        if (data != null) {
            try {
                file = new File(System.getProperty("java.io.tmpdir"), System.currentTimeMillis() + "_" + new File(fileName).getName());
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
            } catch (IOException e) {
                file = null;
            }
        }
        return put(key, (Object) file);
    }

    /** 带类型的参数（contentType 为 null 时按值自定）；Bitmap 存成 jpg 临时文件上传 */
    public RequestParams put(String key, Object value, String contentType) {
        if (value instanceof Bitmap) {
            try {
                File file = File.createTempFile("upload", ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) value).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                value = file;
            } catch (IOException e) {
                value = null;
            }
        }
        return put(key, value);
    }

    public RequestParams putFile(String key, Object value, String contentType) {
        return put(key, value, contentType);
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
