/*
 * Describes one slot of a photo picker as a button, with the hint depending on whether a preview
 * image is set and the title on whether the slot falls within the required count.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.PhotoPickerChip

class PhotoPickerAccessibilityDelegate(
    view: PhotoPickerChip,
    private val position: Int,
    private val minLimit: Int
) : BaseAccessibilityDelegate<PhotoPickerChip>(view, defaultStringResource(), { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }) {

    override fun getLocalizedRoleActionDescription(): String {
        return if (accessibleView.isPreviewImageSet) {
            "${localized("button, populated.")} \n ${localized("Double tap to edit.")}"
        } else {
            "${localized("button")} \n ${localized("Double tap to activate.")}"
        }
    }

    override fun getTitlePrefix(): String? {
        // Positions above minLimit are optional: with minLimit 2, position 3 reads "Upload image
        // 3. Optional." and position 2 reads "Upload image 2 of 2."
        return if (position > minLimit) {
            localized("Upload image %s. Optional.", position)
        } else {
            localized("Upload image %s of %s.", position, minLimit)
        }
    }
}
