/*
 * Uploads a local file as a request parameter through the shared RequestManager and reports
 * progress and the server's reply to an UpLoadPicListener. Every public entry point ends in the
 * private send, which builds the RequestParams and wraps them in an ApiRequest with the MAP result
 * format. send calls upLoading(0) before dispatch, and its doResult calls upLoading(100) and then
 * upLoaded with the request's results. The Consumer and SimpleServiceCallback variants read the
 * remote path out of those results with pathOf. A single static instance is shared, and the class
 * keeps no state for any one upload.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.util.Pair;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.entity.UpLoadFile;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.service.SimpleServiceCallback;

import java.io.File;
import java.util.Map;

/**
 * 文件上传到服务器的临时区（/msi/upload_file.php，文件参数 Filedata）。
 * 回复的数据为 {"name":..,"path":..}，结果 [code, message, data] 交给监听的 upLoaded。
 */
public class UploadManager {

    public static final String UPLOAD_URL = "/msi/upload_file.php";
    /**
     * This is the default file field name, used unless an UpLoadFile supplies its own "keyName".
     */
    private static final String FILE_KEY = "Filedata";
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /** 上传 path 到 url，extra 为附加参数 */
    private ApiRequest<?> send(String url, String key, String path, Map<String, ?> extra, final UpLoadPicListener listener) {
        RequestParams params = new RequestParams();
        // The cast to Object makes the compiler pick the put(String, Object) overload for the
        // File.
        params.put(key, (Object) new File(path));
        if (extra != null) {
            // Extra values are added as ordinary parameters next to the file; a null map adds
            // nothing.
            for (Map.Entry<String, ?> e : extra.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
        }
        ApiRequest<?> request = new ApiRequest<Object>("uploadfile", url, ServerApi.ResultFormat.MAP, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String response) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest request) {
                        if (listener != null) {
                            // No progress values between 0 and 100 are reported, and
                            // upLoading(100) always comes before upLoaded.
                            listener.upLoading(100, request);
                            listener.upLoaded(request.getResults());
                        }
                    }
                });
        // The 0 callback runs before RequestManager.send, so the listener holds the request object
        // before the send is made.
        if (listener != null) {
            listener.upLoading(0, request);
        }
        RequestManager.getInstance().send(request);
        return request;
    }

    /**
     * The path-based overloads upload, uploadFile and uploadVoice all reach send with UPLOAD_URL
     * and the Filedata field.
     */
    public void upload(String path, Context context, UpLoadPicListener listener, Map<String, ?> extra) {
        send(UPLOAD_URL, FILE_KEY, path, extra, listener);
    }

    public void upload(String path, Context context, UpLoadPicListener listener) {
        upload(path, context, listener, null);
    }

    public void uploadFile(String path, Context context, UpLoadPicListener listener, Map<String, ?> extra) {
        upload(path, context, listener, extra);
    }

    public void uploadVoice(String path, Context context, UpLoadPicListener listener) {
        upload(path, context, listener, null);
    }

    /** 按 UpLoadFile 给的地址、文件参数名和路径上传；已停止的不再上传 */
    public void upload(UpLoadFile file, UpLoadPicListener listener) {
        // A stopped UpLoadFile returns before any listener callback, so neither upLoading nor
        // upLoaded follows.
        if (file.isStop()) {
            return;
        }
        Map<String, Object> params = file.getParams();
        Object key = params.get("keyName");
        // The URL comes from the UpLoadFile rather than from UPLOAD_URL, and the field name falls
        // back to Filedata when the params map has no "keyName".
        send(file.getUrl(), key == null ? FILE_KEY : key.toString(), String.valueOf(params.get("path")), null, listener);
    }

    public void uploadFile(UpLoadFile file, UpLoadPicListener listener) {
        upload(file, listener);
    }

    public void upload(UploadPicture picture, UpLoadPicListener listener) {
        // Picture uploads go to UPLOAD_URL with no extra parameters and no context.
        upload(picture.getPath(), null, listener, null);
    }

    /** 上传图片，成功时把服务器上的地址交给 consumer，失败时为 null */
    public void upload(UploadPicture picture, final Consumer<String> consumer) {
        upload(picture, new UpLoadPicListener() {
            @Override
            public void upLoaded(Object[] results) {
                // The consumer receives null whenever pathOf rejects the results.
                consumer.consume(pathOf(results));
            }

            @Override
            public void upLoading(long position, ApiRequest request) {
            }
        });
    }

    /** 上传图片，成功时回调 (文件名, 服务器上的路径)，失败时为 null */
    public static void uploadImage(String path, final SimpleServiceCallback<Pair<String, String>> callback) {
        INSTANCE.upload(path, null, new UpLoadPicListener() {
            @Override
            public void upLoaded(Object[] results) {
                String remote = pathOf(results);
                // name is read only after pathOf has succeeded, which already checked that
                // results[2] is a Map. For data {"name":"a.jpg","path":"p/a.jpg"} the callback
                // gets Pair("a.jpg", "p/a.jpg"), and a missing name becomes the text "null".
                Object name = remote == null ? null : ((Map<?, ?>) results[2]).get("name");
                callback.call(remote == null ? null : new Pair<String, String>(String.valueOf(name), remote));
            }

            @Override
            public void upLoading(long position, ApiRequest request) {
            }
        });
    }

    /**
     * Results are read as [code, message, data]. The path is null for a null array, fewer than
     * three entries, a code whose string form is not "200" (so 200 and "200" both pass), non-map
     * data, or a map with no "path".
     */
    static String pathOf(Object[] results) {
        if (results == null || results.length < 3 || !"200".equals(String.valueOf(results[0]))
                || !(results[2] instanceof Map)) {
            return null;
        }
        Object path = ((Map<?, ?>) results[2]).get("path");
        return path == null ? null : path.toString();
    }
}
