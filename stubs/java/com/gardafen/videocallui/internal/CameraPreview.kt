// Stand-in for the maker's video-call UI library (com.gardafen.videocallui, served by no registry): the
// waiting room's self-view. This build shows no camera image; the view keeps the camera and microphone
// on/off state (both on at first) and reports changes to its listener.
package com.gardafen.videocallui.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gardafen.localization.StringResource

class CameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var hasVideo = true
    private var hasAudio = true
    private var listener: CameraPreviewStateChangedListener? = null
    private var stringResource: StringResource? = null
    private var previewWidth: Int? = null
    private var previewHeight: Int? = null

    fun setStringResource(stringResource: StringResource) {
        this.stringResource = stringResource
        contentDescription = stringResource.getString("Camera preview")
    }

    fun updatePreviewWidth(width: Int) {
        previewWidth = width
        layoutParams?.let { it.width = width; layoutParams = it }
        requestLayout()
    }

    fun updatePreviewHeight(height: Int) {
        previewHeight = height
        layoutParams?.let { it.height = height; layoutParams = it }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = previewWidth?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) } ?: widthMeasureSpec
        val h = previewHeight?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) } ?: heightMeasureSpec
        super.onMeasure(w, h)
    }

    fun getHasVideo(): Boolean = hasVideo

    fun getHasAudio(): Boolean = hasAudio

    fun setHasVideo(value: Boolean) {
        if (hasVideo != value) {
            hasVideo = value
            listener?.onVideoStateChanged(value)
        }
    }

    fun setHasAudio(value: Boolean) {
        if (hasAudio != value) {
            hasAudio = value
            listener?.onAudioStateChanged(value)
        }
    }

    fun setStateChangedListener(listener: CameraPreviewStateChangedListener?) {
        this.listener = listener
    }

    /** Releases the camera; this stand-in holds none, so only the listener is dropped. */
    fun unbindCameraUseCases() {
        listener = null
    }
}
