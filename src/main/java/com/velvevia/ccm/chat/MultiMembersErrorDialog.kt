/*
 * Builds an acknowledgement dialog from resource ids and an image passed as fragment arguments.
 * After the base action handling, it finishes the host activity.
 */
package com.velvevia.ccm.chat

import android.os.Bundle
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.model.ImageContent

/**
 * Error dialog for multiple members; its action closes the hosting activity.
 */
class MultiMembersErrorDialog : BaseImageAckDialog() {

  override fun onActionClicked() {
    super.onActionClicked()
    // activity is null when the fragment is detached, and then nothing is finished.
    activity?.finish()
  }

  companion object {
    @JvmStatic
    fun newInstance(
      titleResourceId: Int,
      subtitleResourceId: Int,
      actionTextResourceId: Int,
      imageRes: ImageContent
    ): MultiMembersErrorDialog {
      val dialogFragment = MultiMembersErrorDialog()
      val args = Bundle().apply {
        putInt("PARAM_TITLE_RESOURCE_ID", titleResourceId)
        putInt("PARAM_SUBTITLE_RESOURCE_ID", subtitleResourceId)
        putInt("PARAM_ACTION_TEXT_RESOURCE_ID", actionTextResourceId)
        putParcelable("PARAM_IMAGE_RESOURCE", imageRes)
      }
      // Passed as arguments rather than fields, so Android restores them when the fragment is
      // recreated.
      dialogFragment.arguments = args
      return dialogFragment
    }
  }
}
