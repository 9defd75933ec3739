/*
 * Groups RxJava disposables by tag in a static map. unsubscribe removes the tag's group and
 * disposes it, which cancels every request added under that tag.
 */
package com.raltevia.core.http.retrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按tag（一般是界面）记下请求，界面销毁时一起取消
 */
public class NetWorkManager {

    private static final Map<Object, CompositeDisposable> requests = new HashMap<>();

    public static synchronized void subscribe(Object tag, Disposable disposable) {
        CompositeDisposable composite = requests.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            requests.put(tag, composite);
        }
        // Because unsubscribe removes the group before disposing it, a later subscribe with the
        // same tag starts a fresh group instead of adding to a disposed one.
        composite.add(disposable);
    }

    public static synchronized void unsubscribe(Object tag) {
        CompositeDisposable composite = requests.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}
