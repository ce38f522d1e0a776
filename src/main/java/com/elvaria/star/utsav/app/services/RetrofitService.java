package com.elvaria.star.utsav.app.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Builds the APIInterface for the settings server. The base URL is read from the system property
 * "server.url" on each call, so a run or a test can point the app at another server.
 */
public class RetrofitService {

    public static final String SERVER_URL = "server.url";
    private static final String DEFAULT_URL = "http://localhost:8080/";

    /**
     * A new Retrofit is built per call, so a property set before the call takes effect. Retrofit
     * rejects a base URL with a path that lacks a trailing "/".
     */
    public static APIInterface createInterface() {
        // Callbacks are handed to the main thread, where the callers touch their views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL, DEFAULT_URL))
                .callbackExecutor(mainHandler::post)
                .build()
                .create(APIInterface.class);
    }
}
