/*
 * An RxJava Observer for requests. onNext treats a BaseEntity whose code isn't "200" as a failure
 * and passes its Gson JSON to onFailure; otherwise it runs onSuccessBefore, onSuccess and
 * onSuccessAfter in that order. onError passes only an HttpException with a non-empty error body
 * to onFailure; other errors are printed and trigger no callback.
 */
package com.raltevia.core.http.retrofit;

import com.google.gson.Gson;
import com.raltevia.core.common.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 请求的观察者：code为"200"的回复走onSuccessBefore/onSuccess/onSuccessAfter，
 * 其它code和带回复体的HTTP错误把回复的json交给onFailure
 */
public abstract class NetWorkObserver<T> implements Observer<T> {

    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        // Replies that aren't a BaseEntity skip this check and go straight to the success hooks.
        if (t instanceof BaseEntity && !((BaseEntity) t).isSuccess()) {
            onFailure(new Gson().toJson(t));
            return;
        }
        onSuccessBefore(t);
        onSuccess(t);
        onSuccessAfter(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            retrofit2.Response<?> response = ((HttpException) e).response();
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    // string() reads the whole body once and closes it.
                    String json = body.string();
                    if (json != null && !json.isEmpty()) {
                        onFailure(json);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }

    protected void onSuccessBefore(T t) {
    }

    public abstract void onSuccess(T t);

    protected void onSuccessAfter(T t) {
    }

    /**
     * @param json 服务端回复（外层为BaseEntity）
     */
    public void onFailure(String json) {
    }
}
