package com.gardafen.members.sdk.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.ChatViewController;
import com.gardafen.members.sdk.data.Action;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a chat session alive by repeatedly posting the poll action on one worker thread. It stops
 * itself when the network stays down, when replies stay empty or failing too long, when a
 * prerequisite is missing, or when the server sends chatPollingStop.
 */
public class ChatPollingService extends Service {
    // intent extra key holding the JSON polling configuration
    public static String  INTENT_CHAT_POLLING_SERVICE = "intent_chat_polling_service";
    // chat view controller
    public static ChatViewController chatViewController = null;
    /**
     * Written by both the worker thread and the main thread (onDestroy). It is only read between
     * steps, so a request already in flight always runs to completion first.
     */
    public volatile boolean shouldRun = true;
    // time the network was lost, -1 while connected
    public long networkLostSince = -1;
    // time of the first empty or failed response, -1 after a response with fields
    public long noResponseSince = -1;
    // time elapsed since the first empty or failed response
    public long elapsedNoResponse = -1;

    public Thread workerThread;
    // action used to poll
    public Action pollAction;
    // timeout if no response, in seconds
    public int noResponseTimeout;
    // timeout if no connection, in seconds
    public int noConnectionTimeout;
    // wait time between two requests when no connection, in seconds
    public int noConnectionWait;

    @Override
    public void onCreate() {
    }

    public ChatPollingService()
    {
        super();
        // A Thread can be started only once. Each service instance gets its own worker here, and
        // onStartCommand relies on that to ignore repeat starts.
        workerThread = NamedThread.Factory.create(this::pollLoop, "chatPolling");
    }

