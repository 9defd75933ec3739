/*
 * Builds one Retrofit instance on first use and caches a proxy for each API interface. The OkHttp
 * client has fixed timeouts, an in-memory cookie jar that getCookies also reads, and the
 * interceptor from init if one was set. The base URL comes from the server.host system property.
 * RxJava2 calls subscribe on the io scheduler, and Observables deliver on the main thread.
 */
package com.raltevia.core.http.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端：OkHttp（应用的参数拦截器、cookie）、Gson、RxJava2（io线程请求，主线程回调）。
 * 服务端地址取系统属性 server.host，默认 https://api.learning.example。
 * 应用启动时调用 init(参数拦截器)。
 */
public class RetrofitClient {

    public static final String DEFAULT_HOST = "https://api.learning.example";

    private static Interceptor paramInterceptor;
    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> apis = new HashMap<>();
    private static final MemoryCookieJar cookieJar = new MemoryCookieJar();

    /**
     * 设置给每个请求加参数的拦截器（应用启动时调用）
     */
    public static synchronized void init(Interceptor interceptor) {
        paramInterceptor = interceptor;
        // Both caches are cleared because proxies made earlier hold the old client; keeping them
        // would bypass the new interceptor.
        retrofit = null;
        apis.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T createApi(Class<T> service) {
        // The class lock taken here also guards the lazy build in getRetrofit, which is not
        // synchronized itself and is called only from this method.
        Object api = apis.get(service);
        if (api == null) {
            api = getRetrofit().create(service);
            apis.put(service, api);
        }
        return (T) api;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(cookieJar);
            if (paramInterceptor != null) {
                builder.addInterceptor(paramInterceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build();
        }
        return retrofit;
    }

    /**
     * 服务端给本应用设下的cookie（H5页面同步用）
     */
    public static List<Cookie> getCookies() {
        // Returns the unexpired cookies stored for the base URL's host that also match its path
        // and scheme.
        return cookieJar.loadForRequest(HttpUrl.get(getBaseUrl()));
    }

    private static String getBaseUrl() {
        String host = System.getProperty("server.host", DEFAULT_HOST);
        // Retrofit rejects a base URL without a trailing "/", so one is added when it is missing.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * RxJava2的Observable在io线程订阅，结果回到主线程
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // The delegate returns null for return types it can't handle; passing null on lets
            // Retrofit try its other factories.
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Object adapted = adapter.adapt(call);
                    // Only Observable gets observeOn; other RxJava types, such as Single or
                    // Completable, are left as the delegate returns them.
                    if (adapted instanceof Observable) {
                        return ((Observable<?>) adapted).observeOn(AndroidSchedulers.mainThread());
                    }
                    return adapted;
                }
            };
        }
    }

    /**
     * 内存中的cookie，按host保存
     */
    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Cookies are stored under the exact host of the response, not under the cookie's
            // domain attribute.
            List<Cookie> saved = store.get(url.host());
            if (saved == null) {
                saved = new ArrayList<>();
                store.put(url.host(), saved);
            }
            for (Cookie cookie : cookies) {
                // Walking backwards keeps removal by index from skipping entries. Any stored
                // cookie with the same name is dropped before the new one is added, so the newest
                // wins even when the paths differ.
                for (int i = saved.size() - 1; i >= 0; i--) {
                    if (saved.get(i).name().equals(cookie.name())) {
                        saved.remove(i);
                    }
                }
                saved.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> saved = store.get(url.host());
            if (saved != null) {
                // Expired cookies are filtered out of the result but stay in the store.
                long now = System.currentTimeMillis();
                for (Cookie cookie : saved) {
                    if (cookie.expiresAt() > now && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
