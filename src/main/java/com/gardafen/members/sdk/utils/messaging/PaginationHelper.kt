/*
 * Drives infinite scrolling for a ScreenScrollView. On each scroll change, ScrollListener measures
 * the distance to the loading edge. When that distance falls below minRequestOffset and is
 * shrinking, it gets the next request from proceedPaginationPage, shows a spinner in
 * itemsContainer and passes the request to paginationListener.onLoadMore. The caller reports back
 * through onLoadSuccess, which stores the new paginationJSON, or through onLoadError, and both
 * remove the spinner. isPaginationOver gates requests; subclasses, disablePagination and
 * resetPagination set it.
 */
package com.gardafen.members.sdk.utils.messaging

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.views.ScreenScrollView
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import org.json.JSONObject

abstract class PaginationHelper<T>(
    private val scrollView: ScreenScrollView,
    private val minRequestOffset: Int,
    private val scrollOrientation: PaginationOrientation = PaginationOrientation.DEFAULT,
    private val paginationListener: PaginationListener<T>,
    private val itemsContainer: ViewGroup?,
    private val context: Context
) {

    enum class PaginationOrientation {
        DEFAULT, REVERSE
    }

    var isPaginationOver = false

    /**
     * This is the previous distance to the edge, used to tell whether the user is moving toward
     * it.
     */
    private var lastScrollPosition = 0

    private var loadingSpinner: ProgressSpinner? = null

    var paginationJSON: JSONObject? = null

    abstract fun proceedPaginationPage(): T

    abstract fun provideListener(): ViewTreeObserver.OnScrollChangedListener

    /**
     * Shows the loading spinner by adding it to the items container
     */

    fun addLoadingSpinner() {
        // At most one spinner is shown at a time.
        if (loadingSpinner != null) {
            return
        }

        val spinner = ProgressSpinner(context)
        val spinnerSize = context.resources.getDimensionPixelSize(R.dimen.gardafen_loading_spinner_size)
        val spinnerMargin = context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        val layoutParams = LinearLayout.LayoutParams(spinnerSize, spinnerSize)

        layoutParams.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(0, spinnerMargin, 0, spinnerMargin)
        }

        spinner.layoutParams = layoutParams

        itemsContainer?.apply {
            // DEFAULT places the spinner before the last child; for an empty container that index
            // is -1, which addView treats as appending. REVERSE places it first.
            val position = if (scrollOrientation == PaginationOrientation.DEFAULT) {
                childCount - 1
            } else {
                0
            }
            addView(spinner, position)
            // The spinner is stored only when a container exists, so with none each call builds a
            // spinner and adds nothing.
            loadingSpinner = spinner
        }
    }

    fun attachScrollListener() {
        val paginationListener = provideListener()
        // Removing the listener first keeps repeated calls from registering it twice, provided
        // provideListener returns the same object each time.
        scrollView.viewTreeObserver.removeOnScrollChangedListener(paginationListener)
        scrollView.viewTreeObserver.addOnScrollChangedListener(paginationListener)
    }

    /**
     * Removes the loading spinner from the items container
     */

    fun removeLoadingSpinner() {
        val spinner = loadingSpinner
        if (spinner != null) {
            itemsContainer?.removeView(spinner)
            loadingSpinner = null
        }
    }

    fun disablePagination() {
        isPaginationOver = true
        removeLoadingSpinner()
    }

    open fun onLoadSuccess(paginationJSON: JSONObject? = null) {
        this.paginationJSON = paginationJSON
        removeLoadingSpinner()
    }

    fun resetPagination(json: JSONObject) {
        isPaginationOver = false
        paginationJSON = json
    }

    fun dispose() {
        // This detaches only what attachScrollListener added if provideListener returns the same
        // instance.
        scrollView.viewTreeObserver.removeOnScrollChangedListener(provideListener())
    }

    fun onLoadError() {
        removeLoadingSpinner()
    }

    inner class ScrollListener : ViewTreeObserver.OnScrollChangedListener {

        override fun onScrollChanged() {
            val container = scrollView
            // The scroll view's last child is taken as the content whose bottom is measured.
            val containerView: View = container.getChildAt(container.childCount - 1)

            // DEFAULT measures the gap from the visible bottom to the content bottom, and REVERSE
            // uses scrollY, the gap to the top. E.g. bottom 3000, height 1000 and scrollY 1700
            // give 300, which is under the list's 400.
            val bottomDetector: Int = when (scrollOrientation) {
                PaginationOrientation.DEFAULT -> {
                    (containerView.bottom - (container.height + container.scrollY))
                }
                PaginationOrientation.REVERSE -> {
                    container.scrollY
                }
            }

            // Both conditions must hold, near the edge and closer than on the last event, so
            // scrolling away or resting inside the zone does not fire.
            val isScrolledToTop: Boolean = (bottomDetector) < minRequestOffset && (bottomDetector) < lastScrollPosition

            if (!isPaginationOver && isScrolledToTop) {
                val next = proceedPaginationPage()
                // proceedPaginationPage may end pagination itself, as on the list helper's last
                // page, so the flag is checked again before showing the spinner.
                if (!isPaginationOver) {
                    addLoadingSpinner()

                    paginationListener.onLoadMore(next)
                }
            }
            // This is updated on every event, whether or not a request was made.
            lastScrollPosition = bottomDetector
        }

    }

    companion object {
        const val PAGINATION_KEY = "pagination"
    }
}
