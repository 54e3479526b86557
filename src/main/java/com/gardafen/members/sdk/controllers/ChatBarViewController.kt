/*
 * Replaces the shared navigation header with a chat-style bar: the screen title, an optional
 * one-line subtitle placed under it, and back and close arrows tinted from the header palette.
 * setupScreenWithData hides the progress indicator and snapshots the header unless the last
 * controller is already a chat bar. It then reads the subtitle from the screen data and builds the
 * toolbar. The subtitle view is looked up by its view id, so chat bars that follow each other
 * reuse one view. It is removed on pause when the top controller is not a chat bar, and on stop
 * unless the controller below the top is one. It is rebuilt when a screen is popped back to.
 */
package com.gardafen.members.sdk.controllers

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseChatViewController
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.ScreenNavConfig
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.HeaderAccessibilityDelegate
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.views.TDTextView
import com.gardafen.ui.NumberUtils
import java.util.HashMap

@StabilityInferred(parameters = 0)
open class ChatBarViewController : BaseChatViewController() {

	/**
	 * Cached subtitle view: null until attachSubtitleView finds or creates it, and reset by
	 * removeSubtitleView and on POP_SCREEN so the next attach looks it up again.
	 */
	var subTitleTV: TDTextView? = null
	private var subtitle: String? = null

	/**
	 * Stores the text for later attaches and updates any view already attached; the title margin
	 * is recomputed because it depends on whether the subtitle is empty.
	 */
	fun setSubtitle(subtitle: String?) {
		this.subtitle = subtitle
		subTitleTV?.text = subtitle
		updateTitleMargin()
	}

	private fun styleNavigationButtons() {
		// Both buttons get the same 21dp square size and the same top offset, so they line up with
		// each other.
		val size = NumberUtils.dpToPx(21)
		val res = ApiInstance.getContext().resources
		val verticalMargin = res.getDimensionPixelSize(R.dimen.gardafen_message_room_header_offset)

		val navController = navigationController
		val color = headerColorManager.getColorByName(PaletteValues.ARROW)

		// back button
		navController.backButton.apply {
			// Only the back button gets a new drawable; the close button keeps its image and is
			// only tinted.
			setImageResource(R.drawable.ic_arrow_back)
			setColorFilter(color)
			(layoutParams as ViewGroup.MarginLayoutParams).apply {
				width = size
				height = size
				topMargin = verticalMargin
			}
		}

		// close button
		navController.closeButton.apply {
			setColorFilter(color)
			(layoutParams as ViewGroup.MarginLayoutParams).apply {
				width = size
				height = size
				topMargin = verticalMargin
			}
		}
	}

	private fun handleScreenActivity(activityType: ScreenActivityType?) {
		// On return by pop, the cached reference is dropped so showHeaderTitle finds or recreates
		// the subtitle view before the buttons and title delegate are restyled.
		if (activityType == ScreenActivityType.POP_SCREEN) {
			subTitleTV = null
			showHeaderTitle()
			styleNavigationButtons()
			ViewCompat.setAccessibilityDelegate(
				navigationController.progressBarTitle,
				HeaderAccessibilityDelegate(navigationController.progressBarTitle)
			)
		}
		// Runs for every activity type, keeping the shade collapsed to zero height.
		navigationController.progressBarShade.layoutParams.height = 0
	}

