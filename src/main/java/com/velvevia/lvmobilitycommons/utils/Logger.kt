package com.velvevia.lvmobilitycommons.utils

import android.util.Log
import timber.log.Timber

/**
 * App-wide logging front end. Every call goes through Timber, so whatever trees are planted receive it:
 * the debug tree, and the remote trees ([BasicTree], [NetworkTree], [ErrorTree]) that pick their entries
 * by priority ([RemoteLoggingLevel]).
 */
class Logger {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun v(tag: String?, msg: String?, t: Throwable? = null) = log(Log.VERBOSE, tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun d(tag: String?, msg: String?, t: Throwable? = null) = log(Log.DEBUG, tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun i(tag: String?, msg: String?, t: Throwable? = null) = log(Log.INFO, tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun w(tag: String?, msg: String?, t: Throwable? = null) = log(Log.WARN, tag, msg, t)

        /** Errors carry the [RemoteLoggingLevel.ERROR] priority, which [ErrorTree] forwards. */
        @JvmStatic
        @JvmOverloads
        fun e(tag: String?, msg: String?, t: Throwable? = null) =
            log(RemoteLoggingLevel.ERROR.id, tag, msg, t)

        /** Successful network calls, at the [RemoteLoggingLevel.NETWORK] priority that [NetworkTree] forwards. */
        @JvmStatic
        fun networkSuccess(tag: String?, msg: String?) = log(RemoteLoggingLevel.NETWORK.id, tag, msg, null)

        /** Failed network calls, at the [RemoteLoggingLevel.NETWORK] priority that [NetworkTree] forwards. */
        @JvmStatic
        @JvmOverloads
        fun networkFailure(tag: String?, msg: String?, t: Throwable? = null) =
            log(RemoteLoggingLevel.NETWORK.id, tag, msg, t)

        private fun log(priority: Int, tag: String?, msg: String?, t: Throwable?) {
            if (tag != null) Timber.tag(tag)
            Timber.log(priority, t, msg)
        }
    }
}
