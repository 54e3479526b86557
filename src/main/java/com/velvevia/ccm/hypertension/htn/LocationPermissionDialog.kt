/*
 * Acknowledgement dialog about the location permission. newInstance packs an image and three
 * string resource ids into the arguments. The image is wrapped as a parcelable ImageContent and
 * the ids are stored as plain ints. When the action button is pressed, true is broadcast on the
 * event-bus channel named after HTNLocationPermissionEvent before the base dialog's own handling
 * runs.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.livedatabus.EventName
import com.velvevia.ccm.model.ImageContent

class LocationPermissionDialog : BaseImageAckDialog() {

    companion object {

        @JvmStatic
        fun newInstance(@DrawableRes imageRes: Int, @StringRes titleResId: Int, @StringRes subtitleResId: Int, @StringRes actionTextResId: Int) = LocationPermissionDialog().apply {
            arguments = Bundle().apply {
                putParcelable("PARAM_IMAGE_RESOURCE", ImageContent(imageRes))
                putInt("PARAM_TITLE_RESOURCE_ID", titleResId)
                putInt("PARAM_SUBTITLE_RESOURCE_ID", subtitleResId)
                putInt("PARAM_ACTION_TEXT_RESOURCE_ID", actionTextResId)
            }
        }

    }

    override fun onActionClicked() {
        // The channel is keyed by the enum constant's name with Boolean payloads. Subscribers must
        // use the same name and type to receive this post.
        LiveEventBus.get(EventName.HTNLocationPermissionEvent.name, Boolean::class.java)
            .post(true)

        super.onActionClicked()
    }

}
