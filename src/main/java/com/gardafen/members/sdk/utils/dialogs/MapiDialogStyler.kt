package com.gardafen.members.sdk.utils.dialogs

import com.gardafen.members.sdk.utils.extensions.setPadding
import com.gardafen.members.sdk.utils.extensions.setCornerRadius
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.gardafen.members.sdk.data.TDDialog
import com.gardafen.members.sdk.ui.AlignYParent
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.extensions.setMargins
import com.gardafen.ui.NumberUtils

/**
 * Each step only runs for a non-null field, so absent fields keep the view's current styling.
 */
class MapiDialogStyler(private val shade: View, private val dialog: View) : IDialogStyler {
    override fun style(dialogData: TDDialog) {
        dialogData.shadeColor?.let {
            shade.setBackgroundColor(ColorUtils.colorForColorString(dialog.context, it))
        }

        // Throws ClassCastException unless the dialog sits in a FrameLayout.
        val params = dialog.layoutParams as FrameLayout.LayoutParams

        dialogData.layout?.let { layout ->
            layout.height?.let { height ->
                when (height.type) {
                    SizeType.CONTENT -> {
                        // Clears any minimum height so a shorter content or dp height is not held
                        // taller.
                        dialog.minimumHeight = 0
                    }
                    SizeType.DP -> {
                        dialog.minimumHeight = 0
                        // Changes the same layout params object as params; the change takes effect
                        // when it is reassigned below.
                        dialog.layoutParams.height = NumberUtils.dpFloatToPxInt(height.value)
                    }
                    else -> {}
                }
            }

            layout.backgroundColor?.let {
                dialog.setBackgroundColor(ColorUtils.colorForColorString(dialog.context, it))
            }
            layout.elevation?.let {
                dialog.elevation = NumberUtils.dpToPx(it.toFloat())
            }
            layout.innerPadding?.let {
                dialog.setPadding(it)
            }

            dialog.setCornerRadius(layout)
        }

        // A null layout or unset alignment leaves the current gravity untouched.
        when (dialogData.layout?.alignYParent) {
            AlignYParent.TOP -> params.gravity = Gravity.TOP
            AlignYParent.CENTER -> params.gravity = Gravity.CENTER
            AlignYParent.BOTTOM -> params.gravity = Gravity.BOTTOM
            else -> {}
        }

        dialogData.padding?.let {
            params.setMargins(it)
        }

        // Reassigning the params triggers a relayout for the changes made in place above.
        dialog.layoutParams = params
    }
}
