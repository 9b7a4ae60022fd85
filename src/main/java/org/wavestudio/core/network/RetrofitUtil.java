/*
 * Keeps one lazily built ApiService for the app; init must run before the first service() call,
 * because Retrofit.Builder.baseUrl throws on a null URL.
 */
package org.wavestudio.core.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one ApiService of the app, built on first use against the base URL given to init.
 */
public class RetrofitUtil {
    private static String baseUrl;
    private static ApiService service;

    public static void init(String url) {
        // A changed URL drops the built service so the next service() call builds against it; the
        // same URL keeps the old one.
        if (!url.equals(baseUrl)) service = null;
        baseUrl = url;
    }

    public static ApiService service() {
        if (service == null) {
            // A connect or read past ten seconds fails with SocketTimeoutException, which addTask
            // reports as onTimeout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
