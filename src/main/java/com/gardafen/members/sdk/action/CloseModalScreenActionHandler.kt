/*
 * Closes the modal screen through the parent of the current navigation controller, falling back to
 * the main activity's navigation controller when that call yields null, as with no parent.
 */
package com.gardafen.members.sdk.action

import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider

class CloseModalScreenActionHandler(private val vcDataProvider: IVCDataProvider) : IActionHandler {

    override fun handleAction() {
        getNavigationController().parentNavController?.hideModalScreen() ?:
        getMainActivity().navigationController.hideModalScreen()
    }

    private fun getMainActivity() = vcDataProvider.mainAct
    private fun getNavigationController() = vcDataProvider.navigationController
}
