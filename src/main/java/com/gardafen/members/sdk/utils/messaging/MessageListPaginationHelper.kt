/*
 * Requests the next page of a list that grows downward, using the DEFAULT orientation with a
 * 400-pixel threshold. Each request asks for the page after the one recorded in paginationJSON,
 * ten items at a time.
 */
package com.gardafen.members.sdk.utils.messaging

import android.content.Context
import android.view.ViewGroup
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.views.ScreenScrollView
import org.json.JSONException
import org.json.JSONObject

class MessageListPaginationHelper(
    scrollView: ScreenScrollView,
    paginationListener: PaginationListener<JSONObject>,
    itemsContainer: ViewGroup,
    context: Context
) : PaginationHelper<JSONObject>(
    scrollView, MIN_REQUEST_OFFSET, PaginationOrientation.DEFAULT, paginationListener, itemsContainer, context
) {

    companion object {
        private const val MIN_REQUEST_OFFSET: Int = 400
    }

    /**
     * A single instance is kept so that attachScrollListener and dispose add and remove the same
     * listener.
     */
    val scrollListener = ScrollListener()

    override fun proceedPaginationPage(): JSONObject {
        val nextPage = JSONObject()

        val paginationJson = paginationJSON

        // If paginationJSON is not set yet, an empty object is returned and the end flag stays as
        // it was.
        if (paginationJson != null) {
            val total = paginationJson.optInt("total_pages")
            val current = paginationJson.optInt("page")
            // Missing keys read as 0, so an object lacking both counts as the last page. E.g. page
            // 2 of 5 asks for page 3, while page 5 of 5 sets the flag, and the base listener then
            // sends no request.
            isPaginationOver = total == current
            val nextPageValue = current + 1
            try {
                nextPage.put("page", nextPageValue)
                nextPage.put("per_page", 10)
            } catch (e: JSONException) {
                Logger.TDLogE(this, e.message)
            }
        }

        return nextPage

    }

    override fun provideListener(): PaginationHelper<JSONObject>.ScrollListener {
        return scrollListener
    }
}
