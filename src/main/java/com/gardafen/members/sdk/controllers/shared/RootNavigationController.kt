/*
 * A navigation controller used as the root, adding nothing to its base.
 */
package com.gardafen.members.sdk.controllers.shared

import android.view.ViewGroup
import com.gardafen.members.sdk.ui.NavExternalActions

class RootNavigationController internal constructor(externalActions: NavExternalActions, vg: ViewGroup) : NavigationController(externalActions, vg){

}
