/*
 * Runs a refreshStack task once the refreshed top screen has been laid out with a width.
 */
package com.gardafen.members.sdk.controllers.shared

import android.view.View

class RefreshStackLayoutListener(
  private val navigation: NavigationController,
  private val controller: BaseViewController,
  private val task: BaseViewController.PostRefreshStackTask
  ): View.OnLayoutChangeListener {

  override fun onLayoutChange(
    v: View,
    left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // A zero width is not yet a real layout, so the listener stays for the next one.
    if (v.width == 0) { return }
    // Posted, so the task runs after this layout pass.
    navigation.mainHandler.post { runPostRefreshTask(task) }
    controller.rootView.removeOnLayoutChangeListener(this)
  }

  companion object {
    fun runPostRefreshTask(task: BaseViewController.PostRefreshStackTask) {
      task.execute()
    }
  }
}
