/*
 * Binds a home-screen data card made of a title row, a value with a colored range tag, a date,
 * change and info labels, a target button and an info text with an action button. setupBasicCard
 * fills the title through the base class, and setRangeLabel styles the tag and the value text from
 * optional label data. setupTargetMessage makes the target button open an OK-only message dialog
 * from the home fragment. setupViewWithIds gives the bound views new ids and then rebuilds the
 * constraints of both containers around those ids, so the id assignments must come before the
 * ConstraintSet calls.
 */
package com.velvevia.ccm.homescreen

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.extensions.combineTextsWithCustomStyles
import com.velvevia.ccm.model.BiometricLabelData
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

/**
 * Open, with open setRangeLabel and setupBasicCard, so card types can override them, and the
 * public view fields let subclasses reach the bound child views.
 */
open class HomeScreenCardWithDataViewHolder(val viewBinding: HomescreenDataCardBinding) :
        HomeScreenBaseViewHolder(viewBinding.root) {

    val mOuterView: View = viewBinding.root
    private val titleView: TextView = viewBinding.homescreenCardTitleLayout.homescreenCardTitle
    val mValue : TextView = viewBinding.dataCardContent.value
    val mDate: TextView = viewBinding.dataCardContent.timeStamp
    val mRangeLabel: TextView = viewBinding.dataCardContent.rangeLabel
    val mChangeOrAvgValue: TextView = viewBinding.dataCardContent.changeLabel
    val mInfoOrAvgLabel: TextView = viewBinding.dataCardContent.infoLabel
    val mTargetButton : Button = viewBinding.targetButton
    val infoTextView = viewBinding.homescreenCardInfoTextView
    val actionButton = viewBinding.homescreenCardButton

    init {
        // Runs once per holder, so the card role description is set when the holder is created
        // rather than on each bind.
        UIHelper.setRoleDescriptionForView(titleView, R.string.accessibility_role_card)
    }

    /**
     * Builds a dialog with no title, the string resource contentId as its message and a single OK
     * button that dismisses it.
     */
    fun buildDialogContent(contentId: Int) =
            DialogScreenContent(
                titleRes = null,
                messageRes = contentId,
                button1Content = ButtonContent(
                    btnStringRes = R.string.ok,
                    buttonAction = ButtonAction.ACTION_DISMISS
                ),
            )

    /**
     * When labelData is null the tag is hidden and the value text falls back to the theme's
     * label_text_color. When text is null, valueText is null and the value view is cleared.
     */
    open fun setRangeLabel(labelData : BiometricLabelData?, text: String?, spanId: Int) {
        mRangeLabel.run {
            labelData?.let {
                setTextColor(ContextCompat.getColor(context,
                    labelData.rangeLabelTextColorId))
                setText(labelData.rangeLabelStringId)
                val bgColor = ContextCompat.getColor(
                    context, labelData.rangeLabelBackgroundColorId)
                (background as GradientDrawable).let {
                    it.setColor(bgColor)
                    // The dimension is truncated by toInt, so a 1.5px width becomes a 1px stroke.
                    it.setStroke(
                            context.resources.getDimension(
                                R.dimen.bg_tag_background_stroke_width)
                                .toInt(), bgColor)
                }
                isVisible = true
            } ?: run {
                isVisible = false
            }
        }
        // value text styled with the range label's color, or the default label color without data
        val valueText = text?.combineTextsWithCustomStyles(mValue.context,
                R.style.Label_Large_FontStyle, spanId, R.style.Body_Small_FontStyle,
                labelData?.rangeLabelTextColorId ?: mValue.getResourceIdByAttr(R.attr.label_text_color))
        mValue.text = valueText
    }


    open fun setupBasicCard(metaData: HomeFeedItemMetaData) {
        setupTitleView(titleView, metaData.showChevron,
                metaData.titleStringId, metaData.smallIconId)
    }

    /**
     * The three optional ids are only applied when they are non-null. Otherwise those views keep
     * their inflated ids, and the later connects that read them use those inflated ids.
     */
    fun setupViewWithIds(
            @IdRes outerViewId: Int,
            @IdRes titleViewId: Int,
            @IdRes valueViewId: Int,
            @IdRes dateViewId: Int,
            @IdRes rangeLabelViewId: Int,
            @IdRes changeViewId: Int,
            @IdRes infoViewId: Int,
            @IdRes targetButtonId: Int? = null,
            @IdRes infoTextId: Int? = null,
            @IdRes actionButtonId: Int? = null
    ) {
        // set new ids
        mOuterView.id = outerViewId
        titleView.id = titleViewId
        mValue.id = valueViewId
        mDate.id = dateViewId
        mRangeLabel.id = rangeLabelViewId
        mChangeOrAvgValue.id = changeViewId
        mInfoOrAvgLabel.id = infoViewId
        if (targetButtonId != null) mTargetButton.id = targetButtonId
        if (infoTextId != null) infoTextView.id = infoTextId
        if (actionButtonId != null) actionButton.id = actionButtonId

        // connect outer view of our card
        ConstraintSet().run {
            // clone copies the container's current constraints, so only the connections below
            // change when applyTo writes them back.
            clone(viewBinding.cardContainer)
            // This uses the new title id, which is why titleView.id is assigned above before the
            // set is built.
            connect(viewBinding.dataCardContent.cardContainer.id, ConstraintSet.TOP,
                    titleViewId, ConstraintSet.BOTTOM)
            if (targetButtonId != null)
                connect(targetButtonId, ConstraintSet.TOP, viewBinding.dataCardContent.cardContainer.id,
                        ConstraintSet.BOTTOM)
            if (infoTextId != null)
                // targetButton.id is read after the reassignment, so it is targetButtonId when one
                // was passed and the inflated id otherwise.
                connect(infoTextId, ConstraintSet.TOP, viewBinding.targetButton.id,
                        ConstraintSet.BOTTOM)
            if (actionButtonId != null)
                connect(actionButtonId, ConstraintSet.TOP, viewBinding.homescreenCardInfoTextView.id,
                        ConstraintSet.BOTTOM)
            applyTo(viewBinding.cardContainer)
        }

        ConstraintSet().run {
            // This second set works on the inner data container, which holds the value, date,
            // range, change and info views.
            clone(viewBinding.dataCardContent.cardContainer)
            // valueView below rangeLabelView
            connect(valueViewId, ConstraintSet.TOP,
                    rangeLabelViewId, ConstraintSet.BOTTOM)

            // Together with the change view's START link below, this chains value and change side
            // by side horizontally.
            connect(valueViewId, ConstraintSet.END, changeViewId, ConstraintSet.START)

            // Linking both TOP and BOTTOM to the value view centers the change label vertically on
            // the value.
            connect(changeViewId, ConstraintSet.TOP, valueViewId, ConstraintSet.TOP)
            connect(changeViewId, ConstraintSet.BOTTOM, valueViewId, ConstraintSet.BOTTOM)
            connect(changeViewId, ConstraintSet.START, valueViewId, ConstraintSet.END)


            // dateView below valueView
            connect(dateViewId, ConstraintSet.TOP,
                    valueViewId, ConstraintSet.BOTTOM)

            // constraint left side of infoViewId to right side of dateViewId
            connect(dateViewId, ConstraintSet.END, infoViewId, ConstraintSet.START)

            // constrain infoViewId below valueViewId on the right side
            connect(infoViewId, ConstraintSet.TOP,
                    valueViewId, ConstraintSet.BOTTOM)
            // Together with the date's END link above, this makes date and info a second
            // horizontal chain under the value.
            connect(infoViewId, ConstraintSet.START,
                dateViewId, ConstraintSet.END)
            applyTo(viewBinding.dataCardContent.cardContainer)
        }
    }

    /**
     * textId is the message string resource. The dialog content is built on each click, and the
     * navigation action is issued from R.id.home_fragment.
     */
    fun setupTargetMessage(textId: Int) {
        mTargetButton.handleOnClickListener { view ->
            val content = buildDialogContent(textId)
            val home_fragment = R.id.home_fragment
            val message = HomeScreenFragmentDirections.showTargetMessage(content)
            view.safeNavigation(home_fragment, message)
        }
    }

}
