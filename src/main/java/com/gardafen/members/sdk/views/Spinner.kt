/*
 * Provides a form field that only shows a progress spinner and holds no value. The companion's
 * create builds it, and the init block links it to its Field before create adds it to the root at
 * the given position. Once attached to a window, it sizes itself from a dimension resource,
 * reapplies the field's layout params and centers itself horizontally inside a LinearLayout. As a
 * value handler it keeps nothing: reads return null and writes are ignored.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.views.spinner.ProgressSpinner

/**
 * A field widget that shows a progress spinner
 */
public class Spinner(
    context: Context, field: Field,
    public val controller: IFieldControllerActions,
) : ProgressSpinner(context, null,), FieldValueHandler {
    override val field: Field
    public override fun conditionalFieldAction(): Unit = Unit
    override public val bottomMargin: Int
        get() = 0

    init {
        this.field = field
        // Links the field back to this view so code holding the Field can reach the widget.
        field.view = this
    }

    public override val fieldValue: Any?
        get() = null

    override fun setFieldValue(value: Any?) {}

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Width and height take the same pixel size, so the spinner is always square; layout
        // params must already exist when the view is attached.
        val size = Spinner.sizePx(context)
        layoutParams.height = size
        layoutParams.width = size
        UIFactory.Helpers.applyFieldLayoutParams(context, field)
        // Gravity is set only when the parent uses LinearLayout params; other parents keep their
        // own placement.
        if (layoutParams is LinearLayout.LayoutParams) {
            (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    public override fun onConfigurationChanged(): Unit = Unit
    public companion object {
        public fun create(
            context: Context, root: ViewGroup, field: Field,
            position: Int, controllerActions: IFieldControllerActions,
        ): Boolean {
            val spinner = Spinner(context, field, controllerActions)
            UIFactory.Helpers.addToRootView(spinner, root, position)
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            // Always reports success, since no step here has a failure result.
            return true
        }

        public var TYPE: String = "spinner"
        public fun sizePx(context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.gardafen_general_spinner_size)
        }
    }
}
