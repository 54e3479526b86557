/*
 * Hooks the process into ChronicCare and clears notifications: the base context is passed through
 * ChronicCare.attachBaseContext before the application uses it, configuration changes are
 * forwarded to ChronicCare, and an observer on the whole-process lifecycle cancels every
 * notification this app has posted each time the app returns to the foreground.
 */
package com.velvevia.lvmobility

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.velvevia.ccm.api.ChronicCare

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onForeground() {
                cancelAllNotifications()
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ChronicCare.attachBaseContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ChronicCare.onConfigurationChanged()
    }

    fun cancelAllNotifications() = NotificationManagerCompat.from(this).cancelAll()
}
