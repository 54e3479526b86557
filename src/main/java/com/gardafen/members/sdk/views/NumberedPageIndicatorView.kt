/*
 * Shows an "N of M" page label between back and forward arrows, laid out with constraints and kept
 * in step by onPageSwitched. Page numbers passed in are zero-based and shown one-based. Arrow
 * clicks call the OnScroll listener with a fixed argument. Accessibility click events report the
 * current page to accessibilityEventListener.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.DimensionUtils

class NumberedPageIndicatorView(context: Context, private val numOfPages: Int, listener: OnScroll) : ConstraintLayout(context), PageSwitchedListener {

    /**
     * Receives the zero-based page that is current when an accessibility click event is populated.
     */
    interface AccessibilityEventListener {
        fun onClick(page: Int)
    }

    var accessibilityEventListener: AccessibilityEventListener? = null
    private var currentPage: Int =  0
    private val backArrow: ImageView = ImageView(context)
    private val forwardArrow: ImageView = ImageView(context)
    private val pageText: TextView = TextView(context)

    /**
     * Scratch buffer shared by init and onPageSwitched; each use clears it after setting the
     * label, so the next label starts from an empty buffer.
     */
    val sb = StringBuilder()
    init {
        pageText.id = View.generateViewId()

        sb.append("1")
        sb.append(" of ")
        sb.append(numOfPages.toString())
        pageText.text = sb.toString()
        sb.clear()

        pageText.setTextColor(resources.getColor(R.color.messaging_black, null))

        val iconCoords = DimensionUtils.dpToPx(context, 14f)
        // Both arrows share one LayoutParams instance, which makes each a 14dp square.
        val viewLayoutParams = ViewGroup.LayoutParams(iconCoords, iconCoords)

        backArrow.layoutParams = viewLayoutParams
        backArrow.id = View.generateViewId()
        backArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_backward, null))
        // The indicator starts on page 0, where there is no earlier page.
        backArrow.visibility = View.GONE

        forwardArrow.layoutParams = viewLayoutParams
        forwardArrow.id = View.generateViewId()
        forwardArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_forward, null))

        addView(pageText)
        addView(backArrow)
        addView(forwardArrow)

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // Linking all four sides of the label to the parent centres it. The arrows hang off its
        // left and right edges with an 18dp gap and are centred vertically by their top and bottom
        // links.
        constraintSet.connect(pageText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(pageText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(pageText.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(pageText.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)

        constraintSet.connect(backArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(backArrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(backArrow.id, ConstraintSet.RIGHT, pageText.id, ConstraintSet.LEFT, DimensionUtils.dpToPx(context, 18f))

        constraintSet.connect(forwardArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(forwardArrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(forwardArrow.id, ConstraintSet.LEFT, pageText.id, ConstraintSet.RIGHT, DimensionUtils.dpToPx(context, 18f))

        constraintSet.applyTo(this)

        backArrow.visibility = View.GONE

        backArrow.setOnClickListener { view -> scrollToNextPage(listener, view) }
        forwardArrow.setOnClickListener { view -> scrollToPreviousPage(listener, view) }

        this.id = View.generateViewId()
        this.layoutParams = ViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    private fun scrollToNextPage(listener: OnScroll, view: View?) {
        listener.onScroll(1)
    }

    private fun scrollToPreviousPage(listener: OnScroll, view: View?) {
        listener.onScroll(0)
    }

    /**
     * With numOfPages 5, page 0 shows "1 of 5" and only the forward arrow. Page 4 shows "5 of 5"
     * and only the back arrow. Page 2 shows "3 of 5" and both arrows.
     */
    override fun onPageSwitched(page: Int) {
        currentPage = page
        sb.append((page + 1).toString())
        sb.append(" of ")
        sb.append(numOfPages.toString())
        pageText.text = sb.toString()
        sb.clear()

        // Page 0 is matched first, so with a single page the first branch applies.
        when (page) {
            0 -> {
                backArrow.visibility = View.GONE
                forwardArrow.visibility = View.VISIBLE
            }
            numOfPages - 1 -> {
                backArrow.visibility = View.VISIBLE
                forwardArrow.visibility = View.GONE
            }
            else -> {
                forwardArrow.visibility = View.VISIBLE
                backArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The superclass populates the event first, and only click events reach the listener. A null
     * event throws because of the non-null assertion.
     */
    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        super.onPopulateAccessibilityEvent(event)
        if (event!!.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            accessibilityEventListener?.onClick(currentPage)
        }
    }
}
