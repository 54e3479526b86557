/*
 * Shows the view model's readings in a RecyclerView, draws dividers only between two adjacent
 * BGReading rows, and starts a sync on swipe-to-refresh. Both the readings LiveData and the
 * fetching flag stop the refresh spinner. While the view is resumed, a scroll listener finds the
 * topmost visible row; a section header found there is stored in the view model and bound into a
 * pinned header card, which hides when no top row holder exists.
 */
package com.velvevia.ccm.bg

import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.BgLogsFragmentBinding
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.extensions.abbrMonthDay
import com.velvevia.ccm.info.InfoType
import com.velvevia.ccm.viewmodel.BGLogsViewModel

class BGLogsFragment : BaseFragment(R.layout.bg_logs_fragment),
                       SwipeRefreshLayout.OnRefreshListener {
  internal lateinit var bgLogsAdapter: BGLogsAdapter
  private val bindingDelegate: BgLogsFragmentBinding by viewBinding(BgLogsFragmentBinding::bind)
  private val viewModelLazy = viewModels<BGLogsViewModel>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this flag onCreateOptionsMenu is never called, so the info menu would not appear.
    setHasOptionsMenu(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.info -> {
        openInfoScreen()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setToolBar(R.string.bg_log_toolbar)
    bgLogsAdapter = BGLogsAdapter()

    val itemDecoration = object : DividerItemDecoration(
        context, LinearLayoutManager.VERTICAL
    ) {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // Positions run from 0 to size minus 2 so that a next row always exists; with 5 items only
        // 0 to 3 qualify, and an empty list or a NO_POSITION view falls through to an empty
        // offset.
        val viewPosition: Int = parent.getChildAdapterPosition(view)
        if (viewPosition in 0..(bgLogsAdapter.currentList.size - 2)) {
          val next = viewPosition + 1

          val reading = bgLogsAdapter.currentList[viewPosition]
          val nextReading = bgLogsAdapter.currentList[next]

          // Only a reading followed by another reading gets divider space, so rows beside section
          // headers stay flush.
          if (reading is BGReading && nextReading is BGReading) {
            super.getItemOffsets(outRect, view, parent, state)
            return
          }
        }

        outRect.setEmpty()
      }
    }

    // If the drawable cannot be loaded, the decoration keeps its default divider.
    ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)?.let { drawable ->
      itemDecoration.setDrawable(drawable)
    }

    binding.list.apply {
      adapter = bgLogsAdapter
      addItemDecoration(itemDecoration)
    }
    // Each emission replaces the whole list, and new data also means any pending refresh is done.
    viewModel.allReadings.observe(viewLifecycleOwner) { result ->
      bgLogsAdapter.submitList(result)
      hideRefreshIndicator()
    }

    binding.swipeRefreshLayout.setOnRefreshListener(this)

    // This covers a sync that ends without a new list being emitted.
    viewModel.isFetchingBGReadings.observe(viewLifecycleOwner) { isFetching ->
      if (!isFetching) hideRefreshIndicator()
    }

    viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
  }

  private val viewModel: BGLogsViewModel
    get() = viewModelLazy.value

  private val binding: BgLogsFragmentBinding
    get() = bindingDelegate

  private fun hideRefreshIndicator() {
    with(binding) {
      if (swipeRefreshLayout.isRefreshing) {
        swipeRefreshLayout.isRefreshing = false
      }
    }
  }

  /**
   * Adding on resume and removing on pause keeps each add paired with a remove; both read the list
   * from the current binding.
   */
  private val lifecycleObserver = object : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun addScrollListener() {
      binding.list.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeScrollListener() {
      binding.list.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
  }

  /**
   * The view tree reports any scroll in the tree, not just this list's.
   */
  private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
    updateLatestSectionHeader()
  }

  private fun updateLatestSectionHeader() {
    val layoutManager = binding.list.layoutManager

    if (layoutManager != null) {
      // The cast relies on the list using a LinearLayoutManager; if no rows are visible, no holder
      // is found and the card hides.
      val topItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
      val topViewHolder = binding.list.findViewHolderForAdapterPosition(topItem)
      if (topViewHolder != null) {
        // If the top row is not a header, the header stored earlier is rebound, so the card keeps
        // the last header scrolled past; storing it in the view model keeps it across view
        // recreation.
        if (topViewHolder is SectionHeaderViewHolder) {
          viewModel.latestSectionHeader =
              bgLogsAdapter.currentList[topViewHolder.adapterPosition] as BGDelimiterHeaderFeedItem
        }
        bindSectionHeader()
      } else {
        hideHeaderCard()
      }
    }
  }

  private fun bindSectionHeader() {
    viewModel.latestSectionHeader?.let { sectionHeaderFeedItem ->
      binding.bgMainSectionHeader.apply {
        sectionHeaderTitleTimestamp.text = sectionHeaderFeedItem.timestamp.abbrMonthDay()
        sectionHeaderTitleAvg.text = getString(
            R.string.bg_log_average_text,
            sectionHeaderFeedItem.bgAverageStr
        )

        // INVISIBLE keeps the average's space, so the title does not shift for today's section.
        sectionHeaderTitleAvg.visibility =
            if (sectionHeaderFeedItem.isToday) View.INVISIBLE else View.VISIBLE
      }

      // The card is shown only once a header has been stored.
      binding.bgHeaderCardView.visibility = View.VISIBLE
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    inflater.inflate(R.menu.info_menu, menu)
  }

  override fun onRefresh() {
    // The spinner is cleared by the observers in onViewCreated, not here.
    viewModel.syncBGData()
  }

  private fun hideHeaderCard() {
    // INVISIBLE keeps the card's layout space, so the list does not jump.
    binding.bgHeaderCardView.visibility = View.INVISIBLE
  }

  private fun openInfoScreen() = ScreenDispatcher().openInfoActivity(
      activity, InfoType.INFO_BG_LOGS
  )
}
