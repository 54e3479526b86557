/*
 * Handles touches on a TextView so that a press held longer than longClickTime triggers a
 * long-click: on a LongClickableSpan it calls onLongClick, and on plain text it passes the whole
 * text to onLongSimpleTextPressed. Down posts a delayed long-click on the main-thread handler, up
 * or cancel clears it, and longClickFired decides whether an up on a span still counts as a click.
 */
package com.gardafen.ui

import android.os.Handler
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * [LinkMovementMethod] capable to distinguish [LongClickableSpan], that are treated as normal [ClickableSpan] in standard implementation.
 */
class LongClickLinkMovementMethod(
    private val longClickTime: Long = ViewConfiguration.getLongPressTimeout().toLong(),
    private val onLongSimpleTextPressed: (String) -> Unit
) : LinkMovementMethod() {

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set when a delayed long-click has run, so the following up on a span skips onClick.
     */
    private var longClickFired: Boolean = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacksAndMessages(null)
            longClickFired = false
        }
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to text-layout coordinates by removing padding and adding
            // scroll, so the offset lookup matches the visible text.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())

            val spans = buffer.getSpans(off, off, LongClickableSpan::class.java)
            if (spans.isEmpty()) {
                handleTextTouch(event.action, widget.text?.toString())
            } else {
                handleSpanTouch(event.action, spans.first(), widget, buffer)
            }
            // Down and up are consumed even with no span, so the base class never sees them.
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun handleTextTouch(action: Int, text: String?) {
        if (action == MotionEvent.ACTION_DOWN) {
            handler.postDelayed({ runLongTextClick(text) }, longClickTime)
        } else {
            // Up cancels a pending plain-text long-click; if it already fired, nothing else
            // happens.
            handler.removeCallbacksAndMessages(null)
            longClickFired = false
        }
    }

    private fun runLongTextClick(text: String?) {
        text?.apply(onLongSimpleTextPressed)
        longClickFired = true
    }

    private fun handleSpanTouch(
        action: Int,
        link: LongClickableSpan,
        widget: TextView,
        buffer: Spannable
    ) {
        if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacksAndMessages(null)
            if (!longClickFired) {
                link.onClick(widget)
            }
            longClickFired = false
        } else {
            // Highlights the span's range while it is pressed.
            Selection.setSelection(
                buffer,
                buffer.getSpanStart(link),
                buffer.getSpanEnd(link)
            )
            val delayedAction = { runLongClickLink(link, widget) }
            handler.postDelayed(
                delayedAction,
                longClickTime
            )
        }
    }

    private fun runLongClickLink(link: LongClickableSpan, widget: TextView) {
        link.onLongClick(widget)
        this.longClickFired = true
    }
}
