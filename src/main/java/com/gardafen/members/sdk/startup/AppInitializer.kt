/*
 * Runs app startup as coroutine work. Bundled screens are loaded first, then the UI startup
 * callback, then the resume callback. Both startup jobs are lazy, so nothing runs until something
 * starts or joins them. initAppUI waits for loadBundledScreens. Each resume run waits for both
 * jobs, which means it can be the call that starts them.
 */
package com.gardafen.members.sdk.startup

import android.content.Context

import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.TDLogI
import com.gardafen.members.sdk.utils.TDLogW

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class AppInitializer // constructor
    (
    private val context: Context,
    val scope: CoroutineScope,
    private val uIStartUpTasks: () -> Unit,
    private val onResumeUITasks: () -> Unit
) {

    // This lazy job runs on the IO dispatcher. When Misc.isSdk() is true, it finishes at once
    // without loading any screens.
    val loadBundledScreens: Job = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
        if (Misc.isSdk()) {
            return@launch
        }

        TDLogI("loadBundledScreens: starting...")
        val startTime = System.currentTimeMillis()
        ScreenParser.loadInitialScreens(context)
        TDLogI("loadBundledScreens: complete, time: ${System.currentTimeMillis() - startTime} ms.")
    }

    // This lazy job runs on the scope's own dispatcher. Joining the lazy loadBundledScreens job
    // also starts it, so the screens are always loaded before uIStartUpTasks runs.
    val initAppUI: Job = scope.launch(start = CoroutineStart.LAZY) {
        TDLogI("initAppUI: starting...")
        loadBundledScreens.join()
        uIStartUpTasks()
        TDLogI("initAppUI: complete.")
    }

    private var appResumeJob: Job? = null

    fun appResumeTasks() {
        // Any earlier resume run is cancelled first, so at most one run is still waiting to call
        // onResumeUITasks.
        cancelAppResumeTasks()
        appResumeJob =
            scope.launch {
                TDLogI("onResumeTasks: starting...")
                try {
                    listOf(
                        loadBundledScreens,
                        initAppUI
                    ).joinAll()

                    // Cancellation is checked again after the joins. A run that has been replaced
                    // or cancelled then stops here and never calls onResumeUITasks.
                    ensureActive()
                    onResumeUITasks()
                } catch (e: CancellationException) {
                    TDLogW("onResumeTasks: cancelled.")
                    // Rethrowing keeps the coroutine cancelled and skips the completion log.
                    throw e
                }
                TDLogI("onResumeTasks: complete.")
            }
    }

    // Only the resume wrapper is cancelled. The two startup jobs it was waiting on keep running.
    fun cancelAppResumeTasks() = appResumeJob?.cancel()
}
