/*
 * Records the height of each currently shown view by id and moves a target view up by the tallest
 * of them, recomputing after every show or hide.
 */
package com.gardafen.members.sdk.utils

import android.util.SparseArray
import androidx.core.util.valueIterator
import kotlin.sequences.asSequence

class BottomElevationCalculator(@JvmField val elevationCallback: ElevationCallback) : ConnectedViewCallback {

    @JvmField
    val viewHeights = SparseArray<Float>()

    /**
     * Showing an id again replaces its height. With heights 40 and 60 shown the callback gets -60,
     * after hiding the 60 view it gets -40, and once none remain it gets 0.
     */
    override fun onShowView(id: Int, viewHeight: Float, duration: Long?) {
        viewHeights.put(id, viewHeight)
        // shift by the tallest currently shown view
        val maxOffset = viewHeights.valueIterator().asSequence().maxByOrNull { it } ?: 0.0f
        elevationCallback.moveView(-maxOffset, duration)
    }

    override fun onHideView(id: Int, duration: Long?) {
        viewHeights.remove(id)
        val maxOffset = viewHeights.valueIterator().asSequence().maxByOrNull { it } ?: 0f
        elevationCallback.moveView(-maxOffset, duration)
    }

    interface ElevationCallback {
        fun moveView(height: Float, duration: Long? = null)
    }
}