    /**
     * Runs on the worker thread, so every call into chatViewController is posted to the main
     * handler instead of being made directly.
     */
    private void pollLoop()
    {
        while (shouldRun)
        {
            // check for data null
            if (ApiInstance.data == null)
            {
                // Unlike the checks below, this one leaves shouldRun true. The loop still ends
                // because of the return.
                stopSelf();
                return;
            }

            // check for NULL apikey
            if (ApiInstance.apiKey == null)
            {
                shouldRun = false;
                stopSelf();
                return;
            }

            // check for NULL API
            if (ApiInstance.gardafenAPI == null)
            {
                shouldRun = false;
                stopSelf();
                return;
            }

            if (chatViewController == null)
            {
                shouldRun = false;
                stopSelf();
                return;
            }

            boolean isConn = Misc.isNetworkAvailable(getApplicationContext());

            // check elapsed time, stop service and show message
            // if timeout has elapsed
            if (networkLostSince != -1)
            {
                // With the defaults of 15 s wait and 180 s timeout, this check fails at 180 s (not
                // greater) and fires on the next pass, about 195 s after the loss.
                if (((System.currentTimeMillis() - networkLostSince) > noConnectionTimeout * 1000))
                {
                    if (chatViewController != null)
                    {
                        // send onNetworkFailure to chatViewController
                        chatViewController.mainAct.getHandler().post(new Runnable()
                        {
                            public void run()
                            {
                                chatViewController.onNetworkFailure();
                            }
                        });
                    }

                    shouldRun = false;
                    stopSelf();
                    return;
                }
            }

            // don't make request if no connection
            if (!isConn)
            {
                // save time
                if (networkLostSince == -1)
                    networkLostSince = System.currentTimeMillis();

                // wait X seconds
                try
                {
                    // Applies only while offline. After a successful poll, the next request is
                    // sent with no delay.
                    Thread.sleep(noConnectionWait * 1000);
                } catch (Exception e) { }

                // continue because there is no connection
                continue;
            }
            else
            {
                // connected again, reset counter
                networkLostSince = -1;

                // nothing to poll without an action
                if (pollAction == null)
                {
                    shouldRun = false;
                    stopSelf();
                    return;
                }

                // poll request time start
                long startTime = System.currentTimeMillis();

                // send a poll request
                if (pollAction != null)
                {
                    // create params used for request
                    HashMap params = new HashMap();

                    // add all action's JSON data as params
                    try
                    {
                        // If the data cannot be converted, the request still goes out with empty
                        // params.
                        params.putAll(JSON.toMap(pollAction.data));
                    }
                    catch (Exception e) { }

                    Logger.TDLogI(this, " sending poll request with params: " + params);

                    Pair<Boolean, Object> apiResponse = ApiInstance.gardafenAPI.makeApiCall(
                            GardafenAPI.HTTPMethod.POST, pollAction.value, params, false);

                    Logger.TDLogI(this, apiResponse.first + " response time: " + (System.currentTimeMillis() - startTime));

                    // don't continue if stopped during the request
                    if (!shouldRun)
                    {
                        // onDestroy may have run while the call blocked. Returning here keeps the
                        // response from reaching a controller that is shutting down.
                        Logger.TDLogW(this, "shouldRun=false, exiting! ");
                        return;
                    }

                    // the request succeeded
                    if (apiResponse.first)
                    {
                        // Parsed on the worker thread, and only the finished result is handed to
                        // the main thread.
                        final URLResponse resp = new URLResponse(chatViewController.mainAct, (JSONObject) apiResponse.second);

                        for (Action a : resp.responseActions)
                        {
                            // stop polling if action type is chatPollingStop
                            if (a.type.equals("chatPollingStop"))
                            {
                                // The current response is still processed and delivered. The loop
                                // ends on its next check of shouldRun.
                                shouldRun = false;
                                stopSelf();
                            }
                        }

                        Logger.TDLogI(this, " response success, received " + resp.responseFields.size() + " fields");

                        // Only a reply carrying fields clears the no-response timer. An empty
                        // success counts toward the timeout just like a failure.
                        if (resp.responseFields.size() > 0)
                        {
                            // reset counters
                            noResponseSince = -1;
                            elapsedNoResponse = -1;
                        }
                        else
                        {
                            // save time if is first reply without message
                            if (noResponseSince == -1)
                                noResponseSince = System.currentTimeMillis();

                            // count how much time has elapsed
                            elapsedNoResponse = System.currentTimeMillis() - noResponseSince;
                        }

                        if (chatViewController != null)
                        {
                            chatViewController.mainAct.getHandler().post(new Runnable()
                            {
                                public void run()
                                {
                                    // update chat view controller with response
                                    chatViewController.actionSuccessCompletion(resp);
                                }
                            });
                        }
                    }
                    else  // the response is an error
                    {
                        // Failures start the same timer as empty replies. They are also spaced by
                        // the no-connection wait, so a down server is not polled continuously.
                        Logger.TDLogE(this, " response FAILED: " + apiResponse.second);

                        // save time if is first failed response
                        if (noResponseSince == -1)
                            noResponseSince = System.currentTimeMillis();

                        // wait X seconds
                        try
                        {
                            Thread.sleep(noConnectionWait * 1000);
                        } catch (Exception e) { }

                        // count how much time has elapsed
                        elapsedNoResponse = (System.currentTimeMillis() - noResponseSince);
                    }

                    Logger.TDLogI(this, " elapsedNoResponse: " + elapsedNoResponse);

                    // check elapsed time, stop service and show message
                    // if noResponseTimeout has elapsed
                    if (elapsedNoResponse != -1)
                    {
                        // stop if timeout has elapsed
                        if ((elapsedNoResponse > noResponseTimeout * 1000))
                        {
                            // Reached only after at least one empty or failed reply. Example: with
                            // the 300 s default, roughly 20 failures 15 s apart trigger it.
                            if (chatViewController != null)
                            {
                                // send on no response to chatViewController
                                chatViewController.mainAct.getHandler().post(new Runnable()
                                {
                                    public void run()
                                    {
                                        chatViewController.onNoResponse();
                                    }
                                });
                            }

                            shouldRun = false;
                            stopSelf();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.TDLogI(this, " chat polling service stopped");
        // Lets the worker leave its loop. A blocking request or sleep finishes before it notices.
        shouldRun = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // the intent is null when the system restarts the sticky service
        String jsonData = intent != null ? intent.getStringExtra(INTENT_CHAT_POLLING_SERVICE) : null;
        JSONObject data = null;
        try {
            if (jsonData != null)
                data = new JSONObject(jsonData);
        } catch (JSONException e) { }

        // A sticky restart delivers a null intent. Returning without starting the thread means the
        // system will not restart the service again.
        if (data == null)
        {
            if (!workerThread.isAlive())
            {
                stopSelf();
            }
            return Service.START_NOT_STICKY;
        }

        // get intervals
        noConnectionWait = data.optInt("interval_no_connection_wait", 15);
        // Missing keys fall back to defaults: 15 s wait, 300 s no-response timeout, 180 s
        // no-connection timeout.
        noResponseTimeout = data.optInt("interval_no_response_timeout", 300);
        noConnectionTimeout = data.optInt("interval_no_connection_timeout", 180);

        // From Android O on, a started background service must call startForeground promptly or
        // the system stops it. The notification text may be null when the key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // start polling service as foreground notification
            startForeground(3, Misc.createForegroundNotification(
                    getApplicationContext(), "NOTIFICATION_CHANNEL_ID_USER_SESSION", data.optString("notification_chat_in_progress", null)));
        }

        // get poll action from JSON
        pollAction = ScreenParser.parseAction(data.optJSONObject("action"));
        Logger.TDLogI(this, " chat polling service started, action: " + pollAction);

        try
        {
            // A repeated start command only refreshes the intervals and the action. The running
            // loop reads the new values on its next pass.
            workerThread.start();
        }
        catch (IllegalThreadStateException e)
        {
            Logger.TDLogE(this, " worker thread already started. ");
        }

        // Sticky means that if the process is killed, the system recreates the service with a null
        // intent, which the check above ends.
        return Service.START_STICKY;
    }
}
