/*
 * Describes one dot of a page indicator as a button, reading the page count and current page live
 * from the PageIndicatorView so the text follows paging.
 */
package com.gardafen.members.sdk.utils.accessibility

import androidx.appcompat.widget.AppCompatImageView
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.PageIndicatorView

class PageIndicatorAccessibilityDelegate(
    view: AppCompatImageView,
    private val pageIndicatorView: PageIndicatorView,
    private val pageIndex: Int,
    private val label: String?
) : BaseAccessibilityDelegate<AppCompatImageView>(view, defaultStringResource(), { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }) {

    override fun getLocalizedRoleName(): String {
        return localized("button").orEmpty()
    }

    override fun getLocalizedDescription(): String? {
        val pageCount = pageCount()
        // pageIndex is zero-based, so index 0 of 3 pages reads "1 of 3.".
        val localizedDescription = localized("%s of %s.", pageIndex + 1, pageCount)
        // A label, when given, goes before the position with a space.
        return label?.let { "$it $localizedDescription" } ?: localizedDescription
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // Only the dot matching the indicator's current page is announced as selected; the others
        // get the select instruction on a new line.
        return if (pageIndex == currentPage()) {
            localized("Selected.")
        } else {
            val notSelected = localized("Not Selected.")
            val instruction = localized("Double tap to select.")
            "${notSelected} \n ${instruction}"
        }
    }

    fun currentPage(): Int {
        return pageIndicatorView.currentPage
    }

    fun pageCount(): Int {
        return pageIndicatorView.pagesCount
    }
}
