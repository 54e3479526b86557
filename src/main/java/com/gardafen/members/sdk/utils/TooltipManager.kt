/*
 * Shows a text tooltip in a PopupWindow over an anchor view and closes it on tap, on an outside
 * touch, or after six seconds. The constructor inflates and configures the content once, and each
 * showToolTip call reuses it. A call sets the text, measures the content, offsets the popup and
 * schedules the auto-dismiss. Every dismissal goes through the popup's dismiss listener. That
 * listener clears the pending timer and calls the optional onTooltipDismissAction. isFirstShow
 * carries across calls and changes how the vertical offset is found.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.views.TDTextView

internal class TooltipManager(private val context: Context, private val onTooltipDismissAction: (() -> Unit)? = null) {

    companion object {
        /**
         * Milliseconds before a shown tooltip closes itself.
         */
        private const val autoDismissDelayMillis = 6000L
    }

    private val popupWindow: PopupWindow = PopupWindow(context)
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismissAfterDelay() }
    /**
     * Before the first show the content has never been laid out, so its height is still 0.
     */
    private var isFirstShow: Boolean = true

    init {
        val inflatedContent = View.inflate(context, R.layout.gardafen_tooltip_view, null)
        TDFont.setFont(inflatedContent.findViewById<TextView>(R.id.tooltipTdTextView), TDFonts.regularFont())
        inflatedContent.setOnClickListener(::dismissOnClick)
        popupWindow.contentView = inflatedContent
        popupWindow.elevation = 30f
        // An outside touch on this focusable popup dismisses it, and that also runs the dismiss
        // listener.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.width = DimensionUtils.dpResToPx(context, R.dimen.gardafen_vpcp_tooltip_width)
        applyBackgroundDrawable(R.drawable.gardafen_bg_tooltip)
        popupWindow.setOnDismissListener {
            onPopupDismissed()
        }
    }

    private fun onPopupDismissed() {
        // Only dismissRunnable is posted on this handler, so this cancels a pending auto-dismiss
        // once the popup is already closed.
        handler.removeCallbacksAndMessages(null)
        onTooltipDismissAction?.invoke()
    }

    private fun applyBackgroundDrawable(drawableId: Int) {
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    fun showToolTip(
        anchor: View,
        text: String,
        centerByWidth: Boolean,
        useHeightHack: Boolean = false
    ) {
        val contentView: View = popupWindow.contentView
        contentView.findViewById<TDTextView>(R.id.tooltipTdTextView).text = text
        // Unspecified specs give the content's natural size, which is used for the offsets below.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // The 'useHeightHack' offsets the popup by a fixed 76dp on the first show and by the
        // content view's laid-out height afterwards, instead of the measured height
        // (default implementation)
        val popupHeight = if (useHeightHack) {
            if (isFirstShow) {
                // When it's the first time we offset it by -76dp
                -anchor.height - DimensionUtils.dpToPx(context, 76f)
            } else {
                // If the popup was already shown we use the last recorded value
                -anchor.height - contentView.height
            }
        } else -anchor.height - contentView.measuredHeight

        // Shifts the popup horizontally by half its measured width, so a 200px wide tooltip moves
        // by 100px.
        val popupWidth = if (centerByWidth) {
            contentView.measuredWidth / 2
        } else 0

        // A y offset of minus the anchor height minus the content height lifts the popup from
        // below the anchor to above it.
        popupWindow.showAsDropDown(anchor, popupWidth, popupHeight)

        // Moves the screen reader's focus to the tooltip so its text is announced.
        if (ApiInstance.isTalkbackEnabled()) {
            contentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        if (isFirstShow)
            isFirstShow = false

        // Closes the popup after the delay unless another dismissal removes this callback first.
        handler.postDelayed(dismissRunnable, autoDismissDelayMillis)
    }

    private fun dismissOnClick(v: View) {
        popupWindow.dismiss()
    }

    private fun dismissAfterDelay() {
        popupWindow.dismiss()
    }

    fun isTooltipShowing(): Boolean {
        return popupWindow.isShowing
    }
}
