/*
 * Collects request arguments in two insertion-ordered maps, one for text and one for files, which
 * RequestManager turns into a form or multipart body. Every overload ends in put(String, Object),
 * which sends a File to the file map and anything else to the text map as its toString(). Bitmaps
 * and byte arrays are first written to temporary files. A repeated key overwrites its value in the
 * same map, yet one key can sit in both maps.
 */
package com.raltazo.net.http.params;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文字参数按字符串保存与发送，File 参数以文件上传（multipart）；值为 null 的参数不发送。
 */
public class RequestParams {
    /**
     * A null value stays as a null entry, so get() returns null and RequestManager leaves it out
     * of the body.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public RequestParams put(String key, Object value) {
        // The runtime type decides the map, so a File passed as Object skips the existence check
        // below.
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
        // The cast selects put(String, Object); without it this call would call itself.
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

    /** 值为 File 时同 put；contentType 不用（按文件名上传） */
    public RequestParams put(String key, File file, String contentType) {
        // There is no existence check here, and a null file becomes a null text value.
        return put(key, (Object) file);
    }

    /** 位图按 JPEG 上传 */
    public RequestParams putFile(String key, Bitmap bitmap, String contentType) {
        if (bitmap == null) return this;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The file is named after the key, so key "avatar" uploads as "avatar.jpg".
        return putFile(key, out.toByteArray(), key + ".jpg", contentType);
    }

    public RequestParams addFile(String key, InputStream in, String fileName, String contentType) {
        try {
            return putFile(key, in.readAllBytes(), fileName, contentType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 内容先写进临时目录里名为 fileName 的文件，再按文件上传 */
    public RequestParams putFile(String key, byte[] data, String fileName, String contentType) {
        try {
            // Deleting the reserved temp file and making a directory in its place yields a fresh
            // folder, so uploads that share a fileName do not overwrite each other.
            File dir = File.createTempFile("upload", "");
            dir.delete();
            dir.mkdirs();
            // Only the last segment of fileName is used, so "a/b/photo.png" becomes photo.png.
            File file = new File(dir, new File(fileName).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return put(key, (Object) file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 带文件名/类型的文件参数；Bitmap 先存成 JPEG 临时文件再上传。 */
    public RequestParams put(String key, Object file, String name) {
        if (file instanceof Bitmap) {
            try {
                File tmp = File.createTempFile("upload", ".jpg");
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    ((Bitmap) file).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                file = tmp;
            } catch (IOException e) {
                // A failed JPEG write drops the parameter and returns the builder unchanged.
                return this;
            }
        }
        // The static type is Object, so put(String, Object) routes the converted Bitmap or a File
        // to files and anything else to text.
        return put(key, file);
    }

    public RequestParams putFile(String key, Object file, String name) {
        return put(key, file, name);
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
