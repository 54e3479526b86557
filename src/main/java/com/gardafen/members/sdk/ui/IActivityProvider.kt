package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.MainActivity

/**
 * Provider interface to supply a MainActivity instance.
 */
internal interface IActivityProvider {
    /**
     * Main activity to be used for various purposes.
     */
    fun getMainAct(): MainActivity
}
