package com.gardafen.members.sdk.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.FormFields
import kotlin.math.roundToInt

/**
 * Holds one row of fraction-sized fields side by side. Each field's right edge goes either to a
 * new vertical guideline at the running filled ratio or, once the row is nearly full, to the
 * parent's right edge.
 */
internal class FieldsAlignmentContainer(context: Context) : ConstraintLayout(context) {
    // fraction of the row width taken by the fields added so far
    var filledRatio = 0f
    val constraintSet = ConstraintSet()
    var topMargin = 0
    var bottomMargin = 0
    private var lastViewId = -1
    private var guidelineId = -1
    private val horizontalMargin =
        resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
    /**
     * Half of the horizontal margin goes on each side of a gap between fields, so two adjacent
     * fields are one full margin apart. For example, 15px gives 8.
     */
    private val halfMargin = (horizontalMargin / 2f).roundToInt()


    init {
        id = generateViewId()
        setTag(R.id.container_key, CONTAINER_VALUE)
    }

    fun addViewToRow(view: View, field: Field) {
        filledRatio += fillRatio(field)
        // The row counts as full only above 0.66666667f. Half plus half, or a third plus two
        // thirds, closes it. Two thirds (0.333333333f twice) do not exceed the threshold, so a
        // third field can still follow.
        val useTwoThirdsSize = filledRatio > 0.66666667f

        with(constraintSet) {
            // this is how you make a view that fills only the remaining width
            constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            constrainDefaultWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)

            // align the baselines of the new view and the view before it
            connect(view.id, ConstraintSet.BASELINE, lastViewId, ConstraintSet.BASELINE)
            // Both directions are set so that either field can serve as the baseline anchor.
            connect(lastViewId, ConstraintSet.BASELINE, view.id, ConstraintSet.BASELINE)

            // connect the view to the guideline on its left
            connect(view.id, ConstraintSet.LEFT, guidelineId, ConstraintSet.RIGHT)

            // add a small margin between the new view and the view before it
            setMargin(view.id, ConstraintSet.LEFT, halfMargin)

            setBottomMargin(view)

            // if the row is filled more than 2/3 of the available space
            // then connect the view to the parent, but using a right margin
            if (useTwoThirdsSize) {
                connect(view.id, ConstraintSet.RIGHT, id, ConstraintSet.RIGHT)
                setMargin(view.id, ConstraintSet.RIGHT, horizontalMargin)
            } else {
                // in this case, create a new guideline, the first guideline was used
                // to make space for a previous view, so we need a new one to the right
                // that will be used to separate the current view and to create
                // space for the next one
                // E.g. the current view takes left half of the row so
                // it's attached to the left guideline and connected
                // to the new guideline on the right, and it will
                // also be used to attach the next view and make the next half
                val newGuideID = createGuideline()
                // Example: three thirds produce guidelines at 0.333 and 0.667, and the last field
                // attaches to the parent.
                create(newGuideID, ConstraintSet.VERTICAL)
                setGuidelinePercent(newGuideID, filledRatio)

                connect(view.id, ConstraintSet.RIGHT, newGuideID, ConstraintSet.RIGHT)
                setMargin(view.id, ConstraintSet.RIGHT, halfMargin)

                // The next field attaches to this guideline on its left.
                guidelineId = newGuideID
            }
        }

        addView(view)
        lastViewId = view.id
        // applyTo only affects children already added, so addView must come first. The set also
        // keeps every earlier field's constraints, so re-applying it preserves them.
        constraintSet.applyTo(this)
    }

    fun createGuideline(): Int {
        val guideline = Guideline(context)
        guideline.id = generateViewId()
        addView(guideline)
        return guideline.id
    }

    fun startFractionSizedRow(
        viewGroup: ViewGroup,
        position: Int,
        pos: Int,
        view: View,
        field: Field
    ) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val topMargin = FormFields.getFieldTopMargin(viewGroup, position)
        // The field's own top margin is added on top of the form's spacing for this position.
        params.topMargin = topMargin + field.topMargin
        layoutParams = params

        viewGroup.addView(this, pos)

        // this guideline width determines the size of the view
        // to make it be a fraction of the parent
        val guidelineID = createGuideline()

        // A new row starts from this field's share alone.
        filledRatio = fillRatio(field)

        with(constraintSet) {
            // create a new guideline
            create(guidelineID, ConstraintSet.VERTICAL)

            // make it be N% of the parent
            setGuidelinePercent(guidelineID, fillRatio(field))

            // this is how you make a view that fills only the remaining width
            constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            constrainDefaultWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)

            // connect the new view to the parent and the guideline
            connect(view.id, ConstraintSet.LEFT, id, ConstraintSet.LEFT)
            connect(view.id, ConstraintSet.RIGHT, guidelineID, ConstraintSet.RIGHT)

            // add some margins to make the view more readable
            setMargin(view.id, ConstraintSet.LEFT, horizontalMargin)
            setMargin(view.id, ConstraintSet.RIGHT, halfMargin)

            setBottomMargin(view)
        }

        addView(view)
        lastViewId = view.id
        guidelineId = guidelineID
        constraintSet.applyTo(this)
    }

    private fun setBottomMargin(view: View) {
        // margins are relative to the layout
        // so they are set on the layout params
        // to keep the bottom margin of the farthest
        val marginParams = view.layoutParams as? MarginLayoutParams ?: return
        layoutParams?.let {
            if (it is MarginLayoutParams)
                it.bottomMargin = kotlin.math.max(marginParams.bottomMargin, bottomMargin)
            if (it is MarginLayoutParams)
                it.topMargin = kotlin.math.max(marginParams.topMargin, it.topMargin)
            // The container's bottom takes the larger of this field's and the previous field's
            // margins, its top the larger of this field's and its own (form spacing included). The
            // stored values then become this field's margins for the next comparison.
            bottomMargin = marginParams.bottomMargin
            topMargin = marginParams.topMargin
        }
    }
}

internal fun lastAlignmentContainer(
    viewGroup: ViewGroup,
    position: Int,
    field: Field
): Pair<FieldsAlignmentContainer?, Boolean> {
    // if using the previous view do we go over the allowed size for contents by a parent?
    viewGroup.getChildAt(position).let { lastPossibleFractionGridAlignmentContainerCand ->
        if (lastPossibleFractionGridAlignmentContainerCand is FieldsAlignmentContainer) {
            // The Boolean is true when the field still fits: the current fill plus the new share
            // must be at most 1.
            return lastPossibleFractionGridAlignmentContainerCand to ((lastPossibleFractionGridAlignmentContainerCand.filledRatio + fillRatio(
                field
            )) <= 1)
        }
    }
    // Any child that is not a container gives null, and the field must start a new row.
    return null to false
}

/**
 * The first matching option wins, in this order. A field with none of them takes the full row
 * (1f).
 */
internal fun fillRatio(field: Field) =
    if (field.params.contains("TDFieldOptionHalfSize"))
        0.5f
    else if (field.params.contains("TDFieldOptionThirdSize"))
        0.333333333f
    else if (field.params.contains("TDFieldOptionTwoThirdsSize"))
        0.66666667f
    else
        1f

internal fun isFractionSized(field: Field): Boolean {
    return fillRatio(field) < 1f
}
