/*
 * Sets a modal's screen up and slides it in once its placeholder is laid out, so the slide starts
 * from the placeholder's real height. showModalScreen passes the modal's own NavigationController
 * as navigation and the presenting one as modalNavigation. Each frame of the animator goes to
 * applyModalAnimationFrame, and its end goes to ModalAnimationEndListener.
 */
package com.gardafen.members.sdk.controllers.shared

import android.animation.ValueAnimator
import android.view.View
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.IndicatorViewActions

class ModalScreenLayoutListener(
  private val controller: BaseViewController,
  private val navigation: NavigationController,
  private val modalNavigation: NavigationController,
  private val actions: IndicatorViewActions?
): View.OnLayoutChangeListener {

  override fun onLayoutChange(
    v: View?, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    controller.setupScreenWithData(controller.screenData)
    navigation.setScreenBackground(controller)
    navigation.setNavigationBar(controller)

    // Slides up from the placeholder's height: at 800 px and fraction 0.5, a frame sets
    // translationY to 400 and the shade's alpha to 0.5.
    val animator = ValueAnimator.ofFloat(
      modalNavigation.modalPlaceholder.height.toFloat(), 0F
    )
    animator.setDuration(ANIMATION_DURATION_MS)
    animator.addUpdateListener { animateModalFrame(modalNavigation, it) }
    ApiInstance.userInteractionEnabled = false
    controller.onPushTransitionStart()
    animator.start()
    animator.addListener(ModalAnimationEndListener(controller, modalNavigation, actions))
    // Removing itself limits setup and slide to one run per showModalScreen.
    modalNavigation.modalPlaceholder.removeOnLayoutChangeListener(this)
  }

  companion object {
    fun applyModalAnimationFrame(navigation: NavigationController, animator: ValueAnimator) {
      val value = (animator.animatedValue as Float)
      navigation.modalPlaceholder.translationY = value
      navigation.contentShade.alpha = animator.animatedFraction
    }

    fun animateModalFrame(navigation: NavigationController, animator: ValueAnimator) {
      applyModalAnimationFrame(navigation, animator)
    }
  }
}
