/*
 * A plain view that fills space in a container for a field that holds no value. Its layout is
 * drawn through a LayoutAwareDelegate, both beneath and above the view's own drawing. Clicks are
 * forwarded to the field's click listener. Accessibility is handled by a dedicated delegate, and
 * the view is hidden from it when clicking does nothing. The only property it accepts is
 * IS_SELECTED. Error handling is delegated to DefaultErrorHandler.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.DefaultErrorHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.accessibility.ContainerSpacerAccessibilityDelegate
import com.gardafen.members.sdk.utils.extensions.hasClickActionEventStates
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.utils.layout.ILayoutAware
import com.gardafen.members.sdk.utils.layout.LayoutAwareDelegate

@SuppressLint("ViewConstructor")
internal class ContainerSpacer(context: Context, val tdField: Field) :
    View(context),
    FieldValueHandler,
    ILayoutAware,
    IFieldPropertyAware,
    IErrorHandler by DefaultErrorHandler() {

    companion object {
        const val TYPE = "containerSpacer"

        fun create(
            context: Context,
            root: ViewGroup,
            field: Field,
            position: Int
        ): Boolean {
            val spacer = ContainerSpacer(context, field)
            UIFactory.addToRootView(spacer, root, position)
            UIFactory.applyFieldLayoutParams(context, field)
            return true
        }
    }

    /**
     * This exposes the same object as tdField to the interfaces that read field.
     */
    override val field: Field = tdField
    /**
     * This is declared above init, so the delegate already exists when init calls applyLayout.
     */
    private val layoutDelegate = LayoutAwareDelegate(this)

    init {
        tdField.view = this

        // With no action, no listener and no click event states, the spacer is skipped by
        // accessibility services.
        if (field.action == null && field.clickActionListener == null && !field.hasClickActionEventStates) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // forward clicks to the field's click action listener
        setOnClickListener {
            field.clickActionListener?.onFieldClicked(field)
        }

        tdField.layout?.let {
            applyLayout(it)
        }

        ViewCompat.setAccessibilityDelegate(this, ContainerSpacerAccessibilityDelegate(this, tdField))
    }

    /**
     * The spacer never adds a bottom margin.
     */
    override val bottomMargin: Int
        get() {
        return 0
    }

    /**
     * The spacer has no value to report, and setFieldValue ignores whatever it is given.
     */
    override val fieldValue: Any?
        get() {
        return null
    }

    override fun setFieldValue(value: Any?) {}

    override fun conditionalFieldAction() {}

    override fun applyProperty(property: FieldProperty): Boolean {
        when (property.type) {
            // The value is lowercased before the strict parse. "TRUE" selects the view and returns
            // true. "yes" parses to null, so control falls through and false is returned.
            FieldProperty.Type.IS_SELECTED -> property.value?.lowercase()?.toBooleanStrictOrNull()?.let {
                setSelected(it)
                return true
            }
            else -> {}
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        // The layout is drawn in two passes around the view's own drawing: the under layer first,
        // the over layer last.
        layoutDelegate.drawLayoutUnder(canvas)
        super.onDraw(canvas)
        layoutDelegate.drawLayoutOver(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The delegate is told about the new size so its drawing matches the new bounds.
        layoutDelegate.invalidateSize()
    }

    override fun onConfigurationChanged() {}

    override fun applyLayout(layout: Layout, animate: Boolean) {
        layoutDelegate.applyLayout(layout, animate)
    }
}
