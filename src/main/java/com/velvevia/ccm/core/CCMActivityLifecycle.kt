/*
 * Keeps track of which activity is currently resumed, so its simple class name can be reported.
 * Constructing the object registers it for lifecycle callbacks on the Application, and close
 * unregisters it. Resume and create set the tracked activity, while pause clears it. Between one
 * activity's pause and the next one's resume, the name is null.
 */
package com.velvevia.ccm.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.io.Closeable

internal class CCMActivityLifecycle(private val context: Context) : Application.ActivityLifecycleCallbacks, Closeable {
    private var currentActivity: Activity? = null

    init {
        // Works with either an Application or any other Context, in which case it uses that
        // context's application context.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(this)
        } else {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        }
    }

    override fun close() {
        if (context is Application) {
            context.unregisterActivityLifecycleCallbacks(this)
        } else {
            (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only if it is the activity being destroyed, so another activity
        // that is already tracked stays tracked.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the tracked activity whichever activity pauses.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    fun getCurrentActivityName() = currentActivity?.javaClass?.simpleName
}
