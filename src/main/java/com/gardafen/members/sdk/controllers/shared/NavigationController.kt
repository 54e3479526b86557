package com.gardafen.members.sdk.controllers.shared

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.Gardafen
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransition
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.nav.transitionMetadata
import com.gardafen.members.sdk.ui.IBottomBarActions
import com.gardafen.members.sdk.ui.NavExternalActions
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.views.TDImageButton
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import java.util.Stack

/**
 * Milliseconds, as passed to Animator.setDuration for the modal slide.
 */
const val ANIMATION_DURATION_MS: Long = 250
const val TRANSITION_DURATION_MS: Long = 250
/**
 * Alpha values within 0 to 1.
 */
const val FULL_ALPHA = 1f
const val FAINT_ALPHA = 0.1f

/**
 * A stack of screen controllers shown in one placeholder, with the top navigation bar (progress
 * bar: back and close buttons, title) above it. A modal screen gets its own NavigationController
 * rooted in this one's modal placeholder; that one's parentNavController is this one.
 */
open class NavigationController internal constructor(
    internal val externalActions: NavExternalActions,
    val rootView: ViewGroup
) {
    /** The back stack; the top is the screen on display. */
    @JvmField val controllers = Stack<BaseViewController>()

    /** Field values saved per screen name (TDScreenOptionSaveFieldValues). */
    @JvmField val savedFieldValues = HashMap<String, HashMap<String, Any>>()

    /** The root controller of the modal on display, if any. */
    @JvmField var presentedViewController: BaseViewController? = null

    @JvmField var isAnimating = false

    /** Field values of screens watched for unsaved changes (TDScreenOptionMonitorChanges). */
    val monitoringManager = MonitoringManagerFactory()

    @JvmField var isAuthOverlay = false

    var parentNavController: NavigationController? = null
        private set

    private var modalNavigationController: NavigationController? = null

    /** Set by a host that shows a bottom navigation bar; null when there is none. */
    @get:JvmName("getBottomBarActions") @set:JvmName("setBottomBarActions")
    internal var bottomBarActions: IBottomBarActions? = null

    val mainHandler = Handler(Looper.getMainLooper())

    private val content: View =
        LayoutInflater.from(rootView.context).inflate(R.layout.gardafen_navigation_controller, rootView, false)
            .also { rootView.addView(it) }

    /** The whole content (bar, title, screens): a screen adds its own views beside the title (ChatBarViewController's subtitle). */
    val rootContentContainer: RelativeLayout = content.findViewById(R.id.gardafen_id_root_content_relative_layout)
    val progressBar: RelativeLayout = content.findViewById(R.id.progress_bar)
    @JvmField val progressBarTitle: TextView = content.findViewById(R.id.progress_bar_title)
    val progressBarShade: View = content.findViewById(R.id.progress_bar_shade)
    private val titleTopMargin = (progressBarTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    val backButton: TDImageButton = content.findViewById(R.id.progress_bar_back_button)
    val closeButton: TDImageButton = content.findViewById(R.id.progress_bar_close_button)
    /** Close button of the second bar style (TDScreenOptionNavBarType2). */
    val closeButtonType2: TDImageButton = content.findViewById(R.id.progress_bar_close_button_type2)
    private val progressBarIndicator: View? = content.findViewById(R.id.progress_bar_indicator)
    private val progressBarIndicatorContainer: View? = content.findViewById(R.id.progress_bar_indicator_container)
    private val screenPlaceholder: FrameLayout = content.findViewById(R.id.screen_placeholder)
    val modalPlaceholder: ViewGroup = content.findViewById(R.id.modal_screen_placeholder)
    val contentShade: View = content.findViewById(R.id.content_shade)

    init {
        backButton.setOnClickListener { onBackButtonClicked() }
        for (button in listOf(closeButton, closeButtonType2)) {
            button.setOnClickListener { topController?.onCloseButtonPressed { parentNavController?.hideModalScreen() } }
        }
    }

    val topController: BaseViewController?
        get() = if (controllers.isEmpty()) null else controllers.peek()

    fun getScreenPlaceholder(): FrameLayout = screenPlaceholder

    fun getScreensCount(): Int = controllers.size

    fun showingModalScreen(): Boolean = presentedViewController != null

    /** True while a transition runs or input is switched off, when actions must not start. */
    fun isActionDisallowed(): Boolean = isAnimating || !ApiInstance.userInteractionEnabled

    // MARK: - Stack

    private fun attach(controller: BaseViewController) {
        controller.navigationController = this
        controller.mainAct = externalActions.activityProvider.getMainAct()
        controller.activity = controller.mainAct
    }

    /** Root of the stack; the caller then sets the screen up (setupScreenWithData) and starts it. */
    fun initWithRootViewController(controller: BaseViewController) {
        attach(controller)
        controllers.clear()
        screenPlaceholder.removeAllViews()
        controllers.push(controller)
        addControllerView(controller)
    }

    private fun addControllerView(controller: BaseViewController) {
        controller.loadView()
        (controller.rootView.parent as? ViewGroup)?.removeView(controller.rootView)
        screenPlaceholder.addView(controller.rootView)
    }

    /** Sets a pushed controller's screen up and puts its root into the placeholder. */
    private fun showController(controller: BaseViewController) {
        addControllerView(controller)
        controller.setupScreenWithData(controller.screenData)
        setScreenBackground(controller)
        setNavigationBar(controller)
    }

    fun pushViewController(controller: BaseViewController, animated: Boolean) =
        pushViewController(controller, animated, null, null)

    fun pushViewController(
        controller: BaseViewController,
        animated: Boolean,
        completion: Runnable?,
        forwardedParams: HashMap<String, Any>?
    ) {
        attach(controller)
        forwardedParams?.let { controller.urlRequest?.params?.putAll(it) }
        val previous = topController
        previous?.let { checkAndSaveFieldValues(it); setFieldsFocusable(it.fields, false) }
        externalActions.keyboardActions?.hideSoftKeyboard()
        externalActions.errorViewActions?.hideError()
        controllers.push(controller)
        showController(controller)
        controller.onPushTransitionStart()
        if (animated && previous != null) {
            isAnimating = true
            val width = screenPlaceholder.width.toFloat()
            val animator = ValueAnimator.ofFloat(width, 0f).setDuration(TRANSITION_DURATION_MS)
            animator.addUpdateListener { controller.rootView?.translationX = it.animatedValue as Float }
            animator.addListener(PushAnimationEndListener(this, completion, controller.fields, null))
            animator.start()
        } else {
            completePushTransition(completion, animated, controller.fields)
        }
    }

    /** Ends a push: hides the screen below, starts the new top and runs the completion. */
    fun completePushTransition(completion: Runnable?, animated: Boolean, fields: HashMap<String, View>) {
        isAnimating = false
        for (i in 0 until controllers.size - 1) controllers[i].rootView?.visibility = View.GONE
        setFieldsFocusable(fields, true)
        val top = topController ?: return
        top.onPushTransitionEnd()
        val from = if (controllers.size > 1) controllers[controllers.size - 2] else null
        top.onStart(ScreenActivityType.OTHER, transitionMetadata(ScreenTransitionDataKey.FROM_CONTROLLER, from))
        completion?.run()
    }

    /**
     * Pops the top screen, or, with untilScreenName, every screen above the one of that name.
     * The root screen is never popped.
     */
    fun popScreen(animated: Boolean, refresh: Boolean, untilScreenName: String?) {
        if (controllers.size < 2) return
        val popped = ArrayList<BaseViewController>()
        if (untilScreenName == null) {
            popped.add(controllers.pop())
        } else {
            while (controllers.size > 1 && controllers.peek().screenData?.name != untilScreenName) {
                popped.add(controllers.pop())
            }
        }
        val top = controllers.peek()
        top.onStartPopTransition()
        top.rootView?.visibility = View.VISIBLE
        // A list refreshed while it lay below (an edit's save) hides itself again on the next turn
        // (ListViewController.reloadTableAnimated): once it is on top, it shows after that.
        mainHandler.post { if (topController === top) top.rootView?.visibility = View.VISIBLE }
        if (animated) {
            ValueAnimator.ofFloat(0f, 1f).setDuration(TRANSITION_DURATION_MS).apply {
                addUpdateListener { top.onRefreshViewsInPopTransition(it.animatedFraction) }
            }.start()
        } else {
            top.onRefreshViewsInPopTransition(1f)
        }
        popped.forEach { it.onStop(); screenPlaceholder.removeView(it.rootView) }
        if (refresh) top.setupScreenWithData(top.screenData)
        setFieldsFocusable(top.fields, true)
        setScreenBackground(top)
        setNavigationBar(top)
        top.onStart(ScreenActivityType.POP_SCREEN, transitionMetadata(ScreenTransitionDataKey.FROM_CONTROLLER, popped.firstOrNull()))
    }

    fun removeChildViewFromPlaceHolder(index: Int) {
        if (index in 0 until screenPlaceholder.childCount) screenPlaceholder.removeViewAt(index)
    }

    fun checkAndSaveFieldValues(controller: BaseViewController) {
        val screen = controller.screenData ?: return
        when {
            screen.params.contains(Screen.TDScreenOptionClearSavedFieldValues) -> savedFieldValues.remove(screen.name)
            screen.params.contains(Screen.TDScreenOptionSaveFieldValues) -> savedFieldValues[screen.name] = controller.fieldValues
        }
    }

    /**
     * Replaces the screens of the stack (a modal's: and of the stack under it) whose names come back
     * in the response, then runs task once the refreshed top screen is laid out. Called from another
     * thread (MainActivity's background download), it does so on the main thread.
     */
    @JvmOverloads
    fun refreshStack(
        screens: List<Screen>,
        controller: BaseViewController,
        task: BaseViewController.PostRefreshStackTask?,
        type: ScreenActivityType = ScreenActivityType.REFRESH_STACK
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { refreshStack(screens, controller, task, type) }
            return
        }
        val byName = screens.associateBy { it.name }
        for (vc in parentNavController?.controllers.orEmpty() + controllers) {
            val screen = byName[vc.screenData?.name] ?: continue
            vc.fields.clear()
            vc.screenItemsContainer?.removeAllViews()
            vc.footerItemsContainer?.removeAllViews()
            vc.setupScreenWithData(screen)
        }
        val top = topController ?: controller
        // Only a top whose screen came back starts again (a video room's start builds a new room).
        if (top.screenData?.name in byName) top.onStart(type, null)
        if (task != null) {
            top.rootView.addOnLayoutChangeListener(RefreshStackLayoutListener(this, top, task))
            top.rootView.requestLayout()
        }
    }

    // MARK: - Modal screens

    fun showModalScreen(controller: BaseViewController, actions: IndicatorViewActions?) {
        val modalNavigation = NavigationController(externalActions, modalPlaceholder)
        modalNavigation.parentNavController = this
        modalNavigation.isAuthOverlay = isAuthOverlay
        modalNavigation.initWithRootViewController(controller)
        modalNavigationController = modalNavigation
        presentedViewController = controller
        modalPlaceholder.visibility = View.VISIBLE
        contentShade.visibility = View.VISIBLE
        modalPlaceholder.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        modalPlaceholder.addOnLayoutChangeListener(ModalScreenLayoutListener(controller, modalNavigation, this, actions))
        // ModalScreenLayoutListener sets the screen up once the placeholder is laid out, then
        // slides it in.
        modalPlaceholder.translationY = rootView.height.toFloat()
        modalPlaceholder.requestLayout()
    }

    @JvmOverloads
    fun hideModalScreen(animated: Boolean = true, completion: (() -> Unit)? = null) {
        val modal = presentedViewController ?: run { completion?.invoke(); return }
        val finish = finish@{
            if (presentedViewController !== modal) return@finish
            modal.onStop()
            modalPlaceholder.removeAllViews()
            modalPlaceholder.visibility = View.GONE
            contentShade.alpha = 0f
            contentShade.visibility = View.GONE
            presentedViewController = null
            modalNavigationController = null
            isAnimating = false
            setModalBackdropClickable(false)
            rootContentContainer.visibility = View.VISIBLE
            topController?.let {
                setFieldsFocusable(it.fields, true)
                it.onStart(ScreenActivityType.OTHER, transitionMetadata(ScreenTransitionDataKey.FROM_CONTROLLER, modal))
            }
            completion?.invoke()
        }
        if (!animated) { finish(); return }
        isAnimating = true
        val animator = ValueAnimator.ofFloat(0f, modalPlaceholder.height.toFloat()).setDuration(ANIMATION_DURATION_MS)
        animator.addUpdateListener {
            modalPlaceholder.translationY = it.animatedValue as Float
            contentShade.alpha = 1f - it.animatedFraction
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) { finish() }
        })
        animator.start()
    }

    fun setModalBackdropClickable(clickable: Boolean) {
        contentShade.isClickable = clickable
        contentShade.setOnClickListener(if (clickable) View.OnClickListener { hideModalScreen() } else null)
    }

    /** Web page shown as a modal over the stack; delegate decides which URLs load. */
    interface WebViewHandler {
        fun shouldOverrideUrlLoading(view: WebView?, urlRaw: String?): Boolean
        fun onViewInflated(v: View?)
        fun onPageFinished(root: View?, wv: WebView?, url: String?)
        fun onPageStarted(root: View?, wv: WebView?, url: String?)
    }

    @SuppressLint("SetJavaScriptEnabled")
    @JvmOverloads
    fun showWebViewModal(
        urlString: String,
        delegate: WebViewHandler? = null,
        isLegacyProtocolModal: Boolean = true,
        controller: BaseViewController? = null
    ) {
        val modalView = LayoutInflater.from(rootView.context).inflate(R.layout.gardafen_webview_modal, modalPlaceholder, false)
        val webView: WebView = modalView.findViewById(R.id.modal_webview)
        val titleView: TextView = modalView.findViewById(R.id.modal_webview_title)
        val spinner: ProgressSpinner = modalView.findViewById(R.id.modal_webview_progress)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = if (delegate != null) {
            WebViewModalClient(delegate, modalView, spinner, titleView)
        } else {
            WebViewControllerClient(spinner, titleView, controller, object : WebViewHandler {
                override fun shouldOverrideUrlLoading(view: WebView?, urlRaw: String?): Boolean =
                    isLegacyProtocolModal && urlRaw != null && controller != null &&
                        urlRaw.startsWith("http://gardafen/action/").also { if (it) controller.openUrl(urlRaw) }
                override fun onViewInflated(v: View?) {}
                override fun onPageFinished(root: View?, wv: WebView?, url: String?) {}
                override fun onPageStarted(root: View?, wv: WebView?, url: String?) {}
            })
        }
        modalView.findViewById<View>(R.id.modal_webview_cancel_button)?.setOnClickListener { hideWebViewModal(modalView) }
        modalView.findViewById<View>(R.id.modal_webview_done_button)?.setOnClickListener { hideWebViewModal(modalView) }
        delegate?.onViewInflated(modalView)
        modalPlaceholder.addView(modalView)
        modalPlaceholder.visibility = View.VISIBLE
        modalPlaceholder.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        ApiInstance.userInteractionEnabled = false
        val animator = ValueAnimator.ofFloat(rootView.height.toFloat(), 0f).setDuration(ANIMATION_DURATION_MS)
        animator.addUpdateListener { modalView.translationY = it.animatedValue as Float }
        animator.addListener(
            if (controller != null) WebViewModalWithControllerEndListener(this, titleView)
            else WebViewModalEndListener(this, titleView)
        )
        animator.start()
        webView.loadUrl(urlString)
    }

    private fun hideWebViewModal(modalView: View) {
        modalPlaceholder.removeView(modalView)
        modalView.findViewById<WebView>(R.id.modal_webview)?.destroy()
        if (modalPlaceholder.childCount == 0) modalPlaceholder.visibility = View.GONE
    }

    // MARK: - Navigation bar

    fun setNavigationBar(controller: BaseViewController) = setNavigationBar(controller, null, FULL_ALPHA)

    /** Title, its colour and buttons of the bar for controller; alpha fades the bar during transitions. */
    fun setNavigationBar(controller: BaseViewController, transition: ScreenTransition?, alpha: Float) {
        val screen = controller.screenData ?: return
        // The host's custom header follows the stack: [this screen's position, its progress, the last position].
        val position = controllers.indexOf(controller).coerceAtLeast(0).toFloat()
        Gardafen.getProgressStatusListener()?.onChange(ApiInstance.headerView, floatArrayOf(position, screen.progress.toFloat(), (controllers.size - 1).coerceAtLeast(0).toFloat()))
        if (Gardafen.hideGardafenHeader() || screen.params.contains(Screen.TDScreenOptionNoBar) || screen.params.contains(Screen.TDScreenOptionHideProgressBar)) {
            progressBar.visibility = View.GONE
            progressBarTitle.visibility = View.GONE
            return
        }
        progressBar.visibility = View.VISIBLE
        progressBar.alpha = alpha
        // The title's place on the bar, but where a chat bar's subtitle stands under it (ChatBarViewController places both).
        if (rootContentContainer.findViewById<View>(R.id.gardafen_subtitle_view) == null) {
            progressBarTitle.layoutParams = (progressBarTitle.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = titleTopMargin }
        }
        setTitleText(screen.title, screen.barColor)
        if (screen.params.contains(Screen.TDScreenOptionHideTitle)) hideTitle(false) else showTitle(false)
        val isModalRoot = parentNavController != null && controllers.size <= 1
        backButton.visibility = if (controllers.size > 1 && !screen.params.contains(Screen.TDScreenOptionHideNavBarContent)) View.VISIBLE else View.GONE
        val type2 = screen.params.contains(Screen.TDScreenOptionNavBarType2)
        closeButton.visibility = if (isModalRoot && !type2) View.VISIBLE else View.GONE
        closeButtonType2.visibility = if (isModalRoot && type2) View.VISIBLE else View.GONE
        resizeProgressBarIndicatorContainer()
    }

    fun setTitleText(title: String?, color: String?) {
        progressBarTitle.text = title ?: ""
        if (!color.isNullOrEmpty()) {
            progressBarTitle.setTextColor(ColorUtils.colorForColorString(rootView.context, color))
        }
    }

    fun showTitle(animated: Boolean) = fadeTitle(View.VISIBLE, animated)

    fun hideTitle(animated: Boolean) = fadeTitle(View.INVISIBLE, animated)

    private fun fadeTitle(visibility: Int, animated: Boolean) {
        if (progressBar.visibility != View.VISIBLE) return // the title stays hidden with its bar (setNavigationBar)
        val target = if (visibility == View.VISIBLE) FULL_ALPHA else 0f
        if (animated) {
            progressBarTitle.visibility = View.VISIBLE
            progressBarTitle.animate().alpha(target).setDuration(TRANSITION_DURATION_MS)
                .withEndAction { progressBarTitle.visibility = visibility }.start()
        } else {
            progressBarTitle.animate().cancel() // a fade still running (a chat bar's, on its pop) would undo this at its end
            progressBarTitle.alpha = target
            progressBarTitle.visibility = visibility
        }
    }

    /** Sizes the screen-progress indicator to the top screen's progress (0 to 100). */
    fun resizeProgressBarIndicatorContainer() {
        val indicator = progressBarIndicator ?: return
        val container = progressBarIndicatorContainer ?: return
        val progress = topController?.screenData?.progress ?: 0
        container.visibility = if (progress > 0) View.VISIBLE else View.GONE
        container.post {
            indicator.layoutParams = indicator.layoutParams.apply { width = container.width * progress.coerceIn(0, 100) / 100 }
        }
    }

    fun setScreenBackground(controller: BaseViewController) {
        val color = controller.screenData?.backgroundColor
        if (!color.isNullOrEmpty()) {
            controller.rootView?.setBackgroundColor(ColorUtils.colorForColorString(rootView.context, color))
        }
    }

    /** Navigation bar state saved by createSnapshot, put back by revertChanges. */
    private class BarSnapshot(
        val shadeHeight: Int,
        val titleVisibility: Int,
        val titleAlpha: Float,
        val buttonParams: List<Triple<Int, Int, Int>>,
        val barAccessibility: Int
    )

    private var snapshot: BarSnapshot? = null

    private fun View.marginParams(): Triple<Int, Int, Int> {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        return Triple(lp.width, lp.height, lp.topMargin)
    }

    /** Saves the navigation bar's state before a screen restyles it (see ChatBarViewController). */
    fun createSnapshot() {
        snapshot = BarSnapshot(
            progressBarShade.layoutParams.height,
            progressBarTitle.visibility,
            progressBarTitle.alpha,
            listOf(backButton.marginParams(), closeButton.marginParams()),
            progressBar.importantForAccessibility
        )
    }

    /** Puts back the navigation bar state saved by createSnapshot. */
    fun revertChanges() {
        val saved = snapshot ?: return
        progressBarShade.layoutParams = progressBarShade.layoutParams.apply { height = saved.shadeHeight }
        progressBarTitle.visibility = saved.titleVisibility
        progressBarTitle.alpha = saved.titleAlpha
        listOf(backButton, closeButton).zip(saved.buttonParams).forEach { (button, params) ->
            button.clearColorFilter()
            button.layoutParams = (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = params.first; height = params.second; topMargin = params.third
            }
        }
        progressBar.importantForAccessibility = saved.barAccessibility
        snapshot = null
    }

    fun setFieldsFocusable(fields: Map<String, View>, focusable: Boolean) {
        fields.values.forEach {
            it.isFocusable = focusable
            it.importantForAccessibility =
                if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    fun setFieldsFocusable(fields: List<Field>, focusable: Boolean) {
        setFieldsFocusable(fields.mapNotNull { f -> f.view?.let { f.name to it } }.toMap(), focusable)
    }

    fun showStartOverPrompt() {
        Logger.TDLogI(this, "showStartOverPrompt")
        popScreen(false, false, controllers.firstOrNull()?.screenData?.name)
    }

    // MARK: - Activity events

    /**
     * Back while a modal is shown (MainActivity calls this when the modal's own screens did not
     * handle it): closes the modal. Without a modal, the top screen is popped when it allows it.
     */
    fun onBackPressed() {
        if (showingModalScreen()) {
            hideModalScreen()
            return
        }
        val top = topController ?: return
        if (controllers.size > 1 && top.onBackPressedHandle()) {
            if (top.backNavigationAllowed()) popScreen(true, false, null)
        } else {
            externalActions.activityActions?.doOnBackPressed()
        }
    }

    /** The bar's back button: the screen may confirm first (onBackButtonPressed), then it is popped. */
    private fun onBackButtonClicked() {
        val top = topController ?: return
        if (controllers.size > 1) top.onBackButtonPressed { popScreen(true, false, null) }
    }

    fun onKeyboardHidden() {
        topController?.onKeyboardHidden()
        modalNavigationController?.onKeyboardHidden()
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) resizeProgressBarIndicatorContainer()
    }

    fun onConfigurationChanged() {
        controllers.forEach { it.onConfigurationChanged() }
        modalNavigationController?.onConfigurationChanged()
    }

    fun onActivityResumed() {
        topController?.onActivityResumed()
        modalNavigationController?.onActivityResumed()
    }

    fun onActivityPaused() {
        topController?.onActivityPaused()
        modalNavigationController?.onActivityPaused()
    }
}
