/*
 * Finishes a modal's slide-in. ModalScreenLayoutListener attaches it with the presenting
 * NavigationController as navigation and the modal's root screen as controller. At the end it
 * takes focus from the screen below, drops the hardware layer, starts the modal screen and turns
 * input back on.
 */
package com.gardafen.members.sdk.controllers.shared

import android.animation.Animator
import android.view.View
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.nav.transitionMetadata
import com.gardafen.members.sdk.utils.IndicatorViewActions

class ModalAnimationEndListener(
  private val controller: BaseViewController,
  private val navigation: NavigationController,
  private val actions: IndicatorViewActions?
): Animator.AnimatorListener {

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {
    val screenName = controller.screenData?.name
    // A VideoConsultRoom modal leaves the fields of the screen below focusable.
    if (screenName != null && screenName != "VideoConsultRoom") {
      navigation.setFieldsFocusable(navigation.controllers.peek().fields, false)
    }

    navigation.modalPlaceholder
      .setLayerType(View.LAYER_TYPE_NONE, null)
    // The screen below the modal is passed as FROM_CONTROLLER.
    controller.onStart(
      ScreenActivityType.MODAL_PRESENTED,
      transitionMetadata(ScreenTransitionDataKey.FROM_CONTROLLER, navigation.controllers.peek())
    )

    actions?.stopActivityIndicatorView()
    ApiInstance.userInteractionEnabled = true

    // With TalkBack on, a tap on the shade closes the modal (hideModalScreen).
    if (ApiInstance.isTalkbackEnabled()) {
      navigation.setModalBackdropClickable(true)
    }
    if (ApiInstance.isAutomatedTesting) {
      navigation.rootContentContainer.visibility = View.GONE
    }
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