	private fun attachSubtitleView(progressBarContainer: RelativeLayout) {
		if (subTitleTV == null) {
			val viewId = R.id.gardafen_subtitle_view
			// Looks up by id first so a subtitle view left by another chat bar is reused; a new
			// one is created only when none exists.
			var sv: TDTextView? = progressBarContainer.findViewById(viewId)
			if (sv == null) {
				sv = TDTextView(mainAct, null)
				sv.id = viewId
				// Starts hidden; fadeInSubtitle makes it visible.
				sv.visibility = View.GONE
				sv.isSingleLine = true
				sv.ellipsize = TextUtils.TruncateAt.END
				sv.gravity = Gravity.CENTER
				sv.layoutParams = RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				).apply {
					// Sits below the title and aligns to its start and end, so it spans the
					// title's width and ellipsizes at the end.
					addRule(RelativeLayout.BELOW, R.id.progress_bar_title)
					addRule(RelativeLayout.ALIGN_START, R.id.progress_bar_title)
					addRule(RelativeLayout.ALIGN_END, R.id.progress_bar_title)
				}
				progressBarContainer.addView(sv)

				// accessibility
				ViewCompat.setAccessibilityDelegate(sv, HeaderAccessibilityDelegate(sv))

				// Screen readers reach the close button after the subtitle.
				AccessibilityUtils.onInitializeAccessibilityNodeInfo(
					navigationController.closeButton,
					{ _, info -> info.setTraversalAfter(sv) }
				)
			}
			subTitleTV = sv
		}
		// Runs for both reused and new views, so text and color are refreshed on every attach.
		subTitleTV?.let {
			it.text = subtitle
			it.setTextColor(headerColorManager.getColorByName(PaletteValues.TEXT))

			updateTitleMargin()
		}
	}

	/**
	 * True only when at least two controllers exist and the second from the top is a chat bar; for
	 * a stack of size 3, index 1 is checked.
	 */
	private val isPreviousChatBar: Boolean
		get() {
			var isPrevious = false
			val size = navigationController.controllers.size

			if (size > 1) {
				val previousVC = navigationController.controllers[size - 2]
				if (previousVC is ChatBarViewController) {
					isPrevious = true
				}
			}
			return isPrevious
		}

	/**
	 * Reverts the header, hides the title, clears the title's delegate, empties and removes the
	 * subtitle from the root container, then drops the reference.
	 */
	private fun removeSubtitleView() {
		navigationController.apply {
			revertChanges()
			hideTitle(true)
			ViewCompat.setAccessibilityDelegate(progressBarTitle, null)
			rootContentContainer.apply {
				subTitleTV?.text = ""
				removeView(subTitleTV)
			}
		}
		subTitleTV = null
	}

	/**
	 * The title must be set and shown before the subtitle is attached, because the subtitle is
	 * laid out relative to it; fading in comes last.
	 */
	private fun showHeaderTitle(): NavigationController? {
		return navigationController?.apply {
			setTitleText(
				screen.title,
				headerColorManager.getColorStringByName(PaletteValues.TEXT)
			)
			showTitle(true)
			attachSubtitleView(rootContentContainer)
			fadeInSubtitle(true)
		}
	}

	private fun fadeInSubtitle(animated: Boolean) {
		subTitleTV?.let {
			it.visibility = View.VISIBLE
			// When animated, the view starts transparent and reaches full opacity over 250 ms.
			if (animated) {
				it.alpha = 0f
				it.animate()
					.alpha(1f)
					.setDuration(250)
					.start()
			}
		}
	}

	/**
	 * Uses 24dp without a subtitle and 16dp with one; for example a null or "" subtitle gives
	 * 24dp.
	 */
	private fun updateTitleMargin() {
		navigationController.progressBarTitle.apply {
			updateLayoutParams<ViewGroup.MarginLayoutParams> {
				// Change the title margin based on if a subtitle is used or not
				topMargin = NumberUtils.dpToPx(if (subtitle.isNullOrEmpty()) 24 else 16)
			}
		}
	}

	override fun onConfigurationChanged() {
		super.onConfigurationChanged()
		navigationController.apply {
			// Resets the progress bar to wrap_content, collapses the shade, reapplies the regular
			// font to the subtitle and restyles the buttons after the base handling.
			progressBar.layoutParams = RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			progressBarShade.layoutParams.height = 0
		}
		subTitleTV?.let {
			TDFont.setFont(it, TDFonts.regularFont())
		}
		styleNavigationButtons()
	}

	override fun onPause() {
		// The top controller decides: the subtitle is kept only if it is a chat bar.
		navigationController.controllers.peek().let {
			if (it !is ChatBarViewController) {
				removeSubtitleView()
			}
		}
		super.onPause()
	}

	override fun onStart(
		activityType: ScreenActivityType,
		metaData: HashMap<ScreenTransitionDataKey, Any>?,
	) {
		// Header state is restored before the base start runs.
		handleScreenActivity(activityType)
		super.onStart(activityType, metaData)
	}

	override fun onStop() {
		// Restores the standard header and removes the subtitle unless the controller below the
		// top is a chat bar.
		if (!isPreviousChatBar) {
			header?.visibility = View.VISIBLE
			removeSubtitleView()
		}
		super.onStop()
	}

	/**
	 * Updates both the screen model and the visible label at once.
	 */
	fun setTitle(title: String) {
		screen.title = title
		navigationController.progressBarTitle.text = title
	}

	/**
	 * Hides the standard header, hides the progress bar from accessibility, styles the buttons and
	 * shows the title before giving the title its header delegate.
	 */
	open fun setUpToolbar() {
		// Show custom toolbar
		header?.visibility = View.GONE
		// Hide the progress bar from accessibility
		navigationController.progressBar.let { progressBar ->
			AccessibilityUtils.makeNotImportantForAccessibility(progressBar)
		}
		styleNavigationButtons()
		showHeaderTitle()
		ViewCompat.setAccessibilityDelegate(
			navigationController.progressBarTitle,
			HeaderAccessibilityDelegate(navigationController.progressBarTitle)
		)
	}

	override fun shouldShowChatPrompt(): Boolean = false

	public override fun setupScreenWithData(screen: Screen) {
		// make sure a progress indicator exists and keep it hidden
		if (screenData.navConfig.topNavBar.progressIndicator == null)
			screenData.navConfig.topNavBar.progressIndicator = ScreenNavConfig().TopNavBar().ProgressIndicator()
		screenData.navConfig.topNavBar.progressIndicator?.show = false

		// Consecutive chat bars do not take a new snapshot.
		if (! isLastControllerChatBar)
			navigationController.createSnapshot()
		super.setupScreenWithData(screen)

		// load the subtitle from the screen data
		loadSubtitleFromScreenData()

		setUpToolbar()
	}

	private val isLastControllerChatBar: Boolean
		get() {
			return navigationController.controllers.lastOrNull() is ChatBarViewController
		}

	private fun loadSubtitleFromScreenData() {
		// The cast throws if the stored value is neither null nor a String.
		subtitle = Misc.screenDataObject(screen, SUBTITLE_KEY) as String?
	}

	/**
	 * Accessibility focus goes to the header title.
	 */
	public override fun focusBestAccessibilityView() {
		focusAccessibilityView(navigationController.progressBarTitle)
	}

	companion object {
		const val SUBTITLE_KEY = "subtitle"

		const val NAME = "ChatBarViewController"
	}
}
