package com.gardafen.members.sdk.action.completion

import com.gardafen.members.sdk.api.Error
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider

/**
 * Runs at the end of the action execution. This class is responsible for handling the callback of a failure completion handler with
 * the first error that occurred during the last API call, and for stopping the activity indicator of the
 * [com.gardafen.members.sdk.api.URLResponse].
 */
internal class ErrorActionCompletionHandler(private val response: URLResponse, private val vcDataProvider: IVCDataProvider) : IActionCompletionHandler {
    /**
     * Only the first response error is reported. It is null when the response has no error, and
     * then no failure callback fires.
     */
    private val error: Error? = if (this.response.hasError()) this.response.responseErrors[0] else null

    private val baseController: BaseViewController
        get() = this.vcDataProvider.baseController


    /**
     * The activity indicator stops whether or not there is an error, and the result is always
     * true.
     */
    override fun handleActionCompletion(): Boolean {
        error?.let {
            baseController.actionFailureCompletion(it)
        }

        BaseViewController.stopActivityIndicatorView(response)
        return true
    }


}
