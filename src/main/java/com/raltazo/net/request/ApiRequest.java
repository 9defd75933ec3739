/*
 * Carries everything RequestManager needs for one call and receives its outcome. Its identity is
 * fixed: interface key, result format, parameters and listener. The path, optional data reader,
 * sending screen, progress view and repeat interval can be changed. RequestManager reads these in
 * send() and parse(), stores the results array with setResults(), and consults the interval,
 * paused and destroyed flags to decide whether to send again. The same-purpose setters and getters
 * share one field each.
 */
package com.raltazo.net.request;

import android.app.Activity;
import android.content.Context;

import com.raltazo.annotation.util.ActivityUtil;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.http.params.RequestParams;

/**
 * 一次对服务端的请求：接口名、路径（相对服务器地址）、结果格式、参数与监听。由
 * RequestManager 发送，完成后 getResults() 为 [状态码字符串, 消息, 读出的数据]（T 为数据的类型）。
 * setTimeout 给出正间隔时，请求在每次结果回来后隔这段时间再发一次，暂停时不发，销毁后停止。
 */
public class ApiRequest<T> {
    private final String msiKey;
    private String url;
    private final ResultFormat format;
    private final RequestParams params;
    private final ResponseListener listener;
    private RequestData<?> requestData;
    private Context context;
    private ActivityUtil progress;
    private Object[] results;
    /**
     * Milliseconds between the end of one round and the next send, exposed as
     * getTimeout/setTimeout. Zero or less means a single send.
     */
    private long interval;
    /**
     * Volatile, so a flag set on any thread is seen by the main-thread repeat runnable without
     * locking.
     */
    private volatile boolean paused;
    private volatile boolean destroyed;

    public ApiRequest(String msiKey, String url, ResultFormat format, RequestParams params,
                      ResponseListener listener) {
        this.msiKey = msiKey;
        this.url = url;
        this.format = format;
        // A missing params object is replaced by an empty one, so addParam and getParam never meet
        // null.
        this.params = params != null ? params : new RequestParams();
        this.listener = listener;
    }

    /** 不带监听的请求（如分块上传自行处理结果） */
    public ApiRequest(String msiKey, String url, ResultFormat format, RequestParams params) {
        this(msiKey, url, format, params, null);
    }

    /** 路径未给出时以接口名为路径，可再用 setUrl 指定 */
    public ApiRequest(String msiKey, ResultFormat format, RequestParams params, ResponseListener listener) {
        this(msiKey, msiKey, format, params, listener);
    }

    public String getMsiKey() {
        return msiKey;
    }

    public String getUrl() {
        return url;
    }

    public ApiRequest<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public ResultFormat getFormat() {
        return format;
    }

    public RequestParams getParams() {
        return params;
    }

    public ApiRequest<T> addParam(String key, Object value) {
        // Goes through RequestParams.put(String, Object), so a File value here becomes an upload.
        params.put(key, value);
        return this;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public ApiRequest<T> putParam(String key, String value) {
        return addParam(key, value);
    }

    public long getTimeout() {
        return interval;
    }

    /** 重复发送的间隔（毫秒），0 为只发一次 */
    public ApiRequest<T> setTimeout(long interval) {
        this.interval = interval;
        return this;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    public ResponseListener getListener() {
        return listener;
    }

    public RequestData<?> getRequestData() {
        return requestData;
    }

    public ApiRequest<T> setRequestData(RequestData<?> requestData) {
        this.requestData = requestData;
        return this;
    }

    public ApiRequest<T> setData(RequestData<?> requestData) {
        return setRequestData(requestData);
    }

    public ApiRequest<T> setParser(RequestData<?> requestData) {
        return setRequestData(requestData);
    }

    public ApiRequest<T> setResultData(RequestData<?> requestData) {
        return setRequestData(requestData);
    }

    public Context getContext() {
        return context;
    }

    /** 发出请求的界面；RequestManager.cancelRequests 按它的类名取消 */
    public ApiRequest<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public ApiRequest<T> setActivity(Activity activity) {
        return setContext(activity);
    }

    public String getTag() {
        // The class name, not the instance, is the tag, so cancelling by tag cancels requests from
        // every open instance of that screen class.
        return context == null ? null : context.getClass().getName();
    }

    public ActivityUtil getProgress() {
        return progress;
    }

    public ApiRequest<T> setProgress(ActivityUtil progress) {
        this.progress = progress;
        return this;
    }

    public Object[] getResults() {
        return results;
    }

    public Object[] getResult() {
        return results;
    }

    public Object[] getValues() {
        return results;
    }

    /**
     * Set by RequestManager on the main thread before the listener is called; null until the first
     * round completes.
     */
    public void setResults(Object[] results) {
        this.results = results;
    }
}
