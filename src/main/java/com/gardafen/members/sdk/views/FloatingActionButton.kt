/*
 * A floating button laid over a screen root, pinned bottom-end, that can swap its icon for a
 * progress spinner. create copies the JSON under field_data into the Field through parseField,
 * then builds the view. init needs the "margins" map that parseField writes into field.data. The
 * button is appended to the root fully transparent. A click dismisses the activity dialog and
 * passes the field action to the controller. fadeIn, fadeOut and moveView animate the whole
 * button. The indicator callbacks cross-fade the icon and spinner and make spoken announcements.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.BottomElevationCalculator
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.accessibility.FloatingActionButtonAccessibilityDelegate
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import org.json.JSONObject
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val field: Field
) : FrameLayout(context, attrs, defStyleAttr), IndicatorViewActions, BottomElevationCalculator.ElevationCallback {

    companion object Factory {
        const val TYPE = "FAB"
        const val FAB_FIELD = "field_data"

        private fun runFieldAction(
            field: Field, activity: MainActivity,
            actions: IFieldControllerActions, view: View
        ) {
            // Nothing happens, not even dismissing the dialog, when the field has no action.
            field.action?.let {
                activity.dismissDialog()
                actions.handleAction(field.action, field)
            }
        }

        fun parseField(field: Field, data: JSONObject): Field {
            // A missing "image" gives an empty string. The label stays null when there is no
            // accessibility object.
            field.name = data.optString("name", "")
            field.image = data.optString("image")
            field.action = ScreenParser.parseAction(data.optJSONObject("action"))
            field.accessibilityLabel = data.optJSONObject("accessibility")?.optString("label")
            // Without a margins object, right and bottom are null, and applyLayoutMargins then
            // uses gardafen_fab_margin.
            val margins = data.optJSONObject("data")?.optJSONObject("margins")
            // optDouble yields NaN for a missing or non-numeric key, so such margins become null.
            val right = margins?.optDouble("right")?.takeUnless { it.isNaN() }?.let { BigDecimal.valueOf(it).toFloat() }
            val bottom = margins?.optDouble("bottom")?.takeUnless { it.isNaN() }?.let { BigDecimal.valueOf(it).toFloat() }
            field.data["margins"] = mapOf("right" to right, "bottom" to bottom)
            return field
        }

        fun create(
            activity: MainActivity, rootView: ViewGroup,
            field: Field, controllerActions: IFieldControllerActions
        ): Boolean {
            (field.data?.get(FAB_FIELD) as? JSONObject)?.let {
                parseField(field, it)
            }

            FloatingActionButton(activity, field = field).apply {
                // Using childCount as the index appends the button as the last child, so it draws
                // above its siblings.
                UIFactory.Helpers.addToRootView(this, rootView, rootView.childCount)
                setOnClickListener { runFieldAction(field, activity, controllerActions, it) }
                // The button stays invisible until fadeIn is called.
                alpha = 0f
            }
            return true
        }
    }

    private val spinner: ProgressSpinner
    private val icon: ImageView

    init {
        // Reads field.data["margins"] and casts it to a map, so parseField must have run first.
        applyLayoutMargins()

        // The spinner is added before the icon, which makes the icon the later child in this
        // frame.
        spinner = ProgressSpinner(context).configureSpinner()
        icon = ImageView(context).configureIcon()

        setupAccessibility()

        field.view = this
    }

    private fun startLoading() {
        // The icon goes GONE at once, so its fade-out only resets its alpha. The spinner fades in
        // from 0.
        icon.visibility = View.GONE
        spinner.apply { alpha = 0f; visibility = View.VISIBLE }
        fadeInView(spinner)
        fadeOutView(icon)
        announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Loading"))
    }

    private fun stopLoading() {
        spinner.visibility = View.GONE
        // The icon alpha is set to 0 before it shows, so it fades in rather than popping.
        icon.apply { alpha = 0f; visibility = View.VISIBLE }
        fadeInView(icon)
        fadeOutView(spinner)
        announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Stop loading"))
    }

    override fun moveView(height: Float, duration: Long?) {
        val animator = this.animate().translationY(height)
        // A null duration keeps the animator's default duration.
        duration?.let { animator.duration = it }
        animator.start()
    }

    private fun fadeInView(view: View) {
        view.animate().alpha(1f).start()
    }

    private fun fadeOutView(view: View) {
        view.animate().alpha(0f).start()
    }

    fun fadeIn() {
        fadeInView(this)
    }

    fun fadeOut() {
        fadeOutView(this)
    }

    fun setImage(@DrawableRes imageId: Int) {
        icon.setImageResource(imageId)
    }

    private fun setupAccessibility() {
        isFocusable = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setAccessibilityDelegate(this, FloatingActionButtonAccessibilityDelegate(this, field))
    }

    override fun startActivityIndicatorView() = startLoading()

    override fun stopActivityIndicatorView() = stopLoading()

    private fun ImageView.configureIcon(): ImageView {
        // ImageView has no addView, so this call adds the icon to the enclosing button.
        addView(this)
        // getDimension returns pixels as a float, and the value is truncated to an Int.
        val size = (context.resources.getDimension(R.dimen.gardafen_fab_size)).toInt()
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            height = size
            width = size
            gravity = Gravity.CENTER
        }
        visibility = View.VISIBLE

        val id = Misc.getImageResourceId(context, field.image)
        // A resource id of 0 means the image name was not found, so the bundled drawable is used.
        if (id != 0) {
            setImageResource(id)
        } else {
            setImageResource(R.drawable.health_assistant)
        }

        return this
    }

    private fun ProgressSpinner.configureSpinner(): ProgressSpinner {
        this@FloatingActionButton.addView(this)
        val size = (context.resources.getDimension(R.dimen.gardafen_spinner_size)).toInt()
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            height = size
            width = size
            gravity = Gravity.CENTER
        }
        visibility = View.GONE

        return this
    }

    private fun applyLayoutMargins() {
        val fabSize = context.resources.getDimension(R.dimen.gardafen_fab_size).toInt()
        val fabMargin = context.resources.getDimension(R.dimen.gardafen_fab_margin).toInt()
        val margins = field.data?.get("margins") as Map<String, Float>
        val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            height = fabSize
            width = fabSize
            // Margins from JSON are treated as dp and converted. A null entry uses
            // gardafen_fab_margin, which is already in pixels.
            marginEnd = margins["right"]?.let { DimensionUtils.dpToPx(context, it) } ?: fabMargin
            bottomMargin = margins["bottom"]?.let { DimensionUtils.dpToPx(context, it) } ?: fabMargin
            gravity = Gravity.BOTTOM or Gravity.END
        }
        layoutParams = lp
    }
}
