/*
 * Sends Timber messages whose priority maps to the remote NETWORK level to Bugfender as info
 * entries labeled NETWORK, adding the tag only while the debug tree is planted.
 */
package com.velvevia.lvmobilitycommons.utils

import com.bugfender.sdk.Bugfender
import timber.log.Timber

/**
 * An implementation of [Timber.Tree] that handles the logging to [Bugfender.log] for [RemoteLoggingLevel.NETWORK]
 *
 */
class NetworkTree: BaseTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        if (RemoteLoggingLevel.from(priority) == RemoteLoggingLevel.NETWORK) {

            if (Timber.forest().contains(getDebugTree())) {
                Bugfender.i("$this - $tag", message)
            } else {
                Bugfender.i(this.toString(), message)
            }
        }
    }

    override fun toString(): String {
        return "NETWORK"
    }
}
