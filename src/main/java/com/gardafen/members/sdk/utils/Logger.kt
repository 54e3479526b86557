package com.gardafen.members.sdk.utils

import android.util.Log

/**
 * SDK logging on android.util.Log. The tag is the given String, or the simple class name of the
 * given object (the caller passes `this`).
 */
object Logger {

    private const val PREFIX = "TD."

    private fun tagOf(tag: Any?): String = when (tag) {
        null -> PREFIX + "Gardafen"
        is String -> tag
        is Class<*> -> PREFIX + tag.simpleName
        else -> PREFIX + tag.javaClass.simpleName
    }

    @JvmStatic
    fun TDLogV(tag: Any?, message: String?) {
        Log.v(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun TDLogD(tag: Any?, message: String?) {
        Log.d(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun TDLogI(tag: Any?, message: String?) {
        Log.i(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun TDLogW(tag: Any?, message: String?) {
        Log.w(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun TDLogE(tag: Any?, message: String?) {
        Log.e(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) = TDLogI(tag, message)

    @JvmStatic
    fun e(tag: String?, message: String?) = TDLogE(tag, message)
}

fun Any.TDLogD(message: String?) = Logger.TDLogD(this, message)

fun Any.TDLogI(message: String?) = Logger.TDLogI(this, message)

fun Any.TDLogW(message: String?) = Logger.TDLogW(this, message)

fun Any.TDLogE(message: String?) = Logger.TDLogE(this, message)

// Same JVM signature as Any.TDLogE(message), hence its own JVM name.
@JvmName("TDLogEWithTag")
fun TDLogE(tag: Any?, message: String?) = Logger.TDLogE(tag, message)
