/*
 * Displays a form field's title as a styled label that can show inline links, bold spans and an
 * optional helper suffix. The Field constructor builds a view model from the field and then sets
 * the text, style, gravity, margins, line limits, layout, padding, focusability and accessibility.
 * Every text change goes through the setText override, which stores displayText, appends the
 * helper text, rebuilds link spans and restyles. Touches are left to the base TextView for linked
 * or contained labels; otherwise the label recolours itself, fires its click and forwards the
 * event to a FormTextLabel or FooterIconButton parent.
 */
package com.gardafen.members.sdk.views.form.text.label

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.Font
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.setFontStyle
import com.gardafen.members.sdk.utils.AutoSelectLinkMovementMethod
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.CustomTypefaceSpan
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.LinkTouchMovementMethod
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.FormTextLabelAccessibilityDelegate
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.utils.layout.ILayoutAware
import com.gardafen.members.sdk.utils.layout.LayoutAwareDelegate
import com.gardafen.members.sdk.views.BoldClickableSpan
import com.gardafen.members.sdk.views.FooterIconButton
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextLabelContainer
import com.gardafen.members.sdk.views.calendar.SelectionHeader
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import java.util.Locale
import com.gardafen.members.sdk.ui.toTDFont
import com.gardafen.members.sdk.utils.containsLinkInTitle
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setPadding

@SuppressLint("AppCompatCustomView")
open class FormTextLabelTextView : AppCompatTextView, FieldValueHandler, IFieldPropertyAware, IErrorHandler, ILayoutAware {

    /**
     * Set only by the Field constructor; applyProperty and onCreateContextMenu dereference it with
     * !!, so they need a view built from a Field.
     */
    private var boundField: Field? = null
    private var controllerActions: IFieldControllerActions? = null
    /**
     * Text after optional uppercasing but without the helper suffix; getText returns it, and the
     * helper setter and action links reapply it.
     */
    private var displayText: CharSequence = ""
    /**
     * Reassigning text runs the setText override again, so the suffix is rebuilt from displayText;
     * while displayText is empty the helper is not shown.
     */
    var helperText: CharSequence? = null
        set(value) {
            field = value
            if (!TextUtils.isEmpty(displayText)) {
                text = displayText
            }
        }
    /**
     * Reads the TextView buffer directly, bypassing the getText override, so it includes the
     * helper suffix and current spans.
     */
    private val fullText: CharSequence
        get() = super.getText()
    /**
     * Built from the bound field, or from null in the generic constructors; setText and
     * applyTextStyle read it, so it must exist before any text is set.
     */
    private val viewModel: FormTextLabelTextViewViewModel
    private val layoutDelegate = LayoutAwareDelegate(this)

    // Keeps track of whether the error was set. It is not propagated to the parent component.
    private var errorStatus = false

    override fun isErrorStatus(): Boolean = errorStatus

