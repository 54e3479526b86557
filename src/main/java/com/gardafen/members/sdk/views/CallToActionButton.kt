/*
 * Builds a clickable call-to-action button from a Field, as a constraint layout inflated with a
 * left icon, an icon, a label, a sub-label and a spinner, arranged by a Flow helper. A view model
 * derives colors, texts, icon resources and the button type from the field and a color manager.
 * The update methods copy those values onto the child views, so code that changes the view model
 * (changeBackgroundColor, setText) must re-run the matching update. The background is an animated
 * state-list drawable whose progress callback drives label colors through updateTextColors. Clicks
 * go to the field's click listener, and the activity-indicator pair swaps content for the spinner
 * while blocking input.
 */
package com.gardafen.members.sdk.views

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.members.sdk.ui.Styling
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.AnimationViewStateListDrawable
import com.gardafen.members.sdk.utils.ButtonType
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.UITimer
import com.gardafen.members.sdk.utils.accessibility.CallToActionButtonAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import com.gardafen.members.sdk.utils.extensions.setTextOrGone
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.ui.NumberUtils
import kotlin.math.ceil
import kotlin.math.roundToInt
import com.gardafen.members.sdk.utils.createButtonAnimationStateList
import com.gardafen.members.sdk.utils.extensions.applyFlowChildrenVisibilityTo
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.findParentViewGroupWithId
import com.gardafen.members.sdk.utils.palette.palette

/**
 * The default colorManager argument is built from the same field by createColorManager, so most
 * callers only pass a context and a field.
 */
