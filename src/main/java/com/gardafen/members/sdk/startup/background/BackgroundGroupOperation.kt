/*
 * Runs three operations as one group on Dispatchers.IO: settings, the public background download
 * and the logged-in background download. The public download is tied to the settings operation
 * finishing with SUCCESS; no dependency is declared here for the logged-in download. Results go to
 * the listeners supplied by the caller, and only when an operation produced data. Settings JSON
 * goes to settingsTaskListener, and URLResponse results from both downloads go to
 * backgroundTaskListener.
 */
package com.gardafen.members.sdk.startup.background

import android.content.Context
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.utils.BackgroundDownloader
import com.gardafen.members.sdk.utils.operations.GroupOperation
import com.gardafen.members.sdk.utils.operations.Operation
import com.gardafen.members.sdk.utils.operations.OperationStatus
import com.gardafen.members.sdk.utils.operations.ResultOperation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class BackgroundGroupOperation(private val context: Context, private val backgroundTaskListener: BackgroundDownloader.OnCompleteTask, private val settingsTaskListener: BackgroundDownloader.OnSettingsCompleteTask) : GroupOperation() {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val async: Boolean = true

    override fun provideOperations(): List<Operation> {
        val settingsOperation = SettingsOperation()
        val backgroundOperation = BackgroundDownloadOperation(context)
        val loggedInBackgroundOperation = LoggedInBackgroundDownloadOperation(context)

        // backgroundOperation is tied to settingsOperation finishing with SUCCESS, so the public
        // download follows a settings fetch that has already applied colors, translations and
        // palettes.
        backgroundOperation.addDependency(settingsOperation, OperationStatus.SUCCESS)

        val settingsListener: ResultOperation.ResultListener<JSONObject> = object : ResultOperation.ResultListener<JSONObject> {
            override fun onResult(result: ResultOperation.OperationResult<JSONObject>) {
                // FAILED results and skipped runs carry no data, so onSettingsRetrieved is called
                // only with real settings JSON.
                result.data?.let {
                    settingsTaskListener.onSettingsRetrieved(it)
                }

            }
        }

        settingsOperation.addResultListener(settingsListener)

        // Both download operations share this listener. In a single run onComplete can therefore
        // fire up to twice, once for each operation that returned a URLResponse.
        val listener: ResultOperation.ResultListener<URLResponse> = object : ResultOperation.ResultListener<URLResponse> {
            override fun onResult(result: ResultOperation.OperationResult<URLResponse>) {
                result.data?.let {
                    backgroundTaskListener.onComplete(it)
                }

            }
        }

        backgroundOperation.addResultListener(listener)
        loggedInBackgroundOperation.addResultListener(listener)

        return listOf(settingsOperation, backgroundOperation, loggedInBackgroundOperation)
    }
}
