package com.gardafen.members.sdk.utils.vchelper

import android.view.View
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.data.Screen

/**
 * What the view controller helpers (request builder, pre-navigation, action handlers) read from
 * the controller they work for.
 */
interface IVCDataProvider {
    val activity: MainActivity
    val baseController: BaseViewController
    val fields: LinkedHashMap<String, View>
    val mainAct: MainActivity
    val navigationController: NavigationController
    val screen: Screen
    val selectedData: HashMap<String, Any>
    var urlRequest: URLRequest?
    val urlResponse: URLResponse?
}
