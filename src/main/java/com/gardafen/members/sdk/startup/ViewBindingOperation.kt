/*
 * Binds the activity's root, container, overlay, placeholder and error views from its content
 * view, and wires up the error view's listeners. It returns SUCCESS, or FAILED if any step throws.
 * DependencyCreationOperation reads mainLayoutContainer, so this step has to run first.
 */
package com.gardafen.members.sdk.startup

import android.widget.TextView

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.TDLogE
import com.gardafen.members.sdk.utils.operations.Operation
import com.gardafen.members.sdk.utils.operations.OperationStatus

class ViewBindingOperation(val mainActivity: MainActivity) : Operation() {
    override fun work(): OperationStatus {
        return try {
            mainActivity.run {
                activityRoot = findViewById(R.id.gardafen_activity_root)
                mainLayoutContainer = findViewById(R.id.gardafen_main_layout_container)
                overlayContainer = findViewById(R.id.gardafen_auth_overlay)
                blockingScreenPlaceholder = findViewById(R.id.gardafen_blocking_screen_placeholder)
                errorView = findViewById<TextView>(R.id.gardafen_error_view)
                // Tapping the error view hides it.
                errorView.setOnClickListener { hideError() }
                // Any change to the error view's layout calls refreshErrorView.
                errorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refreshErrorView() }

                // The content description is set only for automated test runs, so tests can find
                // the error view.
                if (ApiInstance.isAutomatedTesting) {
                    errorView.contentDescription = getString(R.string.testing_error_view)
                }
            }
            OperationStatus.SUCCESS
        } catch (e: Exception) {
            // A missing view or a wrong view type throwing here ends binding early. Views assigned
            // before the failure stay assigned.
            TDLogE("Failed to load initial views, error: ${e.message}")
            OperationStatus.FAILED
        }
    }
}
