/*
 * Public entry point of an Android SDK. It configures static state in ApiInstance and SdkSettings:
 * API client, current user, colours, fonts and listeners. It logs members in with an SSO token and
 * opens screens the server describes. Most screen methods follow one pattern: build a map with the
 * member id, POST it to a route path on a new thread, store the reply as
 * ApiInstance.lastUrlResponse and, if it holds screens, start MainActivity, reporting through an
 * OnCompleteListener posted to the caller's thread. Call order matters: getInstance runs
 * initialize, then setApiKey or setTestApiKey creates ApiInstance.gardafenAPI, then loginWithToken
 * saves credentials, builds currentUser and schedules JWT refresh. Data calls such as getConsults
 * hand JSON to a listener without opening any UI.
 */
package com.gardafen.members.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.api.JWT;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.data.DataManager;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.utils.BackgroundDownloader;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.JWTRefreshWorker;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-instance state is only the context, registration status and SSO token. Configuration lives
 * in static fields of ApiInstance and SdkSettings, so two Gardafen objects share the API client,
 * current user and listeners but not status or token.
 */
public final class Gardafen {

    public static final String GARDAFEN_INTENT_GEOFENCE_PAYLOAD = "gardafen_intent_geofence_payload";

    /**
     * Sent with code 500 whenever a task's cancellation is noticed after its request returns;
     * notifyCancelled sends the same pair.
     */
    public static final String taskCancelledMessage = "task cancelled";

    /**
     * Set once by getInstance; the public constructor does not assign it, so an object built
     * directly is separate from this one.
     */
    public static Gardafen instance;
    /**
     * Id of the most recent periodic refresh request enqueued by scheduleJwtRefresh. Each call
     * overwrites it and logout cancels the work with this id; it is null until the first
     * successful token login.
     */
    public static UUID refreshWorkId;
    /**
     * Application context when created through getInstance. Used to start MainActivity, for
     * WorkManager, for location permission checks and for resources; the overridePendingTransition
     * branches run only when it is an Activity.
     */
    public Context context;

    /**
     * Starts as Unknown. updateRegistrationStatus turns server flags into NotValid, NotRegistered
     * or Unknown, and a successful loginWithToken sets Registered. Logout or a failed token login
     * resets it to Unknown.
     */
    public TDRegistrationStatus registrationStatus = TDRegistrationStatus.TDRegistrationStatusUnknown;
    /**
     * Token held between calls: callRoute and loginWithToken set it, dashboard sends it and uses
     * it for automatic registration, and a successful login or logout clears it.
     */
    public String ssoToken;