    override fun setErrorStatus(status: Boolean) {
        errorStatus = status
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    /**
     * On versions before Android O the general focusable background is applied; the accessibility
     * delegate starts without a field.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setBackgroundResource(R.drawable.gardafen_bg_general_focusable)
        }
        viewModel = FormTextLabelTextViewViewModel(context, null)
        setFormTextLabelAccessibilityDelegate(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(owner: ActivityBase, field: Field, vc: IFieldControllerActions) : this(owner, field) {
        // The delegated constructor has already set the text while controllerActions was null, so
        // the clickable-span branches of applyLinkSpans were skipped during it.
        controllerActions = vc

        if (viewModel.hasLinks) {
            // Secondary link color
            displayText = Misc.setLinks(field, this, 0xFF0060FC.toInt(), vc, owner)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, field: Field) : super(context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setBackgroundResource(R.drawable.gardafen_bg_general_focusable)
        }
        boundField = field
        // Gives the field a back-reference to this label.
        field.view = this

        viewModel = FormTextLabelTextViewViewModel(context, field)

        // Goes through the setText override, so uppercasing, helper suffix, link spans and style
        // already apply here.
        text = viewModel.labelInitialText?.toString().orEmpty()
        applyTextStyle()

        gravity = when (viewModel.textAlign) {
            TextAlign.LEFT -> Gravity.START
            TextAlign.CENTER -> Gravity.CENTER_HORIZONTAL
            TextAlign.RIGHT -> Gravity.END
        }

        // Horizontal margins, none for footers
        val horizontalMargin = if (!field.isFooter) context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin) else 0
        // These margins are lost if applySingleLineLayout below replaces the layout params.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        this.layoutParams = layoutParams

        applySingleLineLayout()
        applyMaxLines()

        viewModel.layout?.let {
            // Applied without animation during construction.
            applyLayout(it, false)
        }

        viewModel.labelInnerPadding?.let {
            this.setPadding(it)
        }

        setOnClickListener { view -> handleFieldClick(field, this, view) }

        val action = field.action
        val shouldBeFocusable =
            ((action != null || field.clickActionListener != null) && action?.type?.isNotEmpty() == true)
                    || (field.title != null
                    && field.links != null && field.links.isNotEmpty()
                    && field.links.any {
                // This checks to ensure there is a link in the Field Title
                // If a link isn't in the text, then ignore it.
                it.url != "http://bold" && field.containsLinkInTitle(it)
            })

        isFocusable = shouldBeFocusable

        // Automated testing identifies the label by its content description.
        if (ApiInstance.isAutomatedTesting) {
            contentDescription = "_TextLabel_${field.name}|${field.screenName()}"
        } else {
            setFormTextLabelAccessibilityDelegate(field)
        }
    }

    /**
     * Only TEXT is handled; other types return false. A null value clears the text, and the
     * delegate is rebuilt so it reads the new title.
     */
    override fun applyProperty(property: FieldProperty): Boolean {
        return when (property.type) {
            FieldProperty.Type.TEXT -> {
                val value = property.value
                // This requires a view built with a Field. The title is updated before the text is
                // set.
                boundField!!.title = value
                text = value ?: ""

                ViewCompat.setAccessibilityDelegate(this, FormTextLabelAccessibilityDelegate(this, boundField))
                return true
            }
            else -> false
        }
    }

    /**
     * True only when TalkBack is on and the bound field has at least one link; clickable spans
     * then ignore taps and the view click listener handles them.
     */
    val isTappableForTalkback: Boolean
        get() {
            val isEnabled = ApiInstance.isTalkbackEnabled()
            if (isEnabled) {
                val fieldLinks = boundField?.links
                if (fieldLinks != null && fieldLinks.size > 0) {
                    return true
                }
            }

            return false
        }

    override fun onCreateContextMenu(contextMenu: ContextMenu) {
        // With TalkBack on, builds a menu of the non-bold links, each opening its url through
        // controllerActions, plus a Close item; the announcement is made even if only bold links
        // exist.
        if (ApiInstance.isTalkbackEnabled() && boundField!!.links.size > 0) {
            // Assumes the hosting context is an ActivityBase; it is flagged as having a menu open
            // and keeps the accessibility focus view.
            val activity = context as ActivityBase
            activity.contextMenuOpen = true
            activity.saveAccessibilityFocusView()

            contextMenu.clear()

            val menuLinks = mutableListOf<Link>()
            for (link in boundField!!.links) {
                if (link.url != "http://bold") {
                    menuLinks.add(link)
                }
            }

            if (menuLinks.isNotEmpty()) {
                contextMenu.setHeaderTitle("Links".localized())
                for (link in menuLinks) {
                    contextMenu.add(link.string).setOnMenuItemClickListener { menuItem ->
                        controllerActions!!.openUrl(link.url)
                        true
                    }
                }

                contextMenu.add("Close".localized()).setOnMenuItemClickListener { menuItem ->
                    contextMenu.close()
                    true
                }
            }

            this.announceForAccessibility("Links menu open".localized())
        }

        super.onCreateContextMenu(contextMenu)
    }

    override fun onDraw(canvas: Canvas) {
        // Layout decorations are drawn both beneath and above the text.
        layoutDelegate.drawLayoutUnder(canvas)
        super.onDraw(canvas)
        layoutDelegate.drawLayoutOver(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the event reach the parent; the checks below run in order and the
        // first match wins.
        if (!isEnabled || !isTouchableField) {
            return false
        }

        // Linked labels and labels without a click listener rely on the base class and its
        // movement method.
        if (null != boundField && boundField!!.links.size > 0) {
            return super.onTouchEvent(event)
        }

        if (null != boundField && boundField!!.clickActionListener == null) {
            return super.onTouchEvent(event)
        }

        val parent = this.parent
        if (parent is FormTextFieldContainer || parent is FormTextLabelContainer) {
            return super.onTouchEvent(event)
        } else if (parent is RelativeLayout && parent.id == R.id.gardafen_cell_multiple_relative_layout) {
            return super.onTouchEvent(event)
        }

        // Highlight while pressed or moving, restore on any other action; super.setTextColor keeps
        // the stored colour from being replaced by the highlight.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            super.setTextColor(ColorUtils.getHighlightColor(viewModel.labelTextColor))
        } else {
            super.setTextColor(viewModel.labelTextColor)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            this.callOnClick()
        }

        // All clicks on labels should be forwarded to its parent that is supposed to handle the touch.
        // It can be either FormTextLabel or FooterIconButton
        when (parent) {
            is FormTextLabel -> parent.onTouchEvent(event, false)
            is FooterIconButton -> parent.onTouchEvent(event)
        }
        return true
    }

    /**
     * Rebuilds spans on the full buffer for each link. Bold-marker links get a bold typeface,
     * ordinary links become clickable, links without a url are skipped, and a call or screen
     * action link restores displayText and stops.
     */
    fun applyLinkSpans() {
        if (fullText.isEmpty()) {
            return
        }

        // A var because the sole IsLink case replaces the whole text with the link string.
        var spannableString = SpannableString(fullText)

        boundField?.links?.forEach { link ->
            link.url?.let { url ->
                if (url == "http://bold" && boundField!!.title?.contains(link.string) == true) {
                    movementMethod = LinkMovementMethod.getInstance()

                    // Only the first occurrence gets a span: for the title "terms and terms" and
                    // the link "terms" it spans 0..5.
                    val startIndex = spannableString.toString().indexOf(link.string)
                    if (startIndex != -1) { // -1 means the string could not be found
                        spannableString.setSpan(
                            CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().typeface),
                            startIndex, startIndex + link.string.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (!url.startsWith("http://gardafen/action/call") && !url.startsWith("http://gardafen/action/screen")) {
                    // Applies only when this is the field's single link, marked with
                    // TDFieldOptionIsLink, and a controller exists; the label then shows just the
                    // link text.
                    if (link.field != null && link.field.params.contains("TDFieldOptionIsLink") && controllerActions != null && boundField!!.links.size == 1) {
                        movementMethod = LinkTouchMovementMethod()

                        spannableString = SpannableString(link.string)
                        val clickSpan = object : BoldClickableSpan(0xFF0060FC.toInt()) {
                            override fun onClick(widget: View) {
                                // With TalkBack on, the view's click listener opens the link.
                                if (isTappableForTalkback) {
                                    return
                                }
                                controllerActions!!.openUrl(link.url)
                            }
                        }
                        // The text is the link string itself, so the index is 0.
                        val startIndex = spannableString.toString().indexOf(link.string)
                        spannableString.setSpan(
                            clickSpan,
                            startIndex, startIndex + link.string.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (link.field != null && controllerActions != null && boundField!!.title?.contains(link.string) == true) {
                        movementMethod = LinkTouchMovementMethod()
                        val clickSpan = object : BoldClickableSpan(viewModel.labelTextColor) {
                            override fun onClick(widget: View) {
                                // With TalkBack on, the view's click listener opens the link.
                                if (isTappableForTalkback) {
                                    return
                                }
                                controllerActions!!.openUrl(link.url)
                            }
                        }
                        val startIndex = spannableString.toString().indexOf(link.string)
                        if (startIndex != -1) { // -1 means the string could not be found
                            spannableString.setSpan(
                                clickSpan,
                                startIndex, startIndex + link.string.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    // Action links keep the spans already present in displayText; the remaining
                    // links are not processed and no helper suffix is added.
                    movementMethod = AutoSelectLinkMovementMethod.getInstance()
                    super.setText(displayText, TextView.BufferType.SPANNABLE)
                    return
                }
            }
        }

        // super.setText avoids re-entering the override, which would call applyLinkSpans again.
        super.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun applyMaxLines() {
        // Both the limit flag and a line count are required; overflow is ellipsized at the end.
        if (viewModel.hasMaxLinesLimit) {
            viewModel.numberOfLines?.let { numberOfLines ->
                maxLines = numberOfLines.toInt()
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    fun setBold(isBold: Boolean) {
        // The typeface is not applied here directly, it is applied with the text style in applyTextStyle.
        viewModel.isBold = isBold
        // Restyles at once so the bold choice takes effect.
        applyTextStyle()
    }

    override fun setLayerType(layerType: Int, paint: Paint?) {
        // Markdown fields keep their current layer type.
        if (boundField?.params?.contains("TDFieldOptionMarkdown") == true) {
            return
        }
        super.setLayerType(layerType, paint)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Example with allCaps and helper "required": "Name" becomes displayText "NAME" and the
        // buffer "NAME (required)".
        var textToApply: CharSequence = text

        // Uppercase the text when needed
        if (!TextUtils.isEmpty(text)) {
            if (viewModel.allCaps) {
                textToApply = text.toString().uppercase(Locale.getDefault())
            }

            displayText = textToApply

            // The helper text is shown in parentheses after the text
            val helper = helperText
            textToApply = if (helper != null && !helper.isBlank()) {
                String.format("%s (%s)", displayText, helper)
            } else {
                displayText
            }
        } else {
            // Empty text is stored unchanged and no helper suffix is added.
            displayText = text
        }

        // The Spans are removed after super.setText
        super.setText(textToApply, type)

        // setting link spans must come after super.setText so that the displayText can be applied to the underlying view
        applyLinkSpans()

        // Let's apply the style if text is not blank
        if (!textToApply.isBlank()) {
            applyTextStyle()
        }
    }


    override fun setTextColor(color: Int) {
        // The colour is kept so applyTextStyle and the touch release can restore it.
        super.setTextColor(color)
        viewModel.labelTextColor = color
    }

    fun applySingleLineLayout() {
        // A very special case for the Gardafen single line field.
        if (viewModel.isSingleLine || viewModel.isTheSameLine) {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (viewModel.hasOptionRight) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * True if the field has a click listener or links, TalkBack tapping applies, or the parent is
     * one of the listed containers; otherwise onTouchEvent returns false.
     */
    val isTouchableField: Boolean
        get() {
            return boundField?.clickActionListener != null ||
                    isTappableForTalkback ||
                    (boundField?.links?.size ?: 0) > 0 ||
                    parent is FormTextFieldContainer ||
                    parent is FormTextLabelContainer ||
                    parent is FormTextLabel ||
                    parent is FooterIconButton ||
                    parent is SelectionHeader ||
                    (parent is RelativeLayout && (parent as RelativeLayout).id == R.id.gardafen_cell_multiple_relative_layout) ||
                    (parent is LinearLayout && (parent as LinearLayout).id == R.id.gardafen_form_text_field_content_container)
        }

    fun applyTextStyle() {
        // Colour is reset first, so a pressed highlight never survives a restyle.
        super.setTextColor(viewModel.labelTextColor)

        // The fallback below runs at least when there is no field, no external font style or no
        // layout: body default typography, or large heading, with optional bold.
        boundField
            ?.takeIf { Font.isExternalFontStyle(it) }
            ?.layout
            ?.let { setFontStyle(this@FormTextLabelTextView, it) }
            ?: run {
                // If there is no style from the server and UI, use default label font from typography config.
                var typography: TextTypography = Typography.Body.DEFAULT
                if (viewModel.isHeading) {
                    typography = Typography.Heading.LG
                }

                // The typography's line height is in dp and is converted to pixels.
                typography.lineHeight?.let { lineHeight ->
                    TextViewCompat.setLineHeight(this, NumberUtils.dpToPx(lineHeight.toInt()))
                }

                var font = typography.toTDFont()

                if (viewModel.isBold) {
                    font = font.inBold()
                }

                // Some fields cap the font scale at 1.2 instead of following the system size.
                if (TDFont.limitFontScale(boundField)) {
                    TDFont.setFont(this, font, 1.2f)
                } else {
                    TDFont.setFont(this, font)
                }
            }
    }

    private fun handleFieldClick(field: Field, labelView: FormTextLabelTextView, view: View) {
        val listener = field.clickActionListener
        // A click listener takes priority; otherwise, under TalkBack, the single link opens only
        // if its string equals the field text ignoring case.
        if (listener != null) {
            listener.onFieldClicked(field)
        } else if (labelView.isTappableForTalkback) {
            val links = field.links
            if (field.title != null && links != null && links.isNotEmpty()) {
                if (links.size == 1 && links[0].string.equals(field.text.toString(), true)) {
                    labelView.controllerActions!!.openUrl(links[0].url)
                }
            }
        }
    }

    override fun applyLayout(layout: Layout, animate: Boolean) {
        layoutDelegate.applyLayout(layout, animate)
    }

    // FieldValueHandler
    override val field: Field?
        get() = boundField

    /**
     * Labels carry no value; setFieldValue, conditionalFieldAction and fieldValue do nothing.
     */
    override val fieldValue: String?
        get() {
        return null
    }

    override fun getText(): CharSequence {
        // Callers get the text without the helper suffix and without spans.
        return displayText.toString()
    }

    override fun setFieldValue(value: Any?) {}

    fun setDefaultKerning() {
        // Only reapplies link spans to the current buffer.
        applyLinkSpans()
    }

    /**
     * The fixed label bottom padding dimension is used as the bottom margin.
     */
    override val bottomMargin: Int
        get() = resources.getDimensionPixelSize(R.dimen.gardafen_text_field_label_bottom_padding)

    override fun conditionalFieldAction() {}
    override fun onConfigurationChanged() {
        // Restyles so colour, fonts and line height follow the new configuration.
        applyTextStyle()
    }

    fun setFormTextLabelAccessibilityDelegate(field: Field?) {
        // Replaces any existing delegate; passing null gives one without a field.
        ViewCompat.setAccessibilityDelegate(this, FormTextLabelAccessibilityDelegate(this, field))
    }
}
