/*
 * Builds the app-wide object graph from a Configuration. Each service, executor, serializer and
 * queue the Configuration leaves null is replaced by a default. The HTTP client follows redirects
 * through its own interceptor, Retrofit is built on that client, and session storage is backed by
 * a serializer. The session queue runs on WorkManager, and a user component builder is bound to
 * any stored user. The constructor's order matters: storage must exist before the queue and the
 * stored user are read, and `this` is handed to the user builder only after every other field is
 * set.
 */
package com.belnovel.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import com.belnovel.common.GsonUtil;
import com.belnovel.common.BelnovelLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class AppModule implements AppComponent {

    @NonNull
    private final Context appContext;
    @NonNull
    private final SessionStorageImpl appStorage;
    @NonNull
    private final ExecutorService backgroundExecutor;
    @NonNull
    private final Executor callbackExecutor;
    @NonNull
    private final OkHttpClient httpClient;
    /**
     * Static and shared by all instances. Each runnable is posted to a new Handler on the main
     * looper, so it runs on the UI thread.
     */
    @NonNull
    private final static Executor mainExecutor = (run) -> new Handler(Looper.getMainLooper()).post(run);
    @NonNull
    private final SessionQueue sessionQueue;
    @NonNull
    private final UserComponent.Builder userComponentBuilder;
    @NonNull
    private final V1ApiService v1ApiService;
    @NonNull
    private final ValidateCredentialsService validateCredentialService;


    public AppModule(Configuration config) {
        this.appContext = config.getAppContext();
        // Automatic redirects are switched off so that the first interceptor handles them. On a
        // redirect with a non-empty Location, it resolves the Location against the request URL and
        // proceeds once with the same request at the new URL. For example, "/a/b" with Location
        // "c" becomes "/a/c". Only one hop is followed, and a second redirect response is returned
        // as it is.
        this.httpClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor((Interceptor.Chain chain) -> {
                    Request request = chain.request();
                    Response response = chain.proceed(chain.request());
                    if(response.isRedirect()) {
                        // Closing releases the first response before the second call is made; the
                        // Location header is read from the response object, not from its body.
                        response.close();
                        String location = response.header("Location");
                        if (location != null && !location.isEmpty()) {
                            HttpUrl redirectUrl = request.url().resolve(location);
                            // resolve gives null when Location cannot form a valid URL, and then
                            // the redirect response is returned as is.
                            if (redirectUrl != null) {
                                Request redirectedRequest = request.newBuilder().url(redirectUrl).build();
                                return chain.proceed(redirectedRequest);
                            }
                        }
                    }
                    return response;
                })
                .addInterceptor(new BelnovelApiLogger())
                .build();
        // Retrofit converts JSON with the shared Gson instance. It is always built, but a service
        // comes from it only when the Configuration supplies none.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.belnovel_api_url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getInstance()))
                .client(httpClient)
                .build();
        this.v1ApiService = config.getV1ApiService() != null ? config.getV1ApiService() : retrofit.create(V1ApiService.class);
        this.validateCredentialService = config.getCredentialsService() != null ? config.getCredentialsService() : retrofit.create(ValidateCredentialsService.class);
        this.backgroundExecutor = config.getBackgroundExecutor() != null ? config.getBackgroundExecutor() : Executors.newCachedThreadPool();
        this.callbackExecutor = config.getCallbackExecutor() != null ? config.getCallbackExecutor() : mainExecutor;
        // When no serializer is configured, session data is written to files under the app
        // context.
        SessionDataSerializer dataSerializer = config.getDataSerializer() != null ? config.getDataSerializer() : new SessionDataFileSerializer(appContext);
        this.appStorage = new SessionStorageImpl(config.getAppContext(), dataSerializer);
        // The queue receives the chosen background executor and the static main-thread executor,
        // not callbackExecutor. A configured queue skips WorkManager setup entirely.
        this.sessionQueue = config.getSessionQueue() != null ? config.getSessionQueue() : createSessionQueue(appContext, appStorage, getBackgroundExecutor(), getMainExecutor());
        // When storage already holds a user, the builder is returned pre-bound to that user;
        // otherwise it is unbound.
        User storedUser = appStorage.getStoredUser();
        this.userComponentBuilder = storedUser != null
                ? UserModule.builder().appComponent(this).bindUser(storedUser)
                : UserModule.builder().appComponent(this);
    }

    private static SessionQueue createSessionQueue(@NonNull Context appContext,
                                                   @NonNull SessionStorage storage,
                                                   @NonNull Executor backgroundExecutor,
                                                   @NonNull Executor mainExecutor) {
        try {
            // WorkManager is initialised by hand unless the Application is a
            // Configuration.Provider. If WorkManager was already initialised, the
            // IllegalStateException is logged and ignored, so building AppModule twice does not
            // fail.
            if (!(appContext.getApplicationContext() instanceof androidx.work.Configuration.Provider)) {
                    WorkManager.initialize(
                            appContext.getApplicationContext(),
                            new androidx.work.Configuration.Builder().build());
            }
        } catch (IllegalStateException e) {
            BelnovelLog.i("WorkManager already initialized");
        }
        return new WorkManagerQueue(storage, WorkManager.getInstance(appContext), backgroundExecutor, mainExecutor);
    }

    @NotNull
    @Override
    public Context getAppContext() {
        return appContext;
    }

    @NotNull
    @Override
    public SessionStorage getAppStorage() {
        return appStorage;
    }

    @NotNull
    @Override
    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    @NonNull
    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    @NonNull
    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @NonNull
    @Override
    public SessionQueue getSessionQueue() {
        return sessionQueue;
    }

    @NotNull
    @Override
    public UserComponent.Builder getUserComponentBuilder() {
        return userComponentBuilder;
    }

    @NonNull
    @Override
    public UserStorage getUserStorage() {
        // Returns the same SessionStorageImpl as getAppStorage, so user data and session data
        // share one store.
        return appStorage;
    }

    @NonNull
    @Override
    public V1ApiService getV1ApiService() {
        return v1ApiService;
    }

    @NonNull
    @Override
    public ValidateCredentialsService getValidationService() {
        return validateCredentialService;
    }
}