    /**
     * Get the SDK instance.
     *
     * @param context - The application or service context
     * @return Gardafen instance
     */
    public synchronized static Gardafen getInstance(Context context) {
        // synchronized makes the null check and creation atomic, so concurrent first calls build
        // one instance. Only that first call runs initialize; later calls return the same object
        // even when given a different context.
        if (instance == null) {
            instance = new Gardafen(context.getApplicationContext());
            Gardafen.initialize(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Initialize the SDK.
     *
     * @param context Application Context
     */
    public static void initialize(Context context) {
        // Everything is stored against the application context, never the passed-in one, so an
        // Activity passed here is not retained. A null application context leaves the SDK
        // uninitialized.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        // Data is created only once, so a second initialize keeps the screens gathered before it.
        if (ApiInstance.data == null) {
            ApiInstance.data = new Data();
        }

        ApiInstance.appContext = appContext;
        ApiInstance.populateTypefaces();
        // isProduction comes from a resource flag. It is independent of
        // GardafenAPI.useProductionEndpoint, which setApiKey sets.
        ApiInstance.isProduction = appContext.getResources().getBoolean(R.bool.isProduction);
        ApiInstance.dataManager = DataManager.getInstance();
    }

    public Gardafen(Context context) {
        this.context = context;
    }

    /**
     * Stores the token first so dashboard and registration can use it. An unregistered member with
     * a token is sent through registrationWithToken, which carries this route's path as
     * post_registration_path; every other case ends in callRoute(route, listener).
     */
    public TDTask callRoute(@NonNull TDRoute route, String ssoString, final OnCompleteListener listener) {
        this.ssoToken = ssoString;

        if (!isLoggedIn()) {
            if (isNotRegistered() && this.ssoToken != null) {
                return registrationWithToken(this.ssoToken, route, listener);
            } else {
                if (listener != null) {
                    listener.onFailure(401, "User not logged in.");
                }
            }
        }
        return callRoute(route, listener);
    }

    /**
     * Maps each TDRoute to the method that opens it and returns that method's task. Example:
     * TDRouteConsultList goes to consultList, which posts to /screens/sdk/appointment_list through
     * startRouteForMember. A null route makes the switch throw NullPointerException.
     */
    public TDTask callRoute(@NonNull TDRoute route, final OnCompleteListener listener) {
        switch (route) {
            case TDRouteDashboard:
                return dashboard(listener);
            case TDRouteRequestConsult:
                return requestConsult(listener);
            case TDRouteMessageCenter:
                return messageCenter(listener);
            case TDRouteMedicalInfo:
                return medicalInfo(listener);
            case TDRouteConsultList:
                return consultList(listener);
            case TDRouteAccountSettings:
                return accountSettings(listener);
            case TDRouteBackCare:
                return backCare(listener);
            case TDRouteExpertMedicalOpinion:
                return expertMedicalOpinion(listener);
            case TDRouteSymptomChecker:
                return symptomChecker(listener);
            case TDRouteFindBestDoctor:
                return findBestDoctor(listener);
            default:
                return null;
        }
    }

    public TDTask dashboard(final OnCompleteListener listener) {
        return dashboard(null, listener);
    }

    /**
     * Besides the member id, dashboard also sends needs_registration and the stored sso_token, and
     * can divert to registrationWithToken before any thread starts. Cancelling the returned task
     * only suppresses callbacks and the launch, because cancellation is checked after makeApiCall
     * returns.
     */
    public TDTask dashboard(final HashMap<String, java.lang.Object> parameters, final OnCompleteListener listener) {
        final TDTask task = new TDTask("dashboard");
        final TDRoute route = TDRoute.TDRouteDashboard;

        // Without setApiKey or setTestApiKey there is no API client. The task is marked failed and
        // returned at once, and the listener is not called.
        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        // When not logged in, with the status NotRegistered and a token held, registration
        // replaces the dashboard call. registrationWithToken is given TDRouteDashboard, so
        // /screens/dashboard goes along as post_registration_path.
        if (!isLoggedIn() && isNotRegistered() && this.ssoToken != null) {
            return registrationWithToken(this.ssoToken, route, listener);
        }

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, usually the main thread. Every listener callback below is posted back to
        // that thread.
        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the screens kept from the previous flow before the new reply is fetched;
                // this runs on the worker thread.
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                // Caller parameters go in first, so the SDK keys put afterwards win on a name
                // clash: needs_registration, sso_token and logged_in_member_id.
                if (parameters != null) {
                    dict.putAll(parameters);
                }

                dict.put("needs_registration", needsRegistration(Gardafen.this));
                if (ssoToken != null) {
                    dict.put("sso_token", ssoToken);
                }

                // Without a current user whose member id is set, the request still goes out, only
                // without logged_in_member_id; an error is logged and nothing else changes.
                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                String routePath = getRoutePath(route);
                // makeApiCall blocks this worker thread. The Pair holds a success flag in first;
                // second is the JSON body on success or an api.Error on failure, which is why each
                // branch casts it differently.
                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                // Checked only after the request has finished, so a cancelled task still makes the
                // round trip. The server's result is dropped and the listener gets 500 with
                // taskCancelledMessage.
                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    // The parsed reply goes into the shared ApiInstance.lastUrlResponse before
                    // MainActivity is started. The next call from any screen method overwrites it.
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    // A successful HTTP result without screens is still a failure. Both the task
                    // and the listener get code 0 with an empty message, and no activity starts.
                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    // onSuccess is posted before task.complete() and before MainActivity starts,
                    // so the listener may run while the launch is still pending.
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    // FLAG_ACTIVITY_NEW_TASK is needed because the context is normally the
                    // application context. Starting an activity from a non-Activity context
                    // without this flag throws.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    // On failure response.second is an api.Error; its code and text go unchanged
                    // to both the task and the listener.
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    public TDTask requestConsult(final OnCompleteListener listener) {
        return requestConsult(null, listener);
    }

    /**
     * Same flow as dashboard, but with no registration diversion and no needs_registration or
     * sso_token. The caller's map plus logged_in_member_id is posted to
     * /screens/request_consult/start; the path is resolved on the calling thread.
     */
    public TDTask requestConsult(final Map<String, java.lang.Object> parameters, final OnCompleteListener listener) {
        final TDTask task = new TDTask("requestConsult");
        final TDRoute route = TDRoute.TDRouteRequestConsult;
        final String routePath = getRoutePath(route);

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                if (parameters != null) {
                    dict.putAll(parameters);
                }

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    // getContextOf returns this.context, so the Intent is built from the same
                    // context that starts it below.
                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * No parameter overload: only logged_in_member_id is posted to /screens/message_center.
     * Otherwise the flow matches requestConsult.
     */
    public TDTask messageCenter(final OnCompleteListener listener) {
        final TDTask task = new TDTask("messageCenter");
        final TDRoute route = TDRoute.TDRouteMessageCenter;
        final String routePath = getRoutePath(route);

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Builds a modal request for one message room and hands it to startApiTask. message_room_id
     * and is_modal are added only when a member id is known; with no current user the map is empty
     * and the request is still sent.
     */
    public TDTask messageRoomDetails(@NonNull String messageRoomId, final OnCompleteListener listener) {
        String routePath = "/screens/sdk/message_center/message_room";
        HashMap<String, java.lang.Object> dict = new HashMap<>();
        User currentUser = ApiInstance.currentUser;
        if (currentUser != null && currentUser.getMemberID() != null) {
            dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
            dict.put("message_room_id", messageRoomId);
            dict.put("is_modal", true);
        } else {
            Logger.TDLogE(this, "error setting 'logged_in_member_id'");
        }

        return startApiTask(routePath, "messageRoomDetails", dict, listener);
    }

    /**
     * Opens the message thread for a consult. The keys of authDetails are flattened into the
     * request by JSON.toMap rather than nested, and is_modal is set only when a member id is
     * known.
     */
    public TDTask message(@NonNull JSONObject authDetails, final OnCompleteListener listener) {

        final TDTask task = new TDTask("message");

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                    dict.put("is_modal", true);
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                // Auth keys are merged after logged_in_member_id, so an auth key with that name
                // replaces it. A JSONException is swallowed and the request goes out with none of
                // the auth keys.
                try {
                    Map<String, Object> convertedAuthDetails = JSON.toMap(authDetails);
                    dict.putAll(convertedAuthDetails);
                } catch (JSONException e) {
                }

                String routePath = "/screens/sdk/message_center/thread_details_for_consult";

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Same flow as messageCenter, posting only the member id to /screens/medical_info.
     */
    public TDTask medicalInfo(final OnCompleteListener listener) {
        final TDTask task = new TDTask("medicalInfo");
        final TDRoute route = TDRoute.TDRouteMedicalInfo;
        final String routePath = getRoutePath(route);

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Same request flow as messageCenter, posting only the member id to /screens/account_settings.
     */
    public TDTask accountSettings(final OnCompleteListener listener) {
        final TDTask task = new TDTask("accountSettings");
        final TDRoute route = TDRoute.TDRouteAccountSettings;
        final String routePath = getRoutePath(route);

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(0, "");
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * The five one-click routes below differ only in task name and TDRoute. Each posts just the
     * member id through startRouteForMember.
     */
    public TDTask backCare(OnCompleteListener completeListener) {
        return startRouteForMember(completeListener, "backCare", TDRoute.TDRouteBackCare);
    }

    public TDTask expertMedicalOpinion(OnCompleteListener completeListener) {
        return startRouteForMember(completeListener, "expertMedical", TDRoute.TDRouteExpertMedicalOpinion);
    }

    public TDTask findBestDoctor(OnCompleteListener completeListener) {
        return startRouteForMember(completeListener, "findDoctor", TDRoute.TDRouteFindBestDoctor);
    }

    public TDTask symptomChecker(OnCompleteListener completeListener) {
        return startRouteForMember(completeListener, "symptomChecker", TDRoute.TDRouteSymptomChecker);
    }

    public TDTask consultList(OnCompleteListener completeListener) {
        return startRouteForMember(completeListener, "consultList", TDRoute.TDRouteConsultList);
    }

    /**
     * Resolves the route to its path on the calling thread and builds a map holding only
     * logged_in_member_id, or an empty map when no member id is known. It then defers to
     * startApiTask. Example: TDRouteBackCare gives /screens/sdk/back_care with task name backCare.
     */
    public final TDTask startRouteForMember(OnCompleteListener completeListener, final @NonNull String taskString, @NonNull TDRoute oneClickRouteValue) {
        String routePath = getRoutePath(oneClickRouteValue);
        HashMap<String, java.lang.Object> dict = new HashMap<>();
        User currentUser = ApiInstance.currentUser;
        if (currentUser != null && currentUser.getMemberID() != null) {
            dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
        } else {
            Logger.TDLogE(this, "error setting 'logged_in_member_id'");
        }
        return startApiTask(routePath, taskString, dict, completeListener);
    }

    /**
     * Shared launcher for map-based screen calls. It checks the API client, captures a Handler on
     * the calling thread and runs performRouteCall on a new thread. The task returned at once is
     * the same object performRouteCall completes, fails or checks for cancellation.
     */
    public final TDTask startApiTask(@NonNull final String routePath, final @NonNull String taskString, @NonNull final HashMap<String, java.lang.Object> dict, final OnCompleteListener completeListener) {
        final TDTask task = new TDTask(taskString);

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler requestHandler = new Handler();

        new Thread(() -> performRouteCall(taskString, routePath, dict, task, completeListener, requestHandler)).start();
        return task;
    }

    /**
     * Worker-thread body for startApiTask callers, in the same order as dashboard's inline flow.
     * It clears screens, posts, checks cancellation, stores lastUrlResponse, rejects replies
     * without screens, notifies, completes the task and opens MainActivity. Outcomes reach the
     * listener through notifyCancelled, notifyEmptyFailure and notifyError, posted on
     * requestHandler.
     */
    private void performRouteCall(final String taskString, String routePath, @NonNull HashMap<String, java.lang.Object> dict, TDTask task, OnCompleteListener completeListener, Handler requestHandler) {
        ApiInstance.data.screens.clear();
        // The thread name carries the task string, e.g. sdk_route_call_consultDetails, so each
        // worker shows which screen call it serves.
        UtilsKt.setThreadName("sdk_route_call_" + taskString);

        Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

        if (task.isCancelled()) {
            if (completeListener != null) {
                requestHandler.post(() -> notifyCancelled(completeListener));
            }
            return;
        }

        if ((boolean) response.first) {
            ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

            if (!ApiInstance.lastUrlResponse.hasScreens()) {
                task.setError(0, "");
                if (completeListener != null) {
                    requestHandler.post(() -> notifyEmptyFailure(completeListener));
                }
                return;
            }

            if (completeListener != null) {
                requestHandler.post(() -> completeListener.onSuccess());
            }

            task.complete();

            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
            }
        } else {
            com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
            task.setError(error.code, error.errorString);
            if (completeListener != null) {
                requestHandler.post(() -> notifyError(completeListener, error));
            }
        }
    }

    /**
     * Closes the SDK UI through the static MainActivity.mainActivity reference. Nothing happens
     * when no activity is recorded or it is already finishing, so a second call does nothing.
     */
    public void exit() {
        if (MainActivity.mainActivity != null && !MainActivity.mainActivity.isFinishing()) {
            MainActivity.mainActivity.finish();
            // The transition is applied right after finish() so the closing activity uses the
            // SDK's fade animations.
            MainActivity.mainActivity.overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
        }
    }

    /**
     * Forwards a back press to the recorded MainActivity, if any; unlike exit it does not check
     * isFinishing.
     */
    public void onBackPressed() {
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.onBackPressed();
        }
    }

    /**
     * True only for NotRegistered; Unknown, NotValid and Registered all give false. So dashboard
     * and callRoute register automatically only after updateRegistrationStatus has seen valid=true
     * and registered=false.
     */
    public final boolean isNotRegistered() {
        return registrationStatus == TDRegistrationStatus.TDRegistrationStatusNotRegistered;
    }

    /**
     * Selects the production endpoint and builds the API client. A null key changes nothing;
     * without a context the key and endpoint flag are stored but gardafenAPI stays as it was.
     */
    public void setApiKey(final String apiKey) {
        if (apiKey == null) {
            return;
        }

        ApiInstance.apiKey = apiKey;
        // This static flag is not reset by setTestApiKey. A later switch to a test key still
        // leaves useProductionEndpoint true and isVideoDemoModeActive false.
        GardafenAPI.useProductionEndpoint = true;

        if (context != null) {
            ApiInstance.gardafenAPI = GardafenAPI.getInstance(context, ApiInstance.apiKey);
        }
    }

    /**
     * The base URL is lowercased and stripped of every character except a-z, 0-9, '-', '_' and
     * '.'; e.g. "Api.Host.Test/" becomes "api.host.test". Input that strips to nothing leaves
     * tasBaseUrl alone. The URL is stored before the key is checked, so a null key still changes
     * it.
     */
    public void setApiKey(final String apiKey, final String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            String sanitizedInput = baseUrl.toLowerCase().replaceAll("[^a-z0-9\\-\\_.]", "");
            if (!sanitizedInput.isEmpty()) {
                GardafenAPI.tasBaseUrl = sanitizedInput;
            }
        }

        setApiKey(apiKey);
    }

    /**
     * Test variant of setApiKey: stores the key and rebuilds the client but leaves
     * GardafenAPI.useProductionEndpoint untouched.
     */
    public void setTestApiKey(final String apiKey) {
        if (apiKey == null) {
            return;
        }

        ApiInstance.apiKey = apiKey;

        if (context != null) {
            ApiInstance.gardafenAPI = GardafenAPI.getInstance(context, ApiInstance.apiKey);
        }
    }

    public void setTestApiKey(final String apiKey, final String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            String sanitizedInput = baseUrl.toLowerCase().replaceAll("[^a-z0-9\\-\\_.]", "");
            if (!sanitizedInput.isEmpty()) {
                if (sanitizedInput.startsWith("http")) {
                    GardafenAPI.tasBaseUrl = baseUrl;
                } else if (sanitizedInput.equals("sales")) {
                    GardafenAPI.tasBaseUrl = "https://mobile-sales.provider.example";
                } else if (sanitizedInput.contains(".")) {
                    GardafenAPI.tasBaseUrl = "https://mobile-api." + sanitizedInput + ".provider-test.example";
                } else {
                    GardafenAPI.tasBaseUrl = "https://mobile-api-" + sanitizedInput + ".provider.example";
                }
            }
        }

        setTestApiKey(apiKey);
    }

    /**
     * Exchanges an SSO token for credentials on a worker thread. Without a context or API client
     * it returns without calling the listener. On success it applies registration flags, branding,
     * credentials and member ids, schedules JWT refresh, marks the member Registered and may start
     * geofence downloads.
     */
    public void loginWithToken(String ssoToken_, OnCompleteListener listener) {
        this.ssoToken = ssoToken_;

        if (context == null || ApiInstance.gardafenAPI == null) {
            return;
        }
        final Handler handler = new Handler();

        // Built on the calling thread and only read by the worker; the JSONObject named dict
        // inside run() shadows it.
        HashMap<String, java.lang.Object> dict = new HashMap<>();
        dict.put("sso_token", ssoToken);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "authentication/token_login", dict, false);
                if ((boolean) response.first) {
                    try {
                        JSONObject dict = (JSONObject) response.second;

                        // Registration flags are applied before the error check, so even a login
                        // the server rejects updates registrationStatus.
                        applyRegistrationJson(Gardafen.this, dict);

                        // The code treats -1 in first as no error. Any other value is an error
                        // code, passed with its message to onFailure, and login stops with no
                        // credentials saved.
                        Pair errors = GardafenAPI.handleResponse(dict);
                        if ((int) errors.first != -1) {
                            if (listener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure((int) errors.first, (String) errors.second);
                                    }
                                });
                            }
                            return;
                        }

                        // optString gives an empty string for a missing key, so an absent branding
                        // field keeps its earlier value.
                        String newBrandValue = dict.optString("display_brand");
                        if (!newBrandValue.isEmpty()) {
                            //  Don't allow override if it is empty
                            SdkSettings.setDisplayBrand(newBrandValue);
                        }

                        String newPhoneValue = dict.optString("display_contact_phone");
                        if (!newPhoneValue.isEmpty()) {
                            //  Don't allow override if it is empty
                            SdkSettings.setDisplayPhone(newPhoneValue);
                        }

                        String newEmailValue = dict.optString("display_email");
                        if (!newEmailValue.isEmpty()) {
                            //  Don't allow override if it is empty
                            SdkSettings.setDisplayEmail(newEmailValue);
                        }

                        // getJSONObject throws when authentication is missing. That lands in the
                        // catch below, which clears the JWT and reports the failure.
                        JSONObject authDict = dict.getJSONObject("authentication");
                        ApiInstance.gardafenAPI.saveCredential(authDict);

                        JSONObject userDict = new JSONObject();
                        // optInt returns 0 for a missing or non-numeric value, so 0 is treated as
                        // absent. Example: authentication {person_id: 12} gives userDict
                        // {person_id: 12} with no member_id; domain_id is stored under member_id.
                        int personId = authDict.optInt("person_id");
                        if (personId != 0) {
                            userDict.put("person_id", personId);
                        }
                        int memberId = authDict.optInt("domain_id");
                        if (memberId != 0) {
                            userDict.put("member_id", memberId);
                        }

                        // When the reply has a member object, it and userDict are passed to
                        // JSON.addAll before the User is built from userDict.
                        if (dict.has("member")) {
                            JSONObject memberDict = dict.getJSONObject("member");
                            JSON.addAll(memberDict, userDict);
                        }
                        // lastRequestTime is set in milliseconds just before currentUser is
                        // replaced, and refresh is scheduled after both.
                        ApiInstance.lastRequestTime = System.currentTimeMillis();
                        ApiInstance.currentUser = User.createUserWithData(userDict);
                        scheduleJwtRefreshFor(Gardafen.this);
                    } catch (Exception e) {
                        ApiInstance.gardafenAPI.jwt = null;
                        applyRegistrationJson(Gardafen.this, (JSONObject) response.second);
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyLoginFailure(listener);
                                }
                            });
                        }
                        Logger.TDLogE(this, "loginWithToken: Error: " + e.getMessage());
                        return;
                    }

                    // Reached only when no exception occurred: the member is now Registered and
                    // the token is cleared, so later dashboard calls no longer send sso_token.
                    registrationStatus = TDRegistrationStatus.TDRegistrationStatusRegistered;
                    ssoToken = null;

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    // A new BackgroundDownloader replaces the earlier one on each successful
                    // login and fetches the geofence campaigns, only when location permission is
                    // granted. activityHelper is created once and then kept.
                    if (LocationHandler.locationPermissionGranted(context)) {
                        if (ApiInstance.activityHelper == null) {
                            ApiInstance.activityHelper = new ActivityHelper();
                        }
                        ApiInstance.backgroundDownloader = new BackgroundDownloader(context);
                        ApiInstance.backgroundDownloader.retrieveGeoCampaigns();
                    } else {
                        Logger.TDLogE(this, "Cannot retrieve geoCampaigns - app does not have location permission");
                    }

                    Logger.TDLogI(this, "loginWithToken: Jdt token received");

                } else {
                    // An HTTP failure clears the JWT and resets the status to Unknown.
                    // response.second is an api.Error here; it is logged and then passed to
                    // onFailure.
                    ApiInstance.gardafenAPI.jwt = null;
                    setRegistrationStatus(Gardafen.this, TDRegistrationStatus.TDRegistrationStatusUnknown);

                    Logger.TDLogE(this, "loginWithToken Error, response: " + response.second);
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Each colour is stored as given, so null clears an earlier value. This overload leaves
     * errorTextColor untouched.
     */
    public void setColors(@ColorInt @Nullable Integer primaryColor, @ColorInt @Nullable Integer secondaryColor, @ColorInt @Nullable Integer tertiaryColor, @ColorInt @Nullable Integer errorColor) {
        ApiInstance.primaryColor = primaryColor;
        ApiInstance.secondaryColor = secondaryColor;
        ApiInstance.tertiaryColor = tertiaryColor;
        ApiInstance.errorColor = errorColor;
    }

    /**
     * Same as the four-colour form, and also stores errorTextColor, again accepting null.
     */
    public void setColors(@ColorInt @Nullable Integer primaryColor, @ColorInt @Nullable Integer secondaryColor, @ColorInt @Nullable Integer tertiaryColor, @ColorInt @Nullable Integer errorColor, @ColorInt @Nullable Integer errorTextColor) {
        ApiInstance.primaryColor = primaryColor;
        ApiInstance.secondaryColor = secondaryColor;
        ApiInstance.tertiaryColor = tertiaryColor;
        ApiInstance.errorColor = errorColor;
        ApiInstance.errorTextColor = errorTextColor;
    }

    /**
     * Null or empty names are ignored and the previous theme stays.
     */
    public void setTheme(String theme) {
        if (theme != null && !theme.isEmpty()) {
            ApiInstance.theme = theme;
        }
    }

    /**
     * Stored statically in SdkSettings, so it is shared by every Gardafen instance and replaces
     * any earlier listener; the same holds for the other listener setters.
     */
    public void setProgressStatusListener(ProgressStatusListener listener) {
        SdkSettings.setProgressListener(listener);
    }

    public void setOnGeofenceEventListener(OnGeofenceEventListener eventListener) {
        SdkSettings.setGeofenceListener(eventListener);
    }

    public interface ProgressStatusListener {
        void onChange(View widget, float[] xy);
    }

    public void setVideoDemoMode(boolean mode) {
        ApiInstance.sdkDemoModeEnabled = mode;
    }

    /**
     * True only with a non-production endpoint and demo mode on. startVideoConsult then sends
     * consult id "-2" and the username instead of the real consult id.
     */
    public boolean isVideoDemoModeActive() {
        return (!GardafenAPI.useProductionEndpoint && ApiInstance.sdkDemoModeEnabled);
    }

    /**
     * This two-argument form always sets headerHidden to true; the three-argument form takes the
     * flag explicitly.
     */
    public void setCustomHeader(int headerHeight, @LayoutRes int layoutId) {
        ApiInstance.headerViewHeight = headerHeight;
        ApiInstance.headerViewLayoutId = layoutId;
        SdkSettings.setHeaderHidden(true);
    }

    public void setCustomHeader(int headerHeight, @LayoutRes int layoutId, boolean hidden) {
        ApiInstance.headerViewHeight = headerHeight;
        ApiInstance.headerViewLayoutId = layoutId;
        SdkSettings.setHeaderHidden(hidden);
    }

    public void setOnErrorEventListener(ErrorEventListener listener) {
        SdkSettings.setErrorListener(listener);
    }

    public void setOnTrackingEventListener(TrackingEventListener listener) {
        SdkSettings.setTrackingListener(listener);
    }

    /**
     * Needs at least 8 entries in the order listed below. A shorter or null array changes nothing
     * and entries past index 7 are ignored. A null slot keeps that style's current typeface; e.g.
     * {a, null, b, ...} replaces light and regular but keeps light italic.
     */
    public void setTypefaces(Typeface[] fonts) {

        if (fonts == null) {
            return;
        }

        if (fonts.length < 8) {
            return;
        }

        //Light, Light Italic, Regular, Regular Italic, Medium, Medium Italic, Bold, Bold Italic
        if (fonts[0] != null) {
            ApiInstance.EFFRA_LIGHT = fonts[0];
        }
        if (fonts[1] != null) {
            ApiInstance.EFFRA_LIGHT_ITALIC = fonts[1];
        }
        if (fonts[2] != null) {
            ApiInstance.EFFRA_REGULAR = fonts[2];
        }
        if (fonts[3] != null) {
            ApiInstance.EFFRA_REGULAR_ITALIC = fonts[3];
        }
        if (fonts[4] != null) {
            ApiInstance.EFFRA_MEDIUM = fonts[4];
        }
        if (fonts[5] != null) {
            ApiInstance.EFFRA_MEDIUM_ITALIC = fonts[5];
        }
        if (fonts[6] != null) {
            ApiInstance.EFFRA_BOLD = fonts[6];
        }
        if (fonts[7] != null) {
            ApiInstance.EFFRA_BOLD_ITALIC = fonts[7];
        }
    }

    public TDRegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * Empty when there is no context; otherwise read from the SDK_VERSION string resource.
     */
    public String getVersion() {
        return context == null ? "" : context.getString(R.string.SDK_VERSION);
    }

    /**
     * Passes a null route; getRoutePath(null) returns "", so no post_registration_path is sent.
     */
    public TDTask registrationWithToken(String ssoToken, OnCompleteListener listener) {
        return registrationWithToken(ssoToken, null, listener);
    }

    /**
     * Posts the token to /screens/sdk/registration and treats the reply as a screen response,
     * opening MainActivity on success. The ssoToken parameter shadows the field, so the argument
     * is sent, not this.ssoToken.
     */
    public TDTask registrationWithToken(final String ssoToken, final @NonNull TDRoute route, final OnCompleteListener listener) {
        // Resolved on the calling thread before the API check; a null route yields the empty
        // string tested below.
        final String routePath = getRoutePath(route);

        final TDTask task = new TDTask("registrationWithToken");

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();
                dict.put("sso_token", ssoToken);

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                // An empty path means no follow-up route, as with registrationWithToken(token,
                // listener).
                if (!routePath.isEmpty()) {
                    dict.put("post_registration_path", routePath);
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/screens/sdk/registration", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    public interface TrackingEventListener {
        void onTrackingEvent(HashMap<String, String> event);
    }

    public interface ErrorEventListener {
        void onError(String error, boolean isFatal);
    }

    public TDTask startVideo(OnCompleteListener listener) {
        return startVideoConsult(-1, null, null, listener);
    }

    public TDTask startVideo(int consultId, OnCompleteListener listener) {
        return startVideoConsult(consultId, null, null, listener);
    }

    public TDTask startVideo(String otcToken, OnCompleteListener listener) {
        return startVideoConsult(-1, otcToken, null, listener);
    }

    public TDTask startVideo(JSONObject authDetails, OnCompleteListener listener) {
        return startVideoConsult(-1, null, authDetails, listener);
    }

    /**
     * Common path for the startVideo overloads: -1 means no consult id, and a null otcToken or
     * authDetails leaves that key out. It also requires a context and marks the Intent as a
     * standalone activity.
     */
    public final TDTask startVideoConsult(int consultId, String otcToken, JSONObject authDetails, final OnCompleteListener listener) {
        final String routePath = "/screens/video_room";

        final TDTask task = new TDTask("startVideo");

        if (context == null || ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        // Recorded on the calling thread before the worker starts, and only for a real id; -1
        // leaves any earlier pollingConsultId in place.
        if (consultId != -1) {
            ApiInstance.pollingConsultId = consultId;
        }

        final Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                if (otcToken != null) {
                    dict.put("one_click_token", otcToken);
                }

                if (authDetails != null) {
                    // authDetails goes as one JSON string under auth_details, whereas message()
                    // merges its auth keys into the top level.
                    dict.put("auth_details", authDetails.toString());
                }

                // In demo mode the real consult id is replaced by "-2" and the username is added
                // when known. Otherwise a real id is sent as a string, e.g. 42 becomes "42".
                if (isVideoDemoModeActive()) {
                    dict.put("consult_id", "-2"); // demo mode consult id
                    User demoUser = ApiInstance.currentUser;
                    if (demoUser != null && demoUser.getUsername() != null) {
                        dict.put("user_nm", ApiInstance.currentUser.getUsername());
                    }
                } else {
                    if (consultId != -1) {
                        dict.put("consult_id", "" + consultId);
                    }
                }

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(context, MainActivity.class);
                    // Marks this launch as a standalone video screen; the other screen methods
                    // start MainActivity without this extra.
                    intent.putExtra("sdk_intent_standalone_activity", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        };

        new Thread(startRunnable).start();

        return task;
    }

    /**
     * Sends a GET to /cancel_consult with the consult id. It clears no screens, stores no
     * lastUrlResponse and opens no UI; success is just the server's success flag.
     */
    public TDTask cancelConsult(final String consultID, final OnCompleteListener listener) {
        final TDTask task = new TDTask("cancelConsult");

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();
                dict.put("consult_id", consultID);

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "/cancel_consult", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    // The task completes before the callback is posted, the reverse of the screen
                    // methods.
                    task.complete();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);
                    if (listener != null) {
                        handler.post(() -> listener.onFailure(error.code, error.errorString));
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Posts the consult id to /screens/request_consult/edit and opens the returned screens the
     * same way as the other screen calls.
     */
    public TDTask rescheduleConsult(String consultId, OnCompleteListener onCompleteListener) {
        final TDTask task = new TDTask("rescheduleConsult");

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        if (!isLoggedIn()) {
            if (onCompleteListener != null) {
                onCompleteListener.onFailure(401, "User not logged in.");
            }
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();
                dict.put("consult_id", consultId);

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/screens/request_consult/edit", dict, false);

                if (task.isCancelled()) {
                    if (onCompleteListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onCompleteListener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (onCompleteListener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onCompleteListener.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (onCompleteListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onCompleteListener.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (onCompleteListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onCompleteListener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Opens the intake screen for a consult as a modal. The map carries consultation_id and
     * is_modal but, unlike startRouteForMember, no logged_in_member_id.
     */
    public TDTask completeAssessment(@NonNull String consultId, OnCompleteListener onCompleteListener) {
        HashMap<String, java.lang.Object> dict = new HashMap<>();
        dict.put("consultation_id", consultId);
        dict.put("is_modal", true);
        String routePath = "/screens/intakes/primary_care/new";
        return startApiTask(routePath, "completeAssessment", dict, onCompleteListener);
    }

    /**
     * Sends consult_id, where completeAssessment sends consultation_id, with is_modal and no
     * member id, to /screens/sdk/consult_details.
     */
    public TDTask consultDetails(@NonNull String consultId, OnCompleteListener onCompleteListener) {
        HashMap<String, java.lang.Object> dict = new HashMap<>();
        dict.put("consult_id", consultId);
        dict.put("is_modal", true);
        String routePath = "/screens/sdk/consult_details";
        return startApiTask(routePath, "consultDetails", dict, onCompleteListener);
    }

    /**
     * Static store for UI settings, listeners and server-given contact details, shared by all
     * instances. Each setter returns the value it stored.
     */
    public static class SdkSettings {

        public static boolean headerHidden;
        public static ProgressStatusListener progressListener;
        public static OnGeofenceEventListener geofenceListener;
        public static ErrorEventListener errorListener;
        public static TrackingEventListener trackingListener;
        /**
         * Filled from display_brand, display_contact_phone and display_email of a successful token
         * login, and only with non-empty values; null until then.
         */
        public static String displayBrand;
        public static String displayPhone;
        public static String displayEmail;

        public static boolean isHeaderHidden() {
            return headerHidden;
        }

        public static boolean setHeaderHidden(boolean headerHidden) {
            SdkSettings.headerHidden = headerHidden;
            return headerHidden;
        }

        public static ProgressStatusListener getProgressListener() {
            return progressListener;
        }

        public static ProgressStatusListener setProgressListener(ProgressStatusListener progressListener) {
            SdkSettings.progressListener = progressListener;
            return progressListener;
        }

        public static OnGeofenceEventListener getGeofenceListener() {
            return geofenceListener;
        }

        public static OnGeofenceEventListener setGeofenceListener(OnGeofenceEventListener geofenceListener) {
            SdkSettings.geofenceListener = geofenceListener;
            return geofenceListener;
        }

        public static ErrorEventListener getErrorListener() {
            return errorListener;
        }

        public static ErrorEventListener setErrorListener(ErrorEventListener errorListener) {
            SdkSettings.errorListener = errorListener;
            return errorListener;
        }

        public static TrackingEventListener getTrackingListener() {
            return trackingListener;
        }

        public static TrackingEventListener setTrackingListener(TrackingEventListener trackingListener) {
            SdkSettings.trackingListener = trackingListener;
            return trackingListener;
        }

        public static String getDisplayBrandValue() {
            return displayBrand;
        }

        public static String getDisplayPhoneValue() {
            return displayPhone;
        }

        public static String getDisplayEmailValue() {
            return displayEmail;
        }

        public static String setDisplayBrand(String value) {
            SdkSettings.displayBrand = value;
            return value;
        }

        public static String setDisplayPhone(String value) {
            SdkSettings.displayPhone = value;
            return value;
        }

        public static String setDisplayEmail(String value) {
            SdkSettings.displayEmail = value;
            return value;
        }
    }

    /**
     * Static shortcuts that read SdkSettings, so callers need no Gardafen instance.
     */
    public static String getDisplayBrand() {
        return SdkSettings.getDisplayBrandValue();
    }

    public static String getDisplayPhone() {
        return SdkSettings.getDisplayPhoneValue();
    }

    public static String getDisplayEmail() {
        return SdkSettings.getDisplayEmailValue();
    }

    public static TrackingEventListener getTrackingEventListener() {
        return SdkSettings.getTrackingListener();
    }

    public static ErrorEventListener getErrorEventListener() {
        return SdkSettings.getErrorListener();
    }

    public static ProgressStatusListener getProgressStatusListener() {
        return SdkSettings.getProgressListener();
    }

    public static boolean hideGardafenHeader() {
        return SdkSettings.isHeaderHidden();
    }

    public static OnGeofenceEventListener getGeofenceEventListener() {
        return SdkSettings.getGeofenceListener();
    }

    /**
     * Static helpers that reach an instance's registration state, token, route paths and context;
     * none adds logic of its own.
     */
    public static TDRegistrationStatus setRegistrationStatus(Gardafen instance, TDRegistrationStatus status) {
        return instance.registrationStatus = status;
    }

    public static TDRegistrationStatus readRegistrationStatus(Gardafen instance) {
        return instance.registrationStatus;
    }

    @Nullable
    public static String getSsoToken(Gardafen instance) {
        return instance.ssoToken;
    }

    public static void applyRegistrationJson(Gardafen instance, JSONObject result) {
        instance.updateRegistrationStatus(result);
    }

    public static String getRoutePathFor(Gardafen instance, TDRoute route) {
        return instance.getRoutePath(route);
    }

    public static java.lang.String setSsoToken(Gardafen instance, String value) {
        instance.ssoToken = value;
        return value;
    }

    /**
     * Sent by dashboard as needs_registration; true only when the status is NotRegistered.
     */
    public static boolean needsRegistration(Gardafen instance) {
        return instance.isNotRegistered();
    }

    public static Context getContextOf(Gardafen instance) {
        return instance.context;
    }

    /**
     * Static because it reads only ApiInstance: it needs a client, a current user, and either a
     * JWT or stored credentials. With jwt null after a failed refresh, non-null credentials still
     * make this true.
     */
    public static boolean isLoggedIn() {
        return (
                ApiInstance.gardafenAPI != null &&
                        ApiInstance.currentUser != null &&
                        (ApiInstance.gardafenAPI.jwt != null ||
                                ApiInstance.gardafenAPI.credentials != null)
        );
    }

    /**
     * optBoolean returns false for a missing key, so a reply without valid counts as NotValid.
     * Example: {valid: true, registered: false} gives NotRegistered; {valid: true, registered:
     * true} gives Unknown, not Registered.
     */
    public final void updateRegistrationStatus(JSONObject result) {
        boolean valid = result.optBoolean("valid");
        boolean registered = result.optBoolean("registered");

        if (!valid) {
            registrationStatus = TDRegistrationStatus.TDRegistrationStatusNotValid;
        } else if (!registered) {
            registrationStatus = TDRegistrationStatus.TDRegistrationStatusNotRegistered;
        } else {
            registrationStatus = TDRegistrationStatus.TDRegistrationStatusUnknown;
        }
    }

    /**
     * Maps each TDRoute to its server path, and null gives "". registrationWithToken treats the
     * empty string as no follow-up route. Example: TDRouteConsultList maps to
     * /screens/sdk/appointment_list.
     */
    public final String getRoutePath(TDRoute route) {
        if (route == null) {
            return "";
        }

        String path;
        switch (route) {
            case TDRouteDashboard:
                path = "/screens/dashboard";
                break;
            case TDRouteRequestConsult:
                path = "/screens/request_consult/start";
                break;
            case TDRouteConsultList:
                path = "/screens/sdk/appointment_list";
                break;
            case TDRouteMedicalInfo:
                path = "/screens/medical_info";
                break;
            case TDRouteMessageCenter:
                path = "/screens/message_center";
                break;
            case TDRouteAccountSettings:
                path = "/screens/account_settings";
                break;
            case TDRouteBackCare:
                path = "/screens/sdk/back_care";
                break;
            case TDRouteSymptomChecker:
                path = "/screens/sdk/symptom_checker";
                break;
            case TDRouteExpertMedicalOpinion:
                path = "/screens/sdk/expert_medical_opinion";
                break;
            case TDRouteFindBestDoctor:
                path = "/screens/sdk/find_best_doctor";
                break;
            default:
                path = "";
                break;
        }

        return path;
    }

    public static void scheduleJwtRefreshFor(Gardafen instance) {
        instance.scheduleJwtRefresh();
    }

    /**
     * Enqueues a new periodic JWTRefreshWorker with a 15-minute flex, so under WorkManager's rules
     * it runs within the last 15 minutes of each 25-minute period. Each call enqueues another
     * request, and refreshWorkId keeps only the newest id for logout to cancel.
     */
    public final void scheduleJwtRefresh() {
        // Every 25 minutes
        PeriodicWorkRequest jwtRefreshWork = new PeriodicWorkRequest.Builder(JWTRefreshWorker.class, 25, TimeUnit.MINUTES, 15, TimeUnit.MINUTES).build();
        refreshWorkId = jwtRefreshWork.getId();
        // WorkManager.getInstance needs a non-null context; getInstance supplies the application
        // context.
        WorkManager.getInstance(context).enqueue(jwtRefreshWork);
        Logger.TDLogI(this, "setting JWT refresh timer");
    }

    public final void showAlert(TDAlert smartBarAlert, String line1, String line2, String string1, String string2, String url) {
    }

    public enum TDAlert {
        TDAlertLocationServicesDisabled
    }

    /**
     * Unknown is the start state and follows logout or a failed token login. NotRegistered and
     * NotValid come from updateRegistrationStatus, and a successful loginWithToken sets
     * Registered.
     */
    public enum TDRegistrationStatus {
        TDRegistrationStatusUnknown,
        TDRegistrationStatusNotRegistered,
        TDRegistrationStatusNotValid,
        TDRegistrationStatusRegistered;
    }

    /**
     * Each value has a path in getRoutePath and an opening method in callRoute. A value missing
     * from those switches gets an empty path and a null task.
     */
    public enum TDRoute {
        TDRouteDashboard,
        TDRouteRequestConsult,
        TDRouteMessageCenter,
        TDRouteMedicalInfo,
        TDRouteConsultList,
        TDRouteAccountSettings,
        TDRouteBackCare,
        TDRouteExpertMedicalOpinion,
        TDRouteFindBestDoctor,
        TDRouteSymptomChecker
    }

    /**
     * Callbacks are posted to the Handler of the thread that started the call. Code 500 with
     * taskCancelledMessage means the task was cancelled; code 0 with an empty message means the
     * reply held no screens.
     */
    public interface OnCompleteListener {
        void onSuccess();

        void onFailure(int code, String message);
    }

    /**
     * Static helpers posted as Handler callbacks by performRouteCall and sendPushToken; each maps
     * one outcome to onFailure.
     */
    public static void notifyCancelled(OnCompleteListener completeListener) {
        completeListener.onFailure(500, taskCancelledMessage);
    }

    public static void notifyEmptyFailure(OnCompleteListener completeListener) {
        completeListener.onFailure(0, "");
    }

    public static void notifyError(OnCompleteListener completeListener, com.gardafen.members.sdk.api.Error error) {
        completeListener.onFailure(error.code, error.errorString);
    }

    /**
     * Picks a message from the status set just before by applyRegistrationJson, always with code
     * 0. NotValid gives "Member not valid.", NotRegistered gives "Member not registered.", and
     * anything else an empty string.
     */
    private void notifyLoginFailure(OnCompleteListener listener) {
        listener.onFailure(0, readRegistrationStatus(Gardafen.this) == TDRegistrationStatus.TDRegistrationStatusNotValid
                ? "Member not valid."
                : (registrationStatus == TDRegistrationStatus.TDRegistrationStatusNotRegistered
                ? "Member not registered." : ""));
    }

    public interface OnCompleteWithResultListener {
        void onSuccess(boolean result);

        void onFailure(int code, String message);
    }

    public interface OnCompleteWithJSONArrayListener {
        void onSuccess(@NonNull JSONArray result);

        void onFailure(int code, String message);
    }

    public interface OnCompleteWithJSONObjectListener {
        void onSuccess(@NonNull JSONObject result);

        void onFailure(int code, String message);
    }

    public interface OnGeofenceEventListener {
        void onEvent(HashMap parameters);
    }

    public static void notifyPushError(OnCompleteListener onNewToken, com.gardafen.members.sdk.api.Error error) {
        onNewToken.onFailure(error.code, error.errorString);
    }

    /**
     * Runs the request on the caller's thread and blocks it, which is why
     * registerPushMessagingToken calls it from a named worker thread. The member id is added only
     * when logged in, so a token sent before login goes without it. It relies on the caller to
     * check gardafenAPI.
     */
    public static void sendPushToken(String push_token, OnCompleteListener listener, Handler handler) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("FirebaseToken", push_token);
        if (isLoggedIn() && ApiInstance.currentUser != null && ApiInstance.currentUser.getMemberID() != null) {
            parameters.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
        }

        Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/push/register", parameters, false);
        if ((boolean) response.first) {
            if (listener != null) {
                handler.post(() -> listener.onSuccess());
            }
        } else {
            if (listener != null) {
                com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                handler.post(() -> notifyPushError(listener, error));
            }
        }
    }

    /**
     * Returns without calling the listener when the context or API client is missing. The Handler
     * is made here, on the calling thread, so results come back there rather than on the worker.
     */
    public final void registerPushMessagingToken(final String fcmToken, final OnCompleteListener listener) {
        if (context == null || ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            return;
        }

        final Handler handler = new Handler();

        NamedThread.Factory.create(() -> sendPushToken(fcmToken, listener, handler), "sdk_register_push_messaging_token").start();
    }

    /**
     * Used to get a list of the user's consults
     *
     * @param listener A listener call back to process success or error
     */
    public TDTask getConsults(final OnCompleteWithJSONArrayListener listener) {
        final TDTask task = new TDTask("getConsults");
        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                // A GET with the member id; no screens are cleared or stored, since this call only
                // returns data.
                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "/members_consultations", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                // A success flag with a JSONObject body is read as a server error envelope. If
                // handleResponse finds an error code, that code and message are reported and the
                // method stops.
                if ((boolean) response.first) {
                    if (response.second instanceof JSONObject) {
                        Pair args = GardafenAPI.handleResponse((JSONObject) response.second);
                        if ((int) args.first != -1) {
                            // error
                            task.setError();
                            if (listener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure((int) args.first, (String) args.second);
                                    }
                                });
                            }
                            return;
                        }
                    }
                }

                // Only a JSONArray body counts as success. A JSONObject that handleResponse does
                // not flag, or any HTTP failure, ends in onFailure(500, "") without the server's
                // error detail.
                if ((boolean) response.first && response.second instanceof JSONArray) {
                    task.complete();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess((JSONArray) response.second);
                            }
                        });
                    }
                } else {
                    task.setError();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, "");
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Used to get a list of the user's messages
     *
     * @param listener A listener call back to process a success or error
     */
    public TDTask getMessages(final OnCompleteWithJSONArrayListener listener) {
        final TDTask task = new TDTask("getMessages");
        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                // Same handling as getConsults, against /members_messages.
                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "/members_messages", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    if (response.second instanceof JSONObject) {
                        Pair args = GardafenAPI.handleResponse((JSONObject) response.second);
                        if ((int) args.first != -1) {
                            task.setError();
                            if (listener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure((int) args.first, (String) args.second);
                                    }
                                });
                            }
                            return;
                        }
                    }
                }

                if ((boolean) response.first && response.second instanceof JSONArray) {
                    task.complete();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess((JSONArray) response.second);
                            }
                        });
                    }
                } else {
                    task.setError();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, "");
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Used to get a list of the user's secure message rooms
     *
     * @param listener A listener call back to process success or error
     */
    public TDTask getMessageRooms(int page, int pageSize, final OnCompleteWithJSONObjectListener listener) {
        final TDTask task = new TDTask("getMessageRooms");
        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                // page and per_page are sent only with a known member id; without one the request
                // carries no paging.
                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                    dict.put("page", page);
                    dict.put("per_page", pageSize);
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "/sdk/messages/message_rooms", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                // The body is cast to JSONObject without a type check and kept as lastUrlResponse.
                // The rooms object reaches the listener only when handleResponse reports no error.
                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    Pair args = GardafenAPI.handleResponse((JSONObject) response.second);
                    if ((int) args.first != -1) {
                        task.setError();
                        if (listener != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure((int) args.first, (String) args.second);
                                }
                            });
                        }
                        return;
                    }

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess((JSONObject) response.second);
                            }
                        });
                    }

                    // Here the task completes after the success callback is posted, and no UI is
                    // opened.
                    task.complete();
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Used to get the SSO url
     *
     * @param listener A listener call back to process success or error
     */
    public TDTask getVelveviaSSOUrl(final OnCompleteWithJSONObjectListener listener) {
        final TDTask task = new TDTask("getlivongoSSO");
        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "/sdk/velvevia_sso_url", dict, false);

                if (task.isCancelled()) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                // Like getConsults, except a JSONObject body is the success case. An error
                // envelope fails with its code, any other JSONObject goes to onSuccess, and
                // anything else fails with 500.
                if ((boolean) response.first) {
                    if (response.second instanceof JSONObject) {
                        Pair args = GardafenAPI.handleResponse((JSONObject) response.second);
                        if ((int) args.first != -1) {
                            task.setError();
                            if (listener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure((int) args.first, (String) args.second);
                                    }
                                });
                            }
                            return;
                        }
                    }
                }

                if ((boolean) response.first && response.second instanceof JSONObject) {
                    task.complete();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess((JSONObject) response.second);
                            }
                        });
                    }
                } else {
                    task.setError();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(500, "");
                            }
                        });
                    }
                }
            }
        }).start();

        return task;
    }

    /**
     * Same screen flow as medicalInfo, posting the member id to /screens/image_upload_info; the
     * completion listener gets the same codes.
     */
    public TDTask imageUpload(OnCompleteListener completion) {

        String routePath = "/screens/image_upload_info";

        final TDTask task = new TDTask("imageUpload");

        if (ApiInstance.gardafenAPI == null) {
            Logger.TDLogE(this, "Error");
            task.setError();
            return task;
        }

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {

                ApiInstance.data.screens.clear();

                UtilsKt.setThreadName("sdk_start_call");

                HashMap<String, java.lang.Object> dict = new HashMap<>();

                User currentUser = ApiInstance.currentUser;
                if (currentUser != null && currentUser.getMemberID() != null) {
                    dict.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                } else {
                    Logger.TDLogE(this, "error setting 'logged_in_member_id'");
                }

                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, routePath, dict, false);

                if (task.isCancelled()) {
                    if (completion != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.onFailure(500, taskCancelledMessage);
                            }
                        });
                    }
                    return;
                }

                if ((boolean) response.first) {
                    ApiInstance.lastUrlResponse = new URLResponse(null, (JSONObject) response.second);

                    if (!ApiInstance.lastUrlResponse.hasScreens()) {
                        task.setError(0, "");
                        if (completion != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    completion.onFailure(0, "");
                                }
                            });
                        }
                        return;
                    }

                    if (completion != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.onSuccess();
                            }
                        });
                    }

                    task.complete();

                    Intent intent = new Intent(getContextOf(Gardafen.this), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.gardafen_fade_in, R.anim.gardafen_still);
                    }
                } else {
                    com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) response.second;
                    task.setError(error.code, error.errorString);

                    if (completion != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                completion.onFailure(error.code, error.errorString);
                            }
                        });
                    }
                }

            }
        }).start();

        return task;

    }

    /**
     * Asks the server for a fresh token on a new thread; the outcome is only logged, with no
     * listener. It requires ApiInstance.gardafenAPI to be set, since the worker calls it directly.
     */
    public void tokenRefresh() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "authentication/token_refresh", null, false);
                if ((boolean) response.first) {
                    try {
                        JSONObject dict = (JSONObject) response.second;
                        // Any exception while reading the reply, including a missing
                        // authentication object or a null domain, clears the JWT in the catch
                        // below.
                        JSONObject authDict = dict.getJSONObject("authentication");
                        ApiInstance.gardafenAPI.jwt = new JWT(authDict);
                        // For a Member token the current user is rebuilt from the JWT with only
                        // its member id, replacing the User built by loginWithToken; other domains
                        // keep the existing user.
                        if (ApiInstance.gardafenAPI.jwt.domain.equals("Member")) {
                            ApiInstance.currentUser = new User();
                            ApiInstance.currentUser.setMemberID(ApiInstance.gardafenAPI.jwt.domainId);
                        }
                        Logger.TDLogI(this, "successfully refreshed JDT");
                    } catch (Exception e) {
                        ApiInstance.gardafenAPI.jwt = null;
                        Logger.TDLogE(this, "tokenRefresh: Error: " + e.getMessage());
                    }
                } else {
                    // An HTTP failure clears the JWT; isLoggedIn then depends on stored
                    // credentials alone.
                    ApiInstance.gardafenAPI.jwt = null;
                    Logger.TDLogE(this, "tokenRefresh: Error: " + response.second);
                }
            }
        }).start();

    }

    /**
     * Does nothing without an API client. Otherwise it clears the status, token and user, deletes
     * stored credentials and cancels the periodic refresh stored in refreshWorkId.
     */
    public void logout() {
        if (ApiInstance.gardafenAPI == null) {
            return;
        }
        registrationStatus = TDRegistrationStatus.TDRegistrationStatusUnknown;
        ssoToken = null;
        ApiInstance.currentUser = null;
        ApiInstance.gardafenAPI.deleteExistingCredentials();

        WorkManager.getInstance(context).cancelWorkById(refreshWorkId);
    }
}
