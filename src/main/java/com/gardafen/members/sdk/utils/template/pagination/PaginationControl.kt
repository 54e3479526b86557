/*
 * Finds the pagination container, the previous and next buttons, and the page text on a screen,
 * using the names in TemplatedListPagination. It then shows, hides and labels these fields.
 * Lookups run once at construction. Any field not found stays null, and the setters for it do
 * nothing.
 */
package com.gardafen.members.sdk.utils.template.pagination

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.IntRange
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.template.TemplatedListPagination
import com.gardafen.members.sdk.utils.extensions.findFieldByName
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty

class PaginationControl(
    private val screen: Screen,
    private val pagination: TemplatedListPagination
) {

    private val containerField: Field? = screen.findFieldByName(pagination.containerName, false)
    private val previousButtonField: Field? = screen.findFieldByName(pagination.prevButtonName, false)
    private val nextButtonField: Field? = screen.findFieldByName(pagination.nextButtonName, false)
    private val pageTextField: Field? = screen.findFieldByName(pagination.pageTextName, false)

    fun setVisibility(isVisible: Boolean) {
        containerField?.setFieldVisibility(isVisible)
    }

    fun setPreviousButtonVisibility(isVisible: Boolean) {
        previousButtonField?.setFieldVisibility(isVisible)
    }

    fun setNextButtonVisibility(isVisible: Boolean) {
        nextButtonField?.setFieldVisibility(isVisible)
    }

    @SuppressLint("SetTextI18n")
    fun setPageNumber(@IntRange(from = 1) page: Int) {
        val pageText = "Page %s".localizedOrEmpty(page)
        (pageTextField?.view as? TextView)?.text = pageText
        // The title is set as well as the TextView text, so the field's stored title matches what
        // is displayed.
        pageTextField?.title = pageText
    }

    /**
     * Visibility is recorded in two places: the view (GONE also frees its layout space) and the
     * "TDFieldOptionHidden" param. The param keeps the hidden state even when the field has no
     * view yet.
     */
    private fun Field.setFieldVisibility(isVisible: Boolean) {
        view
            ?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            params.remove("TDFieldOptionHidden")
        } else {
            params.add("TDFieldOptionHidden")
        }
    }

    /**
     * The selector picks a name from the pagination model, e.g. findField { nextButtonName }.
     * Unlike the cached fields, this lookup runs on each call.
     */
    fun findField(name: TemplatedListPagination.() -> String): Field? =
        screen.findFieldByName(pagination.let(name), false)
}
