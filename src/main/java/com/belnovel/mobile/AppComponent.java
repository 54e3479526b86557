package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * Exposes the app-wide shared objects: context, storage, executors, HTTP client, API services,
 * session queue and user component builder. Workers such as MediaWorker reach them all through
 * this one object, and every accessor is declared non-null.
 */
interface AppComponent {
    @NonNull
    Context getAppContext();
    @NonNull
    SessionStorage getAppStorage();
    @NonNull
    ExecutorService getBackgroundExecutor();
    @NonNull
    OkHttpClient getHttpClient();
    @NonNull
    Executor getMainExecutor();
    @NonNull
    SessionQueue getSessionQueue();
    @NonNull
    UserComponent.Builder getUserComponentBuilder();
    @NonNull
    UserStorage getUserStorage();
    @NonNull
    V1ApiService getV1ApiService();
    @NonNull
    ValidateCredentialsService getValidationService();
}
