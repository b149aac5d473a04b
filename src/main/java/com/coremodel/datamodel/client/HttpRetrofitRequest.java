package com.coremodel.datamodel.client;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofitRequest {
    /**
     * The app server's address: the stand-in in stubs/ on this machine.
     */
    public static String BASE_URL = "http://localhost:8765/";
    /**
     * One client for every request, so they share its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A service whose calls give RxJava Observables or LiveData.
     */
    public static <T> T retrofit(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(service);
    }
}
