/*
 * Wraps NavigationController.setNavigationBar as a three-argument function; the receiver must be a
 * NavigationController, or invoke throws ClassCastException.
 */
package com.gardafen.members.sdk.controllers.shared

import com.gardafen.members.sdk.nav.ScreenTransition
import kotlin.jvm.functions.Function3

class PushSetNavigationBarFunction(private val receiver: Any) : Function3<BaseViewController, ScreenTransition?, Float, Unit> {
  override fun invoke(
    screenController: BaseViewController,
    transition: ScreenTransition?,
    alpha: Float
  ) {
    (this.receiver as NavigationController).setNavigationBar(screenController, transition, alpha)
  }
}
