/*
 * Creates threads for a runnable, prefixing the name with td__ when a name is given.
 */
package com.gardafen.concurrency

import android.os.Build

@Suppress("FunctionName")
internal class NamedThread {
    /**
     * Factory method of constructing the Thread with a new name
     */
    companion object Factory {
        @JvmOverloads
        fun create(target: Runnable, name: String? = null): Thread {
            // On API level 29, or with a null name, no name is passed and the thread keeps its
            // default one.
            @Suppress("KotlinConstantConditions")
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || name == null) Thread(target) else Thread(
                target,
                "td__${name}"
            )
        }
    }
}
