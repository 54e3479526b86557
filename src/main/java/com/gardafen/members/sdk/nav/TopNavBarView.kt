/*
 * Drives a top navigation bar from a view model, redrawing every child view each time a transition
 * phase between 0 and 1 arrives. The phase comes from the view model's `transitionPhase`
 * observable, and the same handler runs again when the root view changes size or
 * `applyLayoutParams` is called. Each update slides the back and close buttons, interpolates the
 * progress bar margins and width, and fades and swaps the title, subtitle and logo according to
 * their `NavBarElementTransitionType`. Clicks on the left and right buttons go to whatever
 * controller and action were last set through `setButtonsActions`.
 */
package com.gardafen.members.sdk.nav

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.gardafen.math.lerp
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.views.TDImageButton
import com.gardafen.ui.DimensionUtils
import com.gardafen.ui.DimensionUtils.dimen
import com.gardafen.ui.DimensionUtils.pixDimen
import kotlin.comparisons.maxOf
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * Holds no layout of its own: it looks up existing children of `rootView` by id. All updates are
 * driven by `viewModel` state.
 */
internal class TopNavBarView(
    private val rootView: View, private val viewModel: TopNavBarViewModel, private val onBackButtonsLongPress: () -> Unit
) {
    private val titleView: TextView = rootView.findViewById(R.id.gardafen_id_nav_bar_title_one_app)
    private val subtitleView: TextView = rootView.findViewById(R.id.gardafen_id_nav_bar_subtitle_one_app)
    private val logoImageView: ImageView = rootView.findViewById(R.id.gardafen_id_nav_bar_image)
    private val menuImageView: ImageView = rootView.findViewById(R.id.gardafen_id_nav_bar_menu)
    private val backOneAppButton: ImageView = rootView.findViewById(R.id.gardafen_id_nav_bar_back_button_oneapp)
    private val bottomSeparator: View = rootView.findViewById(R.id.gardafen_id_nav_bar_bottom_separator)
    private val backClassicButton: TDImageButton = rootView.findViewById(R.id.progress_bar_back_button)
    private val closeClassicButton: TDImageButton = rootView.findViewById(R.id.progress_bar_close_button)
    private val closeType2Button: TDImageButton = rootView.findViewById(R.id.progress_bar_close_button_type2)
    private val closeOneAppButton: ImageView = rootView.findViewById(R.id.gardafen_id_nav_bar_close_button_oneapp)
    internal val progressBarIndicatorContainer: LinearLayout = rootView.findViewById(R.id.progress_bar_indicator_container)
    private val progressBarIndicator: View = rootView.findViewById(R.id.progress_bar_indicator)
    /**
     * Lazy, so the cast to LinearLayout params happens only on the first phase update.
     * `onPhaseUpdated` mutates this object and then assigns it back to the indicator.
     */
    private val progressBarLayoutParams: LinearLayout.LayoutParams by lazy { progressBarIndicator.layoutParams as LinearLayout.LayoutParams }
    /**
     * This is the container's own params object, changed in place by `updateHorizontalMargins` and
     * `resizeProgressBarIndicatorContainer`. Those changes only take effect after the explicit
     * `requestLayout` in `resizeProgressBarIndicatorContainer`.
     */
    private val containerLayoutParams = progressBarIndicatorContainer.layoutParams as ViewGroup.MarginLayoutParams
    private val context: Context = rootView.context
    /**
     * These notNull pixel values throw if read before `loadDimensions` runs. That is why `init`
     * calls `loadDimensions` before anything that can trigger `onPhaseUpdated`.
     */
    private var buttonOffScreenDistance by Delegates.notNull<Int>()
    private var normalHorizontalMargin by Delegates.notNull<Int>()
    private var progressBarActiveMargin by Delegates.notNull<Int>()
    private var subTitleTopMargin by Delegates.notNull<Int>()
    private var thisHeight by Delegates.notNull<Int>()
    private var titleMarginMin by Delegates.notNull<Int>()
    private var titleMarginExtra by Delegates.notNull<Int>()
    private var imageMarginExtra by Delegates.notNull<Int>()
    private val accelerateInterpolator = AccelerateInterpolator(1.25f)
    private val accelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    private val decelerateInterpolator = DecelerateInterpolator(1.25f)
    /**
     * Both pairs stay null until `setButtonsActions` runs, so clicks before then do nothing.
     */
    private var backButtonAction: Pair<Action, BaseViewController>? = null
    private var closeButtonAction: Pair<Action, BaseViewController>? = null
    /**
     * Last root size seen by the layout listener, starting at 0x0.
     */
    private val size = object {
        var width = 0
        var height = 0
    }

    private val backClickListener = View.OnClickListener {
        backButtonAction?.let { (action, controller) ->
            controller.handleAction(action, null)
        }
    }

    private val closeClickListener = View.OnClickListener {
        closeButtonAction?.let { (action, controller) ->
            controller.handleAction(action, null)
        }
    }

    /**
     * Order matters here. Dimensions are loaded first because `observeTransitionPhase` can deliver
     * the current phase straight into `onPhaseUpdated`, which reads them.
     */
    init {
        loadDimensions()
        observeTransitionPhase()
        bindClickListeners()
        bindLongClickListeners()
        setTestingDescriptions()
        bindLayoutChangeListener()
    }

    private fun bindLayoutChangeListener() {
        // `onPhaseUpdated` itself changes layout params and so causes new layout passes. Comparing
        // against the cached size means the phase is re-applied only when the width or height
        // actually changed, not on every pass.
        rootView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            if (view.width != size.width || view.height != size.height) {
                size.width = view.width
                size.height = view.height
                refreshPhase()
            }
        }
    }

    private fun updateProgressBar(phase: Float) {
        resizeProgressBarIndicatorContainer(viewModel.progressBarWidthState)
        progressBarIndicatorContainer.applyFadeTransition(phase, viewModel.progressIndicatorTransitionType)
    }

    fun resizeProgressBarIndicatorContainer(fillAreaState: Float) {
        // The container fills the space between its margins, scaled by `fillAreaState`. For
        // example, a width of 1080 with margins of 48 and 48 and a state of 0.5 gives (1080 - 96)
        // * 0.5 = 492. This reads the margins, so `updateHorizontalMargins` must run first.
        containerLayoutParams.width = ((rootView.width - containerLayoutParams.leftMargin - containerLayoutParams.rightMargin) * fillAreaState).roundToInt()
        // The params were mutated in place, so a layout is requested on the parent to apply the
        // new width and margins.
        progressBarIndicatorContainer.parent.requestLayout()
    }

    private fun updateHorizontalMargins() {
        // Each margin interpolates from the normal margin to the active margin as the buttons on
        // that side appear. For example, normal 16 and active 56 with a back state of 0.5 give 16
        // + 40 * 0.5 = 36.
        val horizontalSpace = progressBarActiveMargin - normalHorizontalMargin
        containerLayoutParams.leftMargin = (normalHorizontalMargin + horizontalSpace * maxBackButtonState()).roundToInt()
        containerLayoutParams.rightMargin = (normalHorizontalMargin + horizontalSpace * maxRightButtonState()).roundToInt()
    }

    /**
     * The side is as open as its most visible button, so one fully shown back button is enough to
     * push the margin out fully.
     */
    private fun maxBackButtonState(): Float = maxOf(viewModel.backButtonClassicState, viewModel.backButtonOneAppState)

    /**
     * The menu button counts toward the right side together with the three close buttons.
     */
    private fun maxRightButtonState(): Float =
        maxOf(viewModel.closeButtonClassicState, viewModel.closeButtonType2State, viewModel.secMenuButtonState, viewModel.closeButtonOneAppState)

    private fun updateLogoTransition(phase: Float) {
        // The logo shifts right by up to `imageMarginExtra` as a back button appears.
        logoImageView.translationX = imageMarginExtra * maxBackButtonState()
        logoImageView.applyImageTransition(phase, viewModel.image, viewModel.imageTransitionType)
    }

    private fun updateTitle(phase: Float) {
        titleView.applyTextTransition(phase, viewModel.titleTransitionType, viewModel.title)
    }

    private fun updateSubtitle(phase: Float) {
        subtitleView.applyTextTransition(phase, viewModel.subTitleTransitionType, viewModel.subTitle)
    }

    private fun updateTitlePosition(phase: Float) {
        // The left and right reserved widths are computed now, from the current button states, and
        // captured for use when the width is known.
        val minOffset = scaleTitleOffset(maxBackButtonState())
        val maxOffset = scaleTitleOffset(maxRightButtonState())
        rootView.onWidthAvailable { totalWidth ->
            val titleWidth = min(applyTitleMaxWidth(totalWidth), titleView.measuredWidth)
            val position = position(
                viewModel.titleAlignment, totalWidth, minOffset, maxOffset, titleWidth, viewModel.titleTransitionType, accelerateDecelerateInterpolator.getInterpolation(phase)
            )
            titleView.getMarginLayoutParams().leftMargin = position
            // Centres the subtitle under the title. For example, a position of 100, a title width
            // of 200 and a subtitle width of 120 give 100 + 100 - 60 = 140.
            subtitleView.getMarginLayoutParams().leftMargin = (position + (titleWidth / 2f) - (subtitleView.measuredWidth / 2f)).roundToInt()
        }
    }

    /**
     * Reserved width beside the title for one side. For example, a minimum of 24, an extra of 32
     * and progress of 0.5 give 24 + 16 = 40.
     */
    private fun scaleTitleOffset(buttonProgress: Float): Int = (titleMarginMin + titleMarginExtra * buttonProgress).roundToInt()

    /**
     * Sets the max width on both text views and returns it. If the title has text but has never
     * been measured, both views are measured with an AT_MOST spec so that `measuredWidth` and
     * `measuredHeight` can be used before the first layout pass.
     */
    private fun applyTitleMaxWidth(containerWidth: Int): Int {
        val titleWidth = containerWidth - (scaleTitleOffset(maxBackButtonState()) + scaleTitleOffset(maxRightButtonState()))
        titleView.maxWidth = titleWidth
        subtitleView.maxWidth = titleWidth
        if (!titleView.text.isNullOrEmpty() && titleView.measuredWidth == 0) {
            titleView.measure(View.MeasureSpec.makeMeasureSpec(titleWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            subtitleView.measure(View.MeasureSpec.makeMeasureSpec(titleWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        return titleWidth
    }

    /**
     * Uses only the title's height, so the title line alone is centred vertically, as when no
     * subtitle is shown.
     */
    private fun alignTitleToTop(title: TopNavBarView) = setTitleTopMargin(title.titleView.measuredHeight)

    /**
     * Uses the title, gap and subtitle heights together, so the whole two-line block is centred.
     */
    private fun centerTitleBlock(title: TopNavBarView) = setTitleTopMargin(combinedTitleHeight(title))

    /**
     * Moves the target height from the title's laid-out height toward the full block height as
     * `transitionProgress` goes from 0 to 1.
     */
    private fun setTitleTopMarginLerp(title: TopNavBarView, transitionProgress: Float) =
        setTitleTopMargin(lerp(title.titleView.height.toFloat(), combinedTitleHeight(title).toFloat(), transitionProgress).roundToInt())

    private fun combinedTitleHeight(title: TopNavBarView): Int =
        title.titleView.measuredHeight + title.subTitleTopMargin + title.subtitleView.measuredHeight

    /**
     * Top margin that centres a block of `targetHeight` in the root. For example, a root of 56 and
     * a target of 40 give 28 - 20 = 8.
     */
    private fun setTitleTopMargin(targetHeight: Int) {
        titleView.getMarginLayoutParams().topMargin = (rootView.measuredHeight / 2f - targetHeight / 2f).roundToInt()
    }

    private fun updateTitleLayout(phase: Float) {
        // With no title and no subtitle text there is nothing to position vertically.
        if (viewModel.title.isEmpty() && viewModel.subTitle.isEmpty()) return
        rootView.onWidthAvailable { width ->
            applyTitleMaxWidth(width)
            // The subtitle's transition type picks the vertical layout, because whether the
            // subtitle is shown decides whether the title is centred alone or as part of the
            // block.
            when (viewModel.subTitleTransitionType) {
                NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> alignTitleToTop(this)
                NavBarElementTransitionType.VISIBLE_NO_CHANGE -> centerTitleBlock(this)
                NavBarElementTransitionType.FULL_LENGTH_APPEAR -> {
                    // When title and subtitle appear together the block is already final, so it is
                    // centred. Otherwise the margin glides toward the two-line layout as the phase
                    // grows.
                    if (viewModel.titleTransitionType == NavBarElementTransitionType.FULL_LENGTH_APPEAR) centerTitleBlock(this) else setTitleTopMarginLerp(this, phase)
                }

                NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR -> {
                    if (viewModel.titleTransitionType == NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR) centerTitleBlock(this) else setTitleTopMarginLerp(this, 1 - phase)
                }

                NavBarElementTransitionType.FIRST_HALF_DISAPPEAR -> {
                    // While the subtitle fades out in the first half, a steady title glides back
                    // toward being centred alone. From phase 0.5 on, the subtitle is hidden and
                    // the title is centred by itself.
                    if (phase < 0.5f) {
                        if (viewModel.titleTransitionType == NavBarElementTransitionType.VISIBLE_NO_CHANGE) setTitleTopMarginLerp(this, 1 - phase) else centerTitleBlock(this)
                    } else {
                        alignTitleToTop(this)
                    }
                }

                NavBarElementTransitionType.SECOND_HALF_APPEAR -> {
                    // Mirror of the case above: the title stays centred alone until the subtitle
                    // starts fading in at phase 0.5.
                    if (phase < 0.5f) {
                        alignTitleToTop(this)
                    } else {
                        if (viewModel.titleTransitionType == NavBarElementTransitionType.VISIBLE_NO_CHANGE) setTitleTopMarginLerp(this, phase) else centerTitleBlock(this)
                    }
                }

                NavBarElementTransitionType.BOTH_HALVES -> centerTitleBlock(this)
                else -> {}
            }
        }
    }

    /**
     * Calls `onResolved` at once if the view already has a width. Otherwise it registers a
     * one-time listener that fires on the first layout with a non-zero width and then removes
     * itself. Each call before layout adds its own listener.
     */
    private fun View.onWidthAvailable(onResolved: (Int) -> Unit) {
        if (width != 0) {
            onResolved(width)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    if (width == 0) return
                    onResolved.invoke(width)
                    removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    private fun updateRootLayout() {
        rootView.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // Slides the bar up off screen in proportion to how hidden it is. For example, a
                // height of 56 and a `showState` of 0.25 give a top margin of -(0.75 * 56) = -42.
                it.topMargin = -((1 - viewModel.showState) * thisHeight).roundToInt()
            }
        }
        rootView.alpha = viewModel.showState
    }

    /**
     * The accelerate curve uses a factor of 1.25, so fade-ins start slowly.
     */
    private fun Float.accelerateInterpolate(): Float = accelerateInterpolator.getInterpolation(this)

    /**
     * The decelerate curve uses a factor of 1.25, so fade-outs start quickly.
     */
    private fun Float.decelerateInterpolate(): Float = decelerateInterpolator.getInterpolation(this)

    private fun bindClickListeners() {
        backClassicButton.setOnClickListener(backClickListener)
        backOneAppButton.setOnClickListener(backClickListener)
        // The menu button shares the close listener, so it runs the same right-button action.
        menuImageView.setOnClickListener(closeClickListener)
        closeClassicButton.setOnClickListener(closeClickListener)
        closeType2Button.setOnClickListener(closeClickListener)
        closeOneAppButton.setOnClickListener(closeClickListener)
    }

    private fun bindLongClickListeners() {
        // Returning true consumes the long press, so the click action does not also run.
        backClassicButton.setOnLongClickListener { onBackButtonsLongPress.invoke(); true }
        backOneAppButton.setOnLongClickListener { onBackButtonsLongPress.invoke(); true }
    }

    @Suppress("MagicNumber")
    fun applyLayoutParams() {
        // Dimensions are reloaded first so the values applied below and in `refreshPhase` come
        // from the current resources.
        loadDimensions()
        TDFont.setFont(titleView, TDFonts.boldFont().withMediumBodySize(context))
        TDFont.setFont(subtitleView, TDFonts.lightFont())
        subtitleView.getMarginLayoutParams().topMargin = subTitleTopMargin
        val horizontalMargin = context.pixDimen(R.dimen.gardafen_general_horizontal_margin)
        val topMargin = context.pixDimen(R.dimen.gardafen_navigation_buttons_margin_top)
        val classicBackButtonSize = context.pixDimen(R.dimen.gardafen_nav_bar_back_button_classic_size)
        val type1BackButtonSize = context.pixDimen(R.dimen.gardafen_navigation_button_size)
        backClassicButton.getMarginLayoutParams().apply {
            leftMargin = horizontalMargin
            this.topMargin = topMargin
            width = classicBackButtonSize
            height = classicBackButtonSize
        }
        backOneAppButton.setImageResource(R.drawable.ic_tdh_back_oneapp)
        backOneAppButton.getMarginLayoutParams().apply {
            leftMargin = context.pixDimen(R.dimen.gardafen_nav_bar_button_one_app_back_left_margin)
            width = type1BackButtonSize
            height = type1BackButtonSize
        }
        closeClassicButton.getMarginLayoutParams().apply {
            rightMargin = horizontalMargin
            this.topMargin = topMargin
            width = classicBackButtonSize
            height = classicBackButtonSize
        }
        closeType2Button.setImageResource(R.drawable.icn_error)
        closeType2Button.getMarginLayoutParams().apply {
            width = type1BackButtonSize
            height = type1BackButtonSize
        }
        closeOneAppButton.setImageResource(R.drawable.icn_error)
        closeOneAppButton.getMarginLayoutParams().apply {
            rightMargin = context.pixDimen(R.dimen.gardafen_nav_bar_button_one_app_close_right_margin)
            width = type1BackButtonSize
            height = type1BackButtonSize
        }
        progressBarIndicatorContainer.translationY = context.dimen(R.dimen.gardafen_progress_bar_indicator_container_y_translation)
        progressBarIndicatorContainer.getMarginLayoutParams().apply {
            height = context.pixDimen(R.dimen.gardafen_progress_bar_height)
        }
        logoImageView.getMarginLayoutParams().apply {
            val imageMargin = context.pixDimen(R.dimen.gardafen_nav_bar_image_vertical_margin)
            this.topMargin = imageMargin
            bottomMargin = imageMargin
        }
        menuImageView.setImageResource(R.drawable.ic_tdh_header_menu)
        menuImageView.elevation = context.dimen(R.dimen.gardafen_nav_bar_menu_button_elevation)
        menuImageView.getMarginLayoutParams().apply {
            rightMargin = horizontalMargin
        }
        bottomSeparator.getMarginLayoutParams().apply {
            height = context.pixDimen(R.dimen.gardafen_nav_bar_bottom_separator_height)
        }
        rootView.getMarginLayoutParams().apply {
            height = context.pixDimen(R.dimen.gardafen_navigation_bar_height)
        }
        // Re-applies the last phase so the translations and margins match the new dimensions.
        refreshPhase()
    }

    private fun ImageView.applyImageTransition(phase: Float, image: TopNavBarViewModel.StringPair, transitionType: NavBarElementTransitionType) {
        // Both resources are resolved up front. The callbacks below then choose the source image
        // for phases that still show the old element and the destination image for phases that
        // show the new one.
        val sourceImageRes = Misc.getImageResourceId(context, image.from)
        val destinationImageRes = Misc.getImageResourceId(context, image.to)
        transitionType.applyTransition(
            phase = phase,
            view = this,
            visibleNoChange = { setImageResource(sourceImageRes) },
            fullLengthAppear = { setImageResource(destinationImageRes) },
            fullLengthDisappear = { setImageResource(sourceImageRes) },
            firstHalfDisappear = { setImageResource(sourceImageRes) },
            secondHalfAppear = { setImageResource(destinationImageRes) }
        )
    }

    /**
     * Only visibility and alpha change here, with no content swap, because every callback keeps
     * its empty default.
     */
    private fun View.applyFadeTransition(phase: Float, transitionType: NavBarElementTransitionType) {
        transitionType.applyTransition(phase, this)
    }

    /**
     * Old text is shown while the element is visible unchanged or disappearing, and the new text
     * while it appears.
     */
    private fun TextView.applyTextTransition(
        phase: Float, transitionType: NavBarElementTransitionType, stringPair: TopNavBarViewModel.StringPair
    ) {
        transitionType.applyTransition(
            phase = phase,
            view = this,
            visibleNoChange = { text = stringPair.from },
            fullLengthAppear = { text = stringPair.to },
            fullLengthDisappear = { text = stringPair.from },
            firstHalfDisappear = { text = stringPair.from },
            secondHalfAppear = { text = stringPair.to }
        )
    }

    // Sets the view's visibility and alpha for this transition type at the given phase, then runs the matching callback.
    private fun NavBarElementTransitionType.applyTransition(
        phase: Float, view: View, hide: () -> Unit = {}, visibleNoChange: () -> Unit = {}, fullLengthAppear: () -> Unit = {},
        fullLengthDisappear: () -> Unit = {}, firstHalfDisappear: () -> Unit = {}, secondHalfAppear: () -> Unit = {}
    ) {
        // Alpha goes from 1 at phase 0 to 0 at phase 0.5. For example, phase 0.25 gives 1 - 0.5 =
        // 0.5 before the decelerate curve is applied.
        fun fadeOutFirstHalf() {
            view.visibility = View.VISIBLE
            view.alpha = (1 - phase * 2).decelerateInterpolate()
        }

        // GONE rather than INVISIBLE, so the view also stops taking up layout space.
        fun hideView() {
            view.visibility = View.GONE
            view.alpha = 0f
        }

        // Alpha goes from 0 at phase 0.5 to 1 at phase 1. For example, phase 0.75 gives 0.5 before
        // the accelerate curve is applied.
        fun fadeInSecondHalf() {
            view.visibility = View.VISIBLE
            view.alpha = (phase * 2 - 1).accelerateInterpolate()
        }

        when (this) {
            NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> {
                hideView()
                hide()
            }

            NavBarElementTransitionType.VISIBLE_NO_CHANGE -> {
                view.visibility = View.VISIBLE
                view.alpha = 1f
                visibleNoChange()
            }

            NavBarElementTransitionType.FULL_LENGTH_APPEAR -> {
                view.visibility = View.VISIBLE
                view.alpha = phase.accelerateInterpolate()
                fullLengthAppear()
            }

            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR -> {
                view.visibility = View.VISIBLE
                view.alpha = 1 - phase.decelerateInterpolate()
                fullLengthDisappear()
            }

            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR -> {
                if (phase < 0.5f) {
                    fadeOutFirstHalf()
                    firstHalfDisappear()
                } else {
                    hideView()
                    hide()
                }
            }

            NavBarElementTransitionType.SECOND_HALF_APPEAR -> {
                if (phase < 0.5f) {
                    hideView()
                    hide()
                } else {
                    fadeInSecondHalf()
                    secondHalfAppear()
                }
            }

            // The old content fades out over the first half, and the new content fades in over the
            // second half.
            NavBarElementTransitionType.BOTH_HALVES -> {
                if (phase < 0.5f) {
                    fadeOutFirstHalf()
                    firstHalfDisappear()
                } else {
                    fadeInSecondHalf()
                    secondHalfAppear()
                }
            }

            else -> {}
        }
    }

    private fun setTestingDescriptions() {
        // Fixed labels for automated tests. `updateContentDescriptions` returns early in that
        // mode, so these labels are not replaced.
        if (ApiInstance.isAutomatedTesting) {
            backClassicButton.contentDescription = "_Button_Back"
            backOneAppButton.contentDescription = "_Button_Back_Oneapp"
            closeClassicButton.contentDescription = "_Button_Close"
            closeType2Button.contentDescription = "_Cutton_Close_Type_2"
            menuImageView.contentDescription = "_Button_Menu_Oneapp"
            closeOneAppButton.contentDescription = "_Button_Close_Oneapp"
            logoImageView.contentDescription = "_Image_Logo"
        }
    }

    internal val backButtonClassic: TDImageButton
        get() {
            return backClassicButton
        }

    internal val closeButtonClassic: TDImageButton
        get() {
            return closeClassicButton
        }

    internal val closeButtonType2: TDImageButton
        get() {
            return closeType2Button
        }

    internal val closeButtonOneApp: ImageView
        get() {
            return closeOneAppButton
        }

    private fun updateFocusable() {
        // A button can take focus only when its state is exactly 1, meaning fully shown. Partly
        // slid-in buttons are skipped.
        backClassicButton.isFocusable = viewModel.backButtonClassicState == 1f
        backOneAppButton.isFocusable = viewModel.backButtonOneAppState == 1f
        closeClassicButton.isFocusable = viewModel.closeButtonClassicState == 1f
        closeType2Button.isFocusable = viewModel.closeButtonType2State == 1f
        closeOneAppButton.isFocusable = viewModel.closeButtonOneAppState == 1f
    }

    private fun updateContentDescriptions(controller: BaseViewController) {
        if (ApiInstance.isAutomatedTesting) {
            return
        }
        val leftButtonDescription = leftButtonDescription(controller)
        backClassicButton.contentDescription = leftButtonDescription
        backOneAppButton.contentDescription = leftButtonDescription
        val rightButtonDescription = rightButtonDescription(controller)
        closeClassicButton.contentDescription = rightButtonDescription
        closeType2Button.contentDescription = rightButtonDescription
        menuImageView.contentDescription = rightButtonDescription
        closeOneAppButton.contentDescription = rightButtonDescription
    }

    private fun observeTransitionPhase() {
        // Without a lifecycle owner in the view tree at construction time, nothing is observed.
        // Updates then come only from `refreshPhase`, which is called on size changes and from
        // `applyLayoutParams`.
        val lifecycleOwner = rootView.findViewTreeLifecycleOwner() ?: return
        viewModel.transitionPhase.observe(lifecycleOwner, ::onPhaseUpdated)
    }

    /**
     * Reads every visual state from the view model, using `phase` only for the fades and the title
     * movement.
     */
    private fun onPhaseUpdated(phase: Float) {
        updateRootLayout()
        bottomSeparator.alpha = viewModel.showState
        backClassicButton.translationX = viewModel.backButtonClassicState.computeBackButtonOffset()
        backOneAppButton.translationX = viewModel.backButtonOneAppState.computeBackButtonOffset()
        closeClassicButton.translationX = viewModel.closeButtonClassicState.closeButtonOffset()
        menuImageView.translationX = viewModel.secMenuButtonState.closeButtonOffset()
        closeType2Button.translationX = viewModel.closeButtonType2State.closeButtonOffset()
        closeOneAppButton.translationX = viewModel.closeButtonOneAppState.closeButtonOffset()
        // The indicator's weight is 1 minus the progress value. Assigning the params back makes
        // the view request a layout.
        progressBarLayoutParams.weight = 1f - viewModel.progressBarIndicatorValueState
        progressBarIndicator.layoutParams = progressBarLayoutParams
        // Must come before `updateProgressBar`, because the container width is computed from these
        // margins.
        updateHorizontalMargins()
        updateTitle(phase)
        updateSubtitle(phase)
        updateTitlePosition(phase)
        updateTitleLayout(phase)
        updateLogoTransition(phase)
        updateProgressBar(phase)
        rootView.setBackgroundColor(viewModel.backgroundColorState)
    }

    private fun loadDimensions() {
        // Stored as a negative number, so back buttons slide left when hidden.
        buttonOffScreenDistance = -context.pixDimen(R.dimen.gardafen_button_off_screen_translate_distance)
        normalHorizontalMargin = context.pixDimen(R.dimen.gardafen_general_horizontal_margin)
        progressBarActiveMargin = context.pixDimen(R.dimen.gardafen_progress_bar_active_margin)
        subTitleTopMargin = context.pixDimen(R.dimen.gardafen_nav_bar_subtitle_top_margin)
        thisHeight = context.pixDimen(R.dimen.gardafen_navigation_bar_height)
        titleMarginMin = context.pixDimen(R.dimen.gardafen_navigation_title_margin_min)
        titleMarginExtra = context.pixDimen(R.dimen.gardafen_navigation_title_margin_extra)
        imageMarginExtra = context.pixDimen(R.dimen.gardafen_navigation_image_margin_extra)
    }

    /**
     * For example, with a stored distance of -100, state 0 gives -100 (off to the left) and state
     * 1 gives 0 (in place).
     */
    private fun Float.computeBackButtonOffset(): Float {
        return buttonOffScreenDistance * (1f - this)
    }

    /**
     * The sign is flipped compared with the back buttons, so for the same example state 0 gives
     * +100 and right-side buttons slide off to the right.
     */
    private fun Float.closeButtonOffset(): Float {
        return -buttonOffScreenDistance * (1f - this)
    }

    private fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams {
        return layoutParams as ViewGroup.MarginLayoutParams
    }

    /**
     * Does nothing until the observable has a value.
     */
    private fun refreshPhase() {
        viewModel.transitionPhase.value?.let(::onPhaseUpdated)
    }

    fun setButtonsActions(controller: BaseViewController) {
        // Without a configured left button action, this falls back to a navigation action with the
        // value "back". The right button falls back in the same way to "close". Both actions are
        // paired with the controller that will handle them.
        backButtonAction = (controller.screenData.navConfig.topNavBar.leftButton?.action ?: Action().apply {
            type = "navigation"
            value = "back"
        }) to controller
        closeButtonAction = (controller.screenData.navConfig.topNavBar.rightButton?.action ?: Action().apply {
            type = "navigation"
            value = "close"
        }) to controller
        // Focus and content descriptions are refreshed here, using the button states current at
        // this call.
        updateFocusable()
        updateContentDescriptions(controller)
    }

}
