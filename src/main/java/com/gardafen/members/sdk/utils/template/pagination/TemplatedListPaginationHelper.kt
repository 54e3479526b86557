/*
 * Splits the builder's data set into pages of perPage items. On each page change it builds that
 * page's fields, hands them to the controller, then updates the page number and arrow visibility.
 * Every page change goes through the page setter, which clamps the value and refreshes. The
 * controller is held weakly: once it is collected, rendering is skipped but the controls still
 * update.
 */
package com.gardafen.members.sdk.utils.template.pagination

import com.gardafen.members.sdk.controllers.ITemplatedListViewController
import com.gardafen.members.sdk.data.field.template.TemplatedListPagination
import com.gardafen.members.sdk.utils.template.builder.ITemplatedFieldBuilder
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.min

internal class TemplatedListPaginationHelper(
    private val fieldBuilder: ITemplatedFieldBuilder,
    private val paginationModel: TemplatedListPagination,
    private val paginationControl: PaginationControl,
    controller: ITemplatedListViewController
) : IPaginationHelper {
    /**
     * A weak reference keeps this helper from holding the controller alive.
     */
    private val controllerRef: WeakReference<ITemplatedListViewController> = WeakReference(controller)
    private val itemCount: Int = fieldBuilder.dataSet.size

    /**
     * Page 0 is not rendered here at construction, because init only updates the controls.
     */
    override var page: Int = 0
        set(value) {
            field = value.coerceIn(0, pageCount - 1)
            refresh()
        }

    override fun navigateTo(itemIndex: Int) {
        // With perPage 10, itemIndex 25 maps to page 2. Indices outside every page leave the page
        // unchanged.
        val index = itemIndex / perPage
        if (index in 0 until pageCount) {
            page = index
        }
    }

    override val perPage: Int = paginationModel.perPage
    /**
     * Example: 25 items with perPage 10 give ceil(2.5) = 3 pages.
     */
    override val pageCount: Int =
        ceil(itemCount.toDouble() / perPage).toInt()

    /**
     * This block must stay below perPage and pageCount, because Kotlin runs initializers in
     * textual order.
     */
    init {
        // The whole control is shown only when there is more than one page.
        paginationControl.setVisibility(pageCount > 1)
        updateControls()
    }

    private fun refresh() {
        renderCurrentPage()
        updateControls()
    }

    private fun updateControls() {
        paginationControl.run {
            setPageNumber(page + 1)
            setPreviousButtonVisibility(page > 0)
            setNextButtonVisibility(page < pageCount - 1)
        }
    }

    private fun renderCurrentPage() {
        val controller = controllerRef.get() ?: return
        controller.replaceTemplatedFields(
            fieldBuilder.build(currentItemsRange)
        )
    }

    /**
     * Example: page 2, perPage 10 and 25 items give 20..24. The last page is cut short at
     * itemCount.
     */
    override val currentItemsRange: IntRange
        get() = IntRange(
            (paginationModel.perPage * page),
            (min(paginationModel.perPage * (page + 1), itemCount)) - 1
        )

    /**
     * This only moves forward when a later page exists, and it reports whether it did.
     */
    override fun nextPage() : Boolean {
        val success = hasNextPage()
        if (success) {
            page += 1
        }
        return success
    }

    override fun previousPage() : Boolean{
        val success = hasPreviousPage()
        if (success) {
            page -= 1
        }
        return success
    }

    private fun hasNextPage(): Boolean = page < pageCount - 1

    private fun hasPreviousPage(): Boolean = page > 0
}
