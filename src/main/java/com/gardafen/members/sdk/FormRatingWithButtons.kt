/*
 * Builds a form field view that stacks a FormSurvey rating above a row holding a negative text
 * button and a positive call-to-action button. The positive button appears only after the survey
 * reports a value; with TalkBack on, it is enabled and turned purple instead. Tapping it posts the
 * rating, along with the screen's consult_id hidden field, in a background coroutine and then runs
 * the field's own action. The negative button runs a built-in dialog dismiss action. create
 * inserts the view into a root at a given position.
 */
package com.gardafen.members.sdk

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.CustomButton
import com.gardafen.members.sdk.views.FormSurvey
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FormRatingWithButtons constructor(
    activityBase: ActivityBase,
    override val field: Field,
    private val controllerActions: IFieldControllerActions
) : LinearLayout(activityBase), FieldValueHandler {
    private val survey = FormSurvey(activityBase, field)
    /**
     * The value is read live from the survey, and setFieldValue ignores its input, so the value
     * only comes from the user's rating.
     */
    override val fieldValue: Any
        get() = survey.fieldValue
    override fun setFieldValue(value: Any?) {}
    override val bottomMargin: Int
        get() = 0

    override fun conditionalFieldAction() {}

    override fun onConfigurationChanged() {}

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val positiveButton = CallToActionButton(activityBase, getPositiveButtonField())
        // A width of 0 with weights 3 and 2 splits the row 3:2 between the positive and negative
        // buttons.
        positiveButton.layoutParams.apply { width = 0; weight = 3f }

        // With TalkBack on, the button stays visible but gray and disabled. Otherwise it is
        // INVISIBLE, which keeps its share of the row's width.
        if (ApiInstance.isTalkbackEnabled()) {
            positiveButton.setBackgroundColor(ColorUtils.colorForColorString(context, "darkGray"))
            positiveButton.isEnabled = false
        } else {
            positiveButton.visibility = View.INVISIBLE
        }

        positiveButton.setOnClickListener { view: View -> onPositiveClick(view) }
        // This fires on every rating, and the rating value itself is not used; only the fact that
        // a rating exists matters here.
        survey.valueListener { value: Int ->
            if (ApiInstance.isTalkbackEnabled()) {
                positiveButton.setBackgroundColor(ColorUtils.colorForColorString(context, "purple"))
                positiveButton.isEnabled = true
            }
            positiveButton.visibility = View.VISIBLE
        }

        val negativeButton = CustomButton(activityBase, getNegativeButtonField())
        negativeButton.layoutParams =
            LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2f)
        negativeButton.gravity = Gravity.CENTER

        // The click listener is set on negativeButton, the row that takes the taps (its label takes none).
        negativeButton.setOnClickListener { view: View ->
            onNegativeClick(negativeButton, view)
        }

        val buttonsLayout = LinearLayout(context)
        buttonsLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        buttonsLayout.orientation = LinearLayout.HORIZONTAL
        buttonsLayout.addView(negativeButton)
        // The negative button is added first, so it sits at the start of the row.
        buttonsLayout.addView(positiveButton)

        addView(survey)
        addView(buttonsLayout)
        field.view = this
    }

    private fun onPositiveClick(view: View) {
        // The rating is submitted before the action runs, but the request is launched
        // asynchronously, so the action does not wait for it.
        submitRating()
        controllerActions.handleAction(field.action, field)
    }

    private fun onNegativeClick(negativeButton: CustomButton, view: View) {
        controllerActions.handleAction(negativeButton.field.action, negativeButton.field)
    }

    private fun getNegativeButtonField(): Field {
        val field = Field()
        field.type = "text"
        field.title = ApiInstance.activityHelper
            .getLocalizedString("survey_negative_button")
        val textParams = ArrayList<String>()
        textParams.add("TDFieldOptionBold")
        field.params = textParams
        val action = Action()
        action.type = "dialog"
        action.value = "dismiss"
        field.action = action
        return field
    }

    private fun getPositiveButtonField(): Field {
        val field = Field()
        field.type = "callToActionButton"
        field.color = "purple"
        field.title = ApiInstance.activityHelper
            .getLocalizedString("survey_positive_button")
        return field
    }

    private fun submitRating() {
        val hiddenFields = controllerActions.screen?.hiddenFields
        val consultIdField = hiddenFields?.find { it.name == "consult_id" }
        // With no consult_id hidden field, or a null text, nothing is sent, but onPositiveClick
        // still runs the field action.
        val consultId = consultIdField?.text ?: return

        // The request is not tied to this view's lifetime, and its result is never read.
        GlobalScope.launch {
            val params = hashMapOf<String, Any>(
                "answer" to survey.fieldValue,
                "consult_id" to consultId
            )
            ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/submit_rating", params, false)
        }
    }

    companion object {
        var TYPE: String = "formSurveyWithButtons"

        fun create(
            context: ActivityBase,
            root: ViewGroup,
            field: Field,
            position: Int,
            controllerActions: IFieldControllerActions
        ): Boolean {
            val formRatingWithButtons = FormRatingWithButtons(context, field, controllerActions)
            UIFactory.addToRootView(formRatingWithButtons, root, position)
            // Field layout params are applied only for ConstraintLayout roots, and create returns
            // true in every case.
            if (root is ConstraintLayout) {
                UIFactory.applyFieldLayoutParams(context, field)
            }
            return true
        }
    }
}