@SuppressLint("ViewConstructor")
open class CallToActionButton @JvmOverloads constructor(
    context: Context,
    tdField: Field,
    isInAlertView: Boolean = false,
    colorManager: ColorManager = createColorManager(context, tdField)
) : ConstraintLayout(context), FieldValueHandler, IndicatorViewActions {

    override val field: Field = tdField
    /**
     * Stays null when the view model supplies no timer values; setupUiTimer rebuilds it on each
     * call.
     */
    var uiTimer: UITimer? = null
    var inAlertView: Boolean = isInAlertView

    /**
     * Exposed as a JVM field. updateMargins mutates this one object and passes it to
     * setLayoutParams, so edits made elsewhere are kept until the next updateMargins call rewrites
     * the margins.
     */
    @JvmField
     var layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )
    private val argbEvaluator = ArgbEvaluator()
    private val viewModel: CallToActionButtonViewModel = CallToActionButtonViewModel(
        context,
        tdField,
        colorManager
    )
    /**
     * Resolved once, on the first transition: the nearest ancestor with the screen-items container
     * id, else the direct parent. The result, null included, is kept for the life of the view, so
     * it depends on where the view is attached at that first call.
     */
    private val sceneRootProvider = lazy {
        this.findParentViewGroupWithId(R.id.gardafen_screen_items_container) ?: parent as? ViewGroup
    }
    /**
     * Records the enabled state saved by startActivityIndicatorView, so that
     * stopActivityIndicatorView can restore it.
     */
    private var enabledBeforeIndicator = isEnabled
    private val iconLeft: ImageView
    private val icon: ImageView
    val label: TextView
    private val subLabel: TextView
    private val flow: Flow
    private val spinner: ProgressSpinner

    init {
        inflate(context, R.layout.gardafen_call_to_action_button, this)
        iconLeft = findViewById(R.id.gardafen_id_cta_icon_left)
        icon = findViewById(R.id.gardafen_id_cta_icon)
        label = findViewById(R.id.gardafen_id_cta_label)
        subLabel = findViewById(R.id.gardafen_id_cta_sub_label)
        flow = findViewById(R.id.gardafen_id_cta_flow)
        spinner = findViewById(R.id.gardafen_id_cta_spinner)
        // Links the field back to this view before any update runs.
        field.view = this
        applyAutomationDescription()

        // sidePadding here is the companion value, because the local declared on the next line is
        // not yet in scope. At a scale of 2 px per dp, this gives 48 * 2 + 32 + 16 = 144.
        val spinnerWidth = (sidePadding * 2) + spinnerSize + spinnerGap
        // Half the spinner width, rounded up: 144 gives 72 px on each side, which leaves room for
        // the spinner beside centered content.
        val sidePadding = ceil((spinnerWidth.toFloat()) / 2).roundToInt()
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
        clipToPadding = false
        // Runs after setPadding, because setIconLeft zeroes the left padding so the left icon sits
        // flush with the edge.
        viewModel.iconLeftResId?.let {
            setIconLeft(it)
        }
        updateIcon()
        updateLabel()
        updateSubLabel()
        updateFlowConstraints()
        updateSpinner()
        updateMargins()

        // The argument is ignored by the override below, which always reads viewModel.bgColor.
        setBackgroundColor(viewModel.bgColor)

        setOnClickListener { onButtonClick(this) }

        icon.rotation = viewModel.iconRotation
        if (viewModel.iconTintColor != null) {
            icon.setColorFilter(viewModel.iconTintColor!!)
        }
        // labelFor is also assigned inside each update call above. Only this last assignment
        // remains after construction.
        labelFor = icon.id
        // An inactive field starts disabled. That also makes onTouchEvent drop touches and dims an
        // icon-only button.
        this.isEnabled = !viewModel.isInactive
        viewModel.elevation?.let { elevation ->
            this.elevation = elevation.toFloat()
        }
        viewModel.textAlign?.let { textAlign ->
            setTextAlign(textAlign)
        }
        setupUiTimer()

        val a11yDelegate = CallToActionButtonAccessibilityDelegate(this, tdField, label)
        ViewCompat.setAccessibilityDelegate(this, a11yDelegate)
    }

    /**
     * Only ever called with viewModel.iconLeftResId. A blank or missing field color leaves the
     * icon untinted.
     */
    private fun setIconLeft(left: Int) {
        setPadding(0, paddingTop, paddingRight, paddingBottom)
        iconLeft.visibility = VISIBLE
        iconLeft.setImageResource(left)
        field.color?.let { iconLeftTint ->
            if (iconLeftTint.isNotBlank()) {
                val iconLeftColor = ColorUtils.colorForColorString(iconLeft.context,iconLeftTint)
                iconLeft.setColorFilter(iconLeftColor)
            }
        }
    }

    /**
     * The view model must be updated first, because setBackgroundColor builds the drawable from
     * viewModel.bgColor and not from its argument.
     */
    fun changeBackgroundColor(bgColor: Int) {
        viewModel.bgColor = bgColor
        setBackgroundColor(bgColor)
    }

    /**
     * Adds the radius to the spinner's top-left screen position. For example, a spinner at (100,
     * 200) with a size of 32 px gives (116, 216).
     */
    fun getSpinnerCenterLocation(): FloatArray {
        val radius = spinnerSize / 2f
        val location = intArrayOf(0, 0)
        spinner.getLocationOnScreen(location)
        val x = location[0] + radius
        val y = location[1] + radius
        return floatArrayOf(x, y)
    }

    /**
     * Margins combine three parts. The general horizontal margin is zeroed for footers, alerts and
     * the zero-padding option. The top margin is the field's own, or 15 dp in an alert. The
     * field's dp padding is then added on every side. The chat style then replaces the left and
     * right margins. The height comes from a DP layout height, or else from the default dimension.
     */
    fun updateMargins() {
        layoutParams ?: return

        var horizontalMarginPx = resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        if (field.isFooter || inAlertView || field.params?.contains("TDFieldOptionZeroPadding") == true) {
            horizontalMarginPx = 0
        }

        var topMarginPx = field.topMargin
        if (inAlertView) {
            topMarginPx = NumberUtils.dpToPx(15)
        }

        layoutParams.setMargins(
            horizontalMarginPx + NumberUtils.dpToPx(field.padding.left).roundToInt(),
            topMarginPx + NumberUtils.dpToPx(field.padding.top).roundToInt(),
            horizontalMarginPx + NumberUtils.dpToPx(field.padding.right).roundToInt(),
            0 + NumberUtils.dpToPx(field.padding.bottom).roundToInt()
        )

        field.params?.run {
            if (contains("TDFieldOptionStyleChat")) {
                layoutParams.leftMargin =
                    ChatBubble.getIconSize() + (2 * ChatBubble.getIconMargin())
                layoutParams.rightMargin = 2 * ChatBubble.getMarginLabel()
            }
        }

        val heightSize = field.layout?.height
        val height = if (heightSize != null && heightSize.type == SizeType.DP) NumberUtils.dpToPx(heightSize.value).roundToInt()
        else resources.getDimensionPixelSize(R.dimen.gardafen_call_to_action_button_height)
        // Applied as a minimum, so content taller than this still grows the button.
        minHeight = height
        setLayoutParams(layoutParams)
    }

    /**
     * Reports the vertical midpoint, so baseline alignment lines buttons up by their centers. A
     * measured height of 45 gives 23.
     */
    override fun getBaseline(): Int = (measuredHeight / 2f).roundToInt()

    fun applyAutomationDescription() {
        // Only applies under automated testing. A null description from the view model leaves the
        // current one in place.
        if (ApiInstance.isAutomatedTesting) {
            viewModel.getContentDescriptionForAutomation()?.let {
                contentDescription = it
            }
        }
    }

    /**
     * Reads the live visibility of the child views. It therefore reflects the last updateIcon,
     * updateLabel and updateSubLabel calls, and the indicator state.
     */
    fun isIconOnly(): Boolean {
        return icon.visibility == VISIBLE &&
                label.visibility == GONE &&
                subLabel.visibility == GONE
    }

    /**
     * An icon-only button lets the flow wrap its content; otherwise the flow spreads across the
     * available width. isIconOnly is evaluated before applyTo, against the current visibilities.
     */
    fun updateFlowConstraints() {
        val constraintSet = ConstraintSet().apply {
            clone(this@CallToActionButton)
            constrainDefaultWidth(
                R.id.gardafen_id_cta_flow,
                if (isIconOnly()) ConstraintSet.MATCH_CONSTRAINT_WRAP else ConstraintSet.MATCH_CONSTRAINT_SPREAD
            )
            applyTo(this@CallToActionButton)
        }
        constraintSet.applyFlowChildrenVisibilityTo(this)
    }

    val bgColor: Int
        get() = viewModel.bgColor

    override val bottomMargin: Int
        get() =
        resources.getDimensionPixelSize(R.dimen.gardafen_call_to_action_button_bottom_padding)

    /**
     * Reloads resources that can change with the configuration. Icon visibility is not
     * re-evaluated here, because updateIcon is not called.
     */
    override fun onConfigurationChanged() {
        updateMargins()
        viewModel.iconResId?.let {
            icon.setImageResource(it)
        }
        viewModel.iconLeftResId?.let {
            iconLeft.setImageResource(it)
        }
        updateLabel()
        updateSubLabel()
        updateFlowConstraints()
    }


    override val fieldValue: String?
        get() {
        // A button holds no value of its own
        return null
    }

    /**
     * A null icon resource hides the icon entirely. updateFlowConstraints must run afterwards for
     * the icon-only width rule to follow.
     */
    fun updateIcon() {
         viewModel.iconResId?.let {
            icon.setImageResource(it)
            icon.visibility = VISIBLE
         } ?: run {
             icon.visibility = GONE
        }
    }

    fun updateLabel() {
        label.setTypography(viewModel.labelTextTypography)
        label.setTextOrGone(viewModel.labelText)
        label.setTextColor(viewModel.labelTextColor)
        labelFor = label.id
    }

    fun getIcon(): ImageView = icon

    fun getSpinner(): ProgressSpinner = spinner

    /**
     * Picks a lighter gray on a pure white background and a darker gray otherwise. Any other light
     * color counts as non-white.
     */
    fun updateSpinnerColor() {
        val color = if (viewModel.bgColor == Color.WHITE) 0xFFB1B3B3.toInt() else 0xFF696B6B.toInt()
        spinner.color = color
    }

    fun updateSpinner() {
        updateSpinnerColor()
        spinner.thickness = spinnerThickness
        labelFor = spinner.id
    }

    /**
     * setTextOrGone runs before the styling here, while updateLabel styles first. Both end with
     * the typography and color applied.
     */
    fun updateSubLabel() {
        subLabel.setTextOrGone(viewModel.subLabelText)
        subLabel.setTypography(viewModel.subLabelTypography)
        subLabel.setTextColor(viewModel.subLabelTextColor)
        labelFor = subLabel.id
    }

    /**
     * A button with a left icon always gets the fixed rounded focusable resource, and all color
     * and radius handling below is skipped. On API 26 and later, the system focus highlight is
     * turned off so the drawable's own focus state shows instead.
     */
    override fun setBackgroundColor(bgColor: Int) {
        if (viewModel.iconLeftResId != null) {
            setBackgroundResource(R.drawable.gardafen_bg_general_focusable_rounded)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultFocusHighlightEnabled = false
        }
        val layout = field.layout
        val hasCornerRoundedBorder = layout != null && (layout.cornerRadius ?: 0F) > 0F && (layout.borderThickness
            ?: 0F) > 0F
        // Every button except a SettingsButton is rounded. A SettingsButton is rounded only when
        // its layout has both a positive corner radius and a positive border thickness.
        val hasBorderRadius = (this !is SettingsButton) || hasCornerRoundedBorder
        val lCornerRadius = layout?.cornerRadius?.let { NumberUtils.dpToPx(it) } ?: 0F
        // Radius precedence is chat style, then the layout radius converted from dp, then the
        // default CTA radius. Otherwise it is 0.
        val cornerRadius = if (hasBorderRadius) {
            if (field.params?.contains("TDFieldOptionStyleChat") == true) {
                ChatBubble.getCornerRadius().toFloat()
            } else if (lCornerRadius > 0F) {
                lCornerRadius
            } else {
                Styling.Dimen.CTA_BORDER_RADIUS
            }
        } else {
            0F
        }
        // The drawable always takes the view model's background color
        background = createButtonAnimationStateList(this.bgColor, cornerRadius, field.layout).apply {
            setOnAnimationUpdateListener(object : AnimationViewStateListDrawable.OnAnimationUpdateListener {
                override fun onUpdate(state: AnimationViewStateListDrawable.State, fraction: Float) {
                    updateTextColors(state, fraction)
                }
            })
        }
    }

    /**
     * The icon is dimmed to half opacity only in the icon-only case. With text showing, only the
     * label's enabled state changes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        label.isEnabled = enabled
        if (icon.isVisible && label.isGone && subLabel.isGone) {
            icon.alpha = if (enabled) 1.0f else 0.5f
        }
    }

    override fun setFieldValue(value: Any?) {
        // Not used for this view.
    }

    override fun conditionalFieldAction() {
        // Not used for this view.
    }

    /**
     * A null label or sub-label from the view model leaves the current child view unchanged; it
     * does not hide it.
     */
    fun setText(title: String) {
        viewModel.updateText(title)
        viewModel.labelText?.let { label -> this.label.setTextOrGone(label) }
        viewModel.subLabelText?.let { label -> this.subLabel.setTextOrGone(label) }
        updateFlowConstraints()
    }

    /**
     * Chooses the bias and chain style per alignment. LEFT uses bias 0, RIGHT uses bias 1, and
     * both use a spread-inside chain. CENTER uses 0.5 with a packed chain. The chain style is set
     * on the left icon, which heads the horizontal chain.
     */
    fun setTextAlign(
        textAlign: TextAlign
    ) {
        var bias = 0.5f
        var chainStyle = ConstraintSet.CHAIN_PACKED
        when(textAlign) {
            TextAlign.LEFT -> {
                bias = 0f
                chainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
            }
            TextAlign.CENTER -> {
                bias = .5f
                chainStyle = ConstraintSet.CHAIN_PACKED
            }
            TextAlign.RIGHT -> {
                bias = 1f
                chainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
            }
        }
        ConstraintSet().run {
            clone(this@CallToActionButton)
            setHorizontalChainStyle(R.id.gardafen_id_cta_icon_left, chainStyle)
            setHorizontalBias(R.id.gardafen_id_cta_label, bias)
            setHorizontalBias(R.id.gardafen_id_cta_sub_label, bias)
            applyTo(this@CallToActionButton)
            // Called inside run with the ConstraintSet as receiver, the same as in
            // updateFlowConstraints.
            this.applyFlowChildrenVisibilityTo(this@CallToActionButton)
        }
    }

    /**
     * The transition starts before the visibility changes, so the changes animate. An icon-only
     * button keeps its icon next to the spinner. Start and stop are expected to alternate: a
     * second start records the already disabled state, so the following stop leaves the button
     * disabled.
     */
    override fun startActivityIndicatorView() {
        beginTransition()
        if (isIconOnly().not()) {
            icon.isGone = true
        }
        spinner.isVisible = true
        enabledBeforeIndicator = isEnabled
        isEnabled = false

        announceForAccessibility("Loading.".localized())
    }

    override fun stopActivityIndicatorView() {
        beginTransition()
        // The icon is shown again only if a drawable was ever set, so a button with no icon stays
        // without one.
        if (icon.drawable != null) {
            icon.isVisible = true
        }
        spinner.isGone = true
        isEnabled = enabledBeforeIndicator
    }

    /**
     * Picks a target color from the drawable state and the button type. Unknown button types keep
     * their current color for focused, disabled and pressed states. Every other state returns to
     * the view model's label color.
     */
    fun updateTextColors(state: AnimationViewStateListDrawable.State, fraction: Float) {
        val isPrimaryButtonType = viewModel.buttonType == ButtonType.PRIMARY
        val isSecondaryButtonType = viewModel.buttonType == ButtonType.SECONDARY
        val currentTextColor = label.currentTextColor
        val currentSubLabelTextColor = subLabel.currentTextColor

        val textColor = when (state) {
            AnimationViewStateListDrawable.State.FOCUSED -> {
                if (isPrimaryButtonType || isSecondaryButtonType) 0xFF3E267F.toInt() else currentTextColor
            }
            AnimationViewStateListDrawable.State.DISABLED -> {
                if (isPrimaryButtonType) 0xFF696B6B.toInt() else if (isSecondaryButtonType) 0xFFB1B3B3.toInt() else  currentTextColor
            }
            AnimationViewStateListDrawable.State.PRESSED -> {
                if (isPrimaryButtonType) Color.WHITE else if (isSecondaryButtonType) 0xFF3E267F.toInt() else currentTextColor
            } else -> {
                viewModel.labelTextColor
            }
        }

        // Each frame blends from the color already on screen toward the target, so the steps are
        // not linear. At fraction 1 the target is reached exactly. The sub-label is only updated
        // when the label's color differs.
        if (currentTextColor != textColor) {
            // Main title textColor
            val colorUpdate = argbEvaluator.evaluate(fraction, currentTextColor, textColor) as Int
            // Subtitle textColor
            val subLabelColorUpdate = argbEvaluator.evaluate(fraction, currentSubLabelTextColor, textColor) as Int

            label.setTextColor(colorUpdate)
            subLabel.setTextColor(subLabelColorUpdate)
        }
    }

    fun beginTransition() {
        // Does nothing when no scene root was found, so the visibility changes are then applied
        // without animation.
        getSceneRootForTransition()?.also { root ->
            TransitionManager.beginDelayedTransition(root)
        }
    }

    private fun getSceneRootForTransition(): ViewGroup? {
        return sceneRootProvider.value
    }

    /**
     * The range comes only from the annotation; the value is passed to the spinner unchanged.
     */
    fun setProgress(@IntRange(from = -1, to = 100) progress: Int) {
        spinner.progress = progress
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled button returns false without handling the event, so the touch is not consumed
        // here.
        return if (isEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    fun setupUiTimer() {
        this.uiTimer = viewModel.getUITimerValues()?.let { UITimer(this, it) }
    }

    /**
     * A palette color always wins. Without one, the text falls back to the field text color and
     * then white. The background falls back to the layout background, then the field color, then
     * white. Other names go to the default manager.
     */
    class CallToActionButtonColorManager(colorSet: ColorSet, context: Context): DefaultColorManager(colorSet, context) {
        override fun getColorByName(colorName: PaletteValues): Int = ColorManager.paletteColor(context, colorName, palette) ?: when(colorName) {
            PaletteValues.TEXT ->  colorSet.fieldTextColor?.colorOrNull() ?: Color.WHITE
            PaletteValues.BACKGROUND -> colorSet.layoutBackgroundColor?.colorOrNull() ?: colorSet.fieldColor?.colorOrNull() ?: Color.WHITE
            else -> super.getColorByName(colorName)
        }
    }

    companion object {
        const val TYPE: String = "callToActionButton"
        val spinnerSize = NumberUtils.dpToPx(16)
        val spinnerThickness = NumberUtils.dpToPx(2.0f)
        val spinnerGap = NumberUtils.dpToPx(8)
        val sidePadding = NumberUtils.dpToPx(24)
        val verticalPadding = NumberUtils.dpToPx(8)

        /**
         * A field without a click listener makes the click a no-op.
         */
        private fun onButtonClick(button: CallToActionButton) {
            val field = button.field
            field.clickActionListener?.onFieldClicked(field)
        }

        /**
         * Builds the button with default arguments, so it is not in an alert and uses the default
         * color manager. It returns the helper's result unchanged. The field layout params are
         * applied only when the root is a ConstraintLayout.
         */
        fun create(context: Context,
                   root: ViewGroup,
                   field: Field,
                   position: Int
        ): Boolean {
            val cta = CallToActionButton(
                context,
                field
            )
            val result = UIFactory.Helpers.addFieldWithParams(context, root, position, cta, field)
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return result
        }

        /**
         * Colors that are missing or cannot be parsed become null in the ColorSet, which leaves
         * the fallbacks to CallToActionButtonColorManager. The border color is passed through
         * unparsed.
         */
        fun createColorManager(context: Context, tdField: Field): ColorManager {
            val tdLayout = tdField.layout
            val bgColor = tdField.color.colorOrNull(context)
            val fgColor = tdField.textColor.colorOrNull(context)
            val tLayoutColor = tdLayout?.backgroundColor?.colorOrNull(context)
            val borderColor = tdLayout?.borderColor
            val palette = tdField.palette
            val colorSet = ColorSet(
                bgColor,
                fgColor,
                tLayoutColor,
                borderColor,
                palette
            )
            return CallToActionButtonColorManager(colorSet, context)
        }
    }
}
