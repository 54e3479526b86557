/*
 * Provides three JVM-static hooks, each taking a BaseViewController and an Int position; their
 * bodies are empty, so calling them changes nothing.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import kotlin.jvm.JvmStatic

object AutoTestUtils {

    @JvmStatic
    fun addAppVersionView(vc: BaseViewController, pos: Int) {
    }

    @JvmStatic
    fun addEnvironmentInfoView(vc: BaseViewController, pos: Int) {
    }

    @JvmStatic
    fun addSwitchServerButton(vc: BaseViewController, pos: Int) {
    }
}
