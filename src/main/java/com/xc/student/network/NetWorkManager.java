/*
 * Holds one lazily created Retrofit instance for the app and hands out service implementations
 * from it. getRestAPI runs init on first use if it has not run yet, giving a client with a
 * 15-second connect and 30-second read timeout, Gson conversion of bodies and RxJava 2 observables
 * for calls.
 */
package com.xc.student.network;

import com.xc.student.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on AppConfig.BASE_URL; the model interfaces name their own
 * absolute URLs where they reach another host.
 */
public class NetWorkManager {

    private static NetWorkManager instance;
    private Retrofit retrofit;

    /**
     * synchronized so that two threads calling at once cannot each create their own instance.
     */
    public static synchronized NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call returns a new service proxy from the current Retrofit; calling init again replaces
     * it only for later calls.
     */
    public <T> T getRestAPI(Class<T> service) {
        if (retrofit == null) {
            init();
        }
        return retrofit.create(service);
    }
}
