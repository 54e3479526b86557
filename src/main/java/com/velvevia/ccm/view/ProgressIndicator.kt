/*
 * The number of steps, their sizes, colours and spacing come from XML attributes read once in
 * init. Init then builds one empty ImageView per step with margins. setupView later fills them:
 * indices below the given position get the completed image, and the rest share a freshly built
 * tinted oval. That assignment is posted, so it runs from the view's message queue instead of
 * during the call. Without attributes every value stays zero, so no indicators are created and
 * setupView does nothing.
 */
package com.velvevia.ccm.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvevia.ccm.R

/**
 * Horizontal row of step indicators: completed steps show an image, the remaining ones a tinted circle.
 */
class ProgressIndicator @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is only read when the children are built, so a later change would not add or remove
     * views.
     */
    private var indicatorCount: Int = 0
    private var itemMargin: Int = 0

    private var completedCircleImage: Drawable? = null
    private var completedCircleSize: Int = 0
    private var incompleteCircleSize: Int = 0
    /**
     * It is read with getInteger, so the attribute must hold an integer colour value rather than a
     * colour resource.
     */
    private var incompleteColor: Int = 0

    companion object {
        /**
         * The view is passed explicitly because the companion has no receiver. Example: progress 2
         * with 4 indicators gives children 0–1 the completed image and 2–3 the oval. A progress
         * above the count leaves the second loop empty. Out-of-range indices make getChildAt
         * return null, and those steps are skipped.
         */
        private fun applyDrawables(progress: Int, view: ProgressIndicator, shape: GradientDrawable) {
            progress.let {
                for (i in 0 until it) {
                    // The safe cast skips any child that is not an ImageView.
                    val item = view.getChildAt(i) as? ImageView
                    item?.apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageDrawable(view.completedCircleImage)
                    }
                }

                for (i in it until view.indicatorCount) {
                    val item = view.getChildAt(i) as? ImageView
                    item?.apply {
                        // CENTER_INSIDE never scales the smaller oval up, so it keeps its set size
                        // inside the larger square slot.
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        // One GradientDrawable instance is shared by every incomplete child.
                        setImageDrawable(shape)
                    }
                }
            }
        }
    }

    init {
        orientation = HORIZONTAL

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.ProgressIndicator, 0, 0)

            try {
                indicatorCount = typedArray.getInteger(R.styleable.ProgressIndicator_indicator_count, 0)
                completedCircleImage = typedArray.getDrawable(R.styleable.ProgressIndicator_completed_circle_image)

                completedCircleSize = typedArray.getDimension(R.styleable.ProgressIndicator_completed_circle_size, 0f).toInt()
                incompleteCircleSize = typedArray.getDimension(R.styleable.ProgressIndicator_incomplete_circle_size, 0f).toInt()
                incompleteColor = typedArray.getInteger(R.styleable.ProgressIndicator_incomplete_color, 0)
                itemMargin = typedArray.getDimension(R.styleable.ProgressIndicator_item_margin, 0f).toInt()
            } finally {
                // The finally block recycles the TypedArray even when reading an attribute throws.
                typedArray.recycle()
            }
        }

        // This must run after the attributes are read, because it depends on the count, size and
        // margin.
        addIndicatorViews()
    }

    /**
     * Function to apply the margins
     *
     * @param params [LinearLayout.LayoutParams]
     * @param position current position
     */
    private fun applyMargins(params: LayoutParams, position: Int) {
        // Example: three items with margin 8 give the first only an end margin and the last only a
        // start margin. That makes a 16-pixel gap between neighbours and no outer margin.
        if (position > 0) {
            params.marginStart = itemMargin
        }
        if (position < indicatorCount - 1) {
            params.marginEnd = itemMargin
        }
    }

    /**
     * Function to add the views
     */
    private fun addIndicatorViews() {
        val count = indicatorCount

        if (count > 0) {
            for (i in 0 until count) {
                val indicator = ImageView(context)
                // Every slot is a square of completedCircleSize, whether it ends up completed or
                // not.
                val params = LayoutParams(completedCircleSize, completedCircleSize)

                applyMargins(params, i)
                indicator.layoutParams = params

                addView(indicator)
            }
        }
    }

    /**
     * Function to set the position
     *
     * @param position
     */
    fun setupView(position: Int) {
        if (indicatorCount > 0) {
            // A new oval is built on each call, tinted with incompleteColor and sized by
            // incompleteCircleSize.
            val shape = GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setTint(incompleteColor)
                setSize(incompleteCircleSize, incompleteCircleSize)
            }

            // Posted updates run later in the order they were posted, so the last setupView call
            // decides the final state.
            post {
                applyDrawables(position, this, shape)
            }
        }
    }
}
