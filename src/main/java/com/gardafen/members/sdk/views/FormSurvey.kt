package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * The FormSurvey class extends the LinearLayout class to provide a representation for a Star-base rating System.
 *
 * The LinearLayout consists of one ImageView per answer (five if no answers are given), each showing an empty star.
 * When one is clicked, the stars up to it change from empty star to filled star and the number of the star that
 * was clicked is passed to the observer.
 */
@SuppressLint("ViewConstructor")
class FormSurvey(context: Context, override val field: Field) : LinearLayout(context), FieldValueHandler {

    var listener: ((i:Int) -> Unit)? = null
    var rating: Int = 0

    var answers: JSONArray? = null

    init {
        field.view = this

        //The orientation of this LinearLayout is setHorizontal
        orientation = HORIZONTAL

        //height of the LinearLayout set via the Layout_param set to 100dp
        //bottom margin of the LinearLayout set via the Layout_param set to 16dp
        //padding is set to 16dp from every side
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height).apply {
            setMargins(0, 0, 0, margin)
        }
        //add the layoutParams to the LinearLayout
        this.layoutParams = layoutParams

        //set the padding of the LinearLayout view
        setPadding(margin, margin, margin, margin)

        val onClickListener = View.OnClickListener { view -> onStarClicked(this, view) }

        //change the count value to the number of answers in the array
        //set the "answers" property to the array
        val modAttributes =field.data["field_data"] as JSONObject
        answers = modAttributes.optJSONArray("answers")
        // Without an answers array there are five stars. An empty array gives no stars at all, so
        // no rating can be chosen.
        val count = answers?.length() ?: 5

        /**
         * count represents number of stars the View will contain and it depends on the number of
         * answers in the field data, because the callback function relies on the order of the stars
         * added, where it adds an index for API call.
         * All the stars(ImageView-s) have the same layout_params: they are equal weight between them
         * and they fill the view's height.
         * */
        for (i in 0 until count) {
            val star = ImageView(context)
            star.setImageResource(R.drawable.ic_star_empty)
            star.setColorFilter(ColorUtils.colorForColorString(context, "purple"))
            star.setOnClickListener(onClickListener)
            // Zero width with weight 1 makes every star share the row width equally.
            star.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            // Labels are 1-based so they match the rating a click produces.
            star.contentDescription = ApiInstance.activityHelper.getLocalizedString("survey_rating_icon", i + 1)
            star.isClickable = true
            addView(star)
        }
    }

    private fun onStarClicked(base: FormSurvey, view: View) {
        // The rating is the star's child index plus one. This relies on the stars being the only
        // children, added in order, so the rating lines up with the answers array.
        base.rating = base.indexOfChild(view) + 1
        // The listener and the announcement receive the new rating before the star images are
        // redrawn.
        base.listener?.invoke(base.rating)
        base.announceRating(base.rating)

        // Stars before the rating index are filled and the rest emptied. For example, rating 3 of
        // 5 fills stars 1 to 3 and empties 4 and 5, so a lower click also clears earlier fills.
        for (i in 0 until base.childCount) {
            // This cast assumes every child is an ImageView.
            val star = base.getChildAt(i) as ImageView
            if (i < base.rating) {
                star.setImageResource(R.drawable.ic_star_filled)
            } else {
                star.setImageResource(R.drawable.ic_star_empty)
            }
        }
    }

    private fun announceRating(rating: Int) {
        // The announcement is skipped unless TalkBack is on, so sighted users get no spoken
        // feedback.
        if (!ApiInstance.isTalkbackEnabled()) {
            return
        }

        val numberText = ApiInstance.activityHelper.getLocalizedString("survey_rating_icon", rating)
        val text = ApiInstance.activityHelper.getLocalizedString("%s selected.", numberText)
        announceForAccessibility(text)
    }

    override val fieldValue: String
        get() {
        // With answers, rating 3 returns answers[2], and a non-string entry throws. Without
        // answers the numeric rating is returned as text, "0" before any click. With answers but
        // no click it also returns "0".
        return if (answers != null && rating > 0) {
            answers!![rating - 1] as String
        } else {
            rating.toString()
        }
    }

    override fun setFieldValue(value: Any?) {
    }

    override fun conditionalFieldAction() {
    }

    override fun onConfigurationChanged() {
    }

    /**
     * The rating of this class is an observable,  where it notifies it's observers about any changes
     * in it's state.
     *
     * @param callback
     * This is a callback function, where if the RatingBar is clicked, then the state of it is changed to
     * the number of stars clicked.
     */
    fun valueListener(callback: (i:Int) -> Unit) {
        this.listener = callback
    }

    override val bottomMargin
        get() = 0

    companion object {
        var TYPE = "formSurvey"

        /**
         * The create static fun creates a FormSurvey for the field and adds it to the root view.
         *
         * @param context
         * This is the activity that called the fun.
         *
         * @param root
         * This is the ViewGroup to which this view needs to be added to.
         *
         * @param field
         * This is the Field that this view displays.
         *
         * @param position
         * This is the index of this view in the root view.
         *
         * @return always true.
         * */
        fun create(context: ActivityBase, root: ViewGroup, field: Field, position: Int): Boolean {
            val ratingBar = FormSurvey(context, field)
            UIFactory.Helpers.addToRootView(ratingBar, root, position)

            (root as? ConstraintLayout)?.also {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return true
        }
    }
}
