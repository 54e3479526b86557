/*
 * Pages through a message room toward older content at the top, using REVERSE orientation with a
 * 200-pixel threshold, and attaches its scroll listener on construction. Each successful load or
 * merge replaces or extends paginationJSON and derives the end flag again from its record_id. The
 * next request is that JSON with keys holding JSON null filtered out.
 */
package com.gardafen.members.sdk.utils.messaging

import android.content.Context
import android.view.ViewGroup
import com.gardafen.members.sdk.utils.extensions.filterKeys
import com.gardafen.members.sdk.utils.extensions.putAll
import com.gardafen.members.sdk.views.ScreenScrollView
import org.json.JSONObject

class MessageRoomPaginationHelper(
        scrollView: ScreenScrollView,
        paginationListener: PaginationListener<JSONObject?>,
        itemsContainer: ViewGroup,
        context: Context
) : PaginationHelper<JSONObject?>(
        scrollView,
        MIN_REQUEST_OFFSET,
        PaginationOrientation.REVERSE,
        paginationListener,
        itemsContainer,
        context
) {

    companion object {
        private const val MIN_REQUEST_OFFSET: Int = 200
        private const val RECORD_ID_KEY = "record_id"
    }

    val scrollListener = ScrollListener()

    /**
     * Kotlin runs initializers in order, so this block must follow scrollListener; placed earlier,
     * provideListener would hand the observer a field that isn't set yet.
     */
    init {
        attachScrollListener()
    }

    private fun updatePaginationOverFlag(paginationJSON: JSONObject?) {
        /**
         * Pagination is over once there is no record_id (missing or -1) to continue from.
         */
        val recordId = paginationJSON?.optInt(RECORD_ID_KEY, -1)
        // optInt's -1 default covers a missing key, and a null paginationJSON makes recordId null;
        // either case ends pagination.
        isPaginationOver = recordId == null || recordId == -1

    }

    fun mergeAdditionalPaginationData(paginationData: JSONObject) {
        // With no paginationJSON the merge does nothing, and the flag is then set to over.
        paginationJSON?.apply { putAll(paginationData) }
        updatePaginationOverFlag(paginationJSON)
    }

    override fun onLoadSuccess(paginationJSON: JSONObject?) {
        // The flag is set before the base class stores the JSON and removes the spinner.
        updatePaginationOverFlag(paginationJSON)
        super.onLoadSuccess(paginationJSON)
    }

    override fun proceedPaginationPage(): JSONObject? {
        // Returning null here means there is no further page; the base listener sees the flag and
        // sends nothing.
        return if (isPaginationOver) {
            null
        } else filterPaginationKeys(paginationJSON)
    }

    override fun provideListener(): PaginationHelper<JSONObject?>.ScrollListener {
        return scrollListener
    }

    private fun filterPaginationKeys(pagination: JSONObject?) =
        pagination?.filterKeys { json, key -> !json.isNull(key) }
}
