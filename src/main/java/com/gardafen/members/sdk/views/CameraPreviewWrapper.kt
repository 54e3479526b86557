/*
 * Builds a CameraPreview for a Field, sizes it from the layout's width and height when they
 * resolve to pixels, and sets it as the field's view. createCameraPreview adds it to the root
 * through UIFactory and applies layout params afterwards when the root is a ConstraintLayout.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.utils.extensions.pxValueOrNull
import com.gardafen.videocallui.internal.CameraPreview

class CameraPreviewWrapper(
    context: Context,
    field: Field
) {
    /**
     * A dimension that pxValueOrNull cannot resolve keeps the preview's default size, and resolved
     * pixel values are truncated to Int.
     */
    val cameraPreview: CameraPreview = run {
        val preview = CameraPreview(context)
        preview.setStringResource(defaultStringResource())

        field.layout?.run {
            width?.pxValueOrNull()?.run {
                preview.updatePreviewWidth(this.toInt())
            }
            height?.pxValueOrNull()?.run {
                preview.updatePreviewHeight(this.toInt())
            }
        }

        return@run preview
    }.also { field.view = it }

    companion object {
        internal const val TYPE = "cameraPreview"

        fun createCameraPreview(
            context: Context,
            root: ViewGroup,
            field: Field,
            viewIndex: Int
        ): Boolean {
            val view = CameraPreviewWrapper(context, field).cameraPreview
            // Layout params are applied for a ConstraintLayout root even when addFieldWithParams
            // returns false.
            return UIFactory.Helpers
                .addFieldWithParams(context, root, viewIndex, view, field)
                .also { if (root is ConstraintLayout) UIFactory.Helpers.applyFieldLayoutParams(context, field) }
        }
    }
}
