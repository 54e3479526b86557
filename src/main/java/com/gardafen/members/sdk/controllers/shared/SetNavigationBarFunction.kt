/*
 * Same wrapper as PushSetNavigationBarFunction: invoke forwards all three arguments to
 * setNavigationBar, and a receiver of any other type throws ClassCastException.
 */
package com.gardafen.members.sdk.controllers.shared

import com.gardafen.members.sdk.nav.ScreenTransition
import kotlin.jvm.functions.Function3

class SetNavigationBarFunction(private val receiver: Any) : Function3<BaseViewController, ScreenTransition?, Float, Unit> {
  override fun invoke(screenController: BaseViewController, transition: ScreenTransition?, alpha: Float) {
    (this.receiver as NavigationController).setNavigationBar(screenController, transition, alpha)
  }
}
