/*
 * Context helpers for permission checks, toasts, theme attributes, package version lookups, asset
 * reads, deep links, in-app web views and notification reporting. Short links flow through
 * openShortLink into openWebView, which launches ToolbarWebViewActivity with url and button
 * extras. reportNotificationSettings gathers the global and per-channel notification state from
 * SystemUtils into one map and hands it to AnalyticsHelper.
 */
package com.velvevia.ccm.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.core.ToolbarWebViewActivity
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.lvmobilitycommons.utils.Logger

/**
 * An empty permission array gives true, because all holds vacuously.
 */
fun Context.allPermissionsGranted(requiredPermissions: Array<String>) = requiredPermissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

fun Context.bluetoothPermissionsGranted(): Boolean {
    // Below Android 12 these Bluetooth runtime permissions do not exist, so the check counts them
    // as granted. From Android 12 on, both must be granted.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        true
    } else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    }
}



fun Context.longToast(messageId: Int) {
    Toast.makeText(this, this.resources.getString(messageId), Toast.LENGTH_LONG).show()
}

fun Context.getResourceIdByAttr(@AttrRes attr: Int?): Int {
    val value = TypedValue()
    // A null attr returns 0. An attr that fails to resolve also leaves resourceId at its default
    // of 0.
    attr ?: return 0
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/**
 * The versionName from the manifest, or "" if the package lookup fails.
 */
@JvmName("versionNameOrEmpty")
fun Context.getVersionName(): String = try {
    // A null versionName or a failed lookup gives "".
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

fun Context.getVersionCode(): Int {
    var versionCode = -1
    try {
        val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode is narrowed to Int, so only its lower 32 bits are kept. If the lookup
        // fails, the method returns -1.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else {
            info.versionCode
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // Do nothing, return default
    }
    return versionCode
}

fun Context.startActivity(intent: Intent) {
    this.startActivity(intent)
}

/**
 * Reads the whole asset as text, and use closes the reader. A missing asset throws from
 * assets.open.
 */
fun Context.readFromFile(fileName: String) = assets.open(fileName).bufferedReader().use {
    it.readText()
}

/**
 * A null deeplink does nothing. Setting the package limits the intent to this app, and any launch
 * failure is logged rather than thrown.
 */
fun Context.openDeepLink(deeplink: String?) {
    deeplink?.let {
        try {
            val action = Intent(Intent.ACTION_VIEW)
            action.`package` = packageName
            action.data = Uri.parse(it)
            startActivity(action)
        } catch (e: Exception) {
            Logger.e("kkh", "error to open deeplink", e)
        }
    }
}

fun Context.openShortLink(
    shortLink: String,
    languageTag: String? = com.velvevia.ccm.utils.SystemUtils.getLanguageTag(),
    title: Int? = null,
    hideBackButton: Boolean = false,
    showExitButton: Boolean = false
) {
    // An empty shortLink opens nothing.
    if (shortLink.length > 0)
        openWebView(
            shortLink.shortLinkToUrl(locale = languageTag),
            title = title,
            hideBackButton = hideBackButton,
            hideExitButton = showExitButton
        )
}

fun Context.openWebView(
    url: String?,
    title: Int? = null,
    hideBackButton: Boolean,
    hideExitButton: Boolean
) {
    // A null url returns without launching anything.
    url ?: return
    // PDF files are shown through the Google Docs viewer
    val updatedUrl = if (url.endsWith(".pdf")) "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}" else url
    // The url is encoded before being embedded, so its own query characters stay inside the
    // viewer's url parameter. The title extra is a resource id and is added only when given.
    startActivity(Intent(this, ToolbarWebViewActivity::class.java).also {
        it.putExtra("url", updatedUrl)
        if (title != null) {
            it.putExtra("title", title)
        }
        it.putExtra("hide_exit_button", hideExitButton)
        it.putExtra("hide_back_button", hideBackButton)
    })
}

fun Context.shortToast(messageId: Int) = Toast.makeText(this, this.resources.getString(messageId), Toast.LENGTH_SHORT).show()

val Context.versionName: String
    get() {
        return try {
            // Unlike getVersionName, a null versionName gives "0.0.0" here, while a failed lookup
            // still gives "".
            packageManager.getPackageInfo(this.packageName, 0).versionName ?: "0.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

/**
 * Each channel becomes its own user property. For example, channel id "reminders" gives key
 * "is_notification_reminders_enabled". This sits next to the global enabled flag.
 */
fun Context.reportNotificationSettings() {
    val notificationSettings = mutableMapOf<String, Any>()
    notificationSettings[EventsHelper.UserProperties.isNotificationsEnabled.userPropertyName] =
        SystemUtils.isNotificationEnabled(this)
    SystemUtils.getNotificationChannelSettings(this)
        .forEach { (channelId, isEnabled) ->
            val propName =
                "is_notification_" +
                        channelId +
                        "_enabled"
            notificationSettings[propName] = isEnabled
        }
    AnalyticsHelper.setUserNotificationSettings(notificationSettings)
}
