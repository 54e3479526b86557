/*
 * Acknowledgement dialog whose action button starts a background sync through BPRepository and
 * then hands control to the base class. newInstance packs the text resource ids, an optional image
 * attribute and an action string into the fragment arguments. onDismiss reads the action string
 * back and, for "check", also closes the hosting activity.
 */
package com.velvevia.ccm.homescreen

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.AttrRes
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.BPRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBPClickDialog: BaseImageAckDialog() {

    companion object {
        @JvmStatic
        fun newInstance(
            title: Int,
            subtitle: Int,
            actionText: Int,
            action: String?,
            @AttrRes image: Int? = null) = AddBPClickDialog().also {
            it.arguments = Bundle().apply {
                putInt("PARAM_TITLE_RESOURCE_ID", title)
                putInt("PARAM_SUBTITLE_RESOURCE_ID", subtitle)
                putInt("PARAM_ACTION_TEXT_RESOURCE_ID", actionText)
                // The image entry is written only when an attribute id is given, so with no image
                // the Bundle has no such key at all.
                image?.let {
                    putParcelable("PARAM_IMAGE_RESOURCE", ImageContent(imageAttrId = image))
                }
                putString("action", action)
            }
        }
    }

    override fun onActionClicked() {
        // This scope is not tied to the dialog's lifecycle, so the sync keeps running after the
        // dialog is dismissed.
        val main: CoroutineScope = CoroutineScope(Dispatchers.IO)
        main.launch {
            BPRepository().syncBPRelatedData(
                isFullReading = true
            )
        }
        // launch returns at once, so the base action handling is never held up by the sync.
        super.onActionClicked()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arguments?.let {
            val strValue = it.getString("action")
            // Only "check" closes the activity; a null or any other value leaves it open.
            when (strValue) {
                "check" -> {
                    activity?.finish()
                }
            }
        }
    }
}
