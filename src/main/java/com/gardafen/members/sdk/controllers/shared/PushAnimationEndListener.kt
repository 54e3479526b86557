/*
 * Ends an animated push from NavigationController.pushViewController, which passes null actions.
 * On end it hands the completion and the new screen's fields to completePushTransition, then stops
 * the indicator if there is one; cancel does nothing.
 */
package com.gardafen.members.sdk.controllers.shared

import android.animation.Animator
import android.view.View
import com.gardafen.members.sdk.utils.IndicatorViewActions

class PushAnimationEndListener(
  private val controller: NavigationController,
  private val completion: Runnable?,
  private val fields: HashMap<String, View>,
  private val actions: IndicatorViewActions?
): Animator.AnimatorListener {

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {
    controller.completePushTransition(completion, true, fields)
    actions?.stopActivityIndicatorView()
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
