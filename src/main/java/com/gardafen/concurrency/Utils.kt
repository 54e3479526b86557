package com.gardafen.concurrency

import android.os.Build

/**
 * Names the calling thread "td__<name>", as NamedThread does; on Android Q the name is kept.
 */
fun setThreadName(name: String) {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
        Thread.currentThread().name = "td__$name"
    }
}
