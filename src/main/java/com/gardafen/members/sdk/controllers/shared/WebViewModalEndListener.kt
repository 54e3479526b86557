/*
 * Ends the slide-in of a web page modal shown without a controller (showWebViewModal).
 */
package com.gardafen.members.sdk.controllers.shared

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils

class WebViewModalEndListener(
  private val navigation: NavigationController,
  private val titleView: TextView
) : Animator.AnimatorListener {

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {
    // Undoes the hardware layer and the input lock that showWebViewModal set before the slide.
    navigation.modalPlaceholder.setLayerType(View.LAYER_TYPE_NONE, null)
    ApiInstance.userInteractionEnabled = true
    // TalkBack users land on the modal's title; automated test runs skip this.
    if (ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting) {
      AccessibilityUtils.focusAccessibility(titleView)
    }
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
