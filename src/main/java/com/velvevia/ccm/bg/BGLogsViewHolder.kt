/*
 * Binds a feed log row with its reminders title and divider hidden at construction, and setup adds
 * nothing.
 */
package com.velvevia.ccm.bg

import android.view.View
import com.velvevia.ccm.databinding.BgFeedLogsBinding

class BGLogsViewHolder(val binding: BgFeedLogsBinding) : BaseBGLogsViewHolder(binding) {
  init {
    with(binding) {
      remindersTitle.visibility = View.GONE
      logRemindersDivider.visibility = View.GONE
    }
  }

  override fun setup(bgFeedItem: BgLogsFeedItem) {
  }
}
