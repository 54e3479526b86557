/*
 * Shows a configurable info dialog whose title, message, info line, up to three buttons, image and
 * cancelability all come from a DialogContentBase parcelable stored in the fragment arguments.
 * onCreateView inflates the layout. onViewCreated then reads the content, passes it to bindContent
 * and registers a lifecycle observer. Button clicks go to either a navigation handler or a plain
 * dialog handler, and may log an analytics event. The content property is shared by bindContent,
 * the pause observer and onDismiss, and the latter two only act on it once onViewCreated has
 * filled it.
 */
package com.velvevia.ccm.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CommonInfoDialogBinding
import com.velvevia.ccm.extensions.combineTextsWithClickableSpan
import com.velvevia.ccm.extensions.getResizedDrawable
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.extensions.getTintedDrawable
import com.velvevia.ccm.extensions.handleDialogButtonAction
import com.velvevia.ccm.extensions.handleNavDialogButtonAction
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogContentBase
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.DialogScreenStaticContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener

open class InfoDialogFragment : DialogFragment() {
    /**
     * Binds the view returned by onCreateView, so it is read only from bindContent, which runs
     * inside onViewCreated.
     */
    private val binding by viewBinding(CommonInfoDialogBinding::bind)

    /**
     * Null until onViewCreated runs, which overwrites it with whatever the arguments hold under
     * DIALOG_CONTENT, even null.
     */
    var content: DialogContentBase? = null

    // Static dialogs are dismissed once the view lifecycle gets paused
    private val lifecycleObserver =
        LifecycleEventObserver { _, event: Lifecycle.Event ->
            when {
                // Every other event is ignored, and so is every other content type, so
                // DialogScreenContent dialogs survive a pause.
                event == Lifecycle.Event.ON_PAUSE && content is DialogScreenStaticContent -> {
                    dismiss()
                }
                else -> {
                    //no-op
                }
            }
        }

    companion object {
        const val SELECTED_BUTTON_KEYWORD = "selected_button_keyword"
        const val PARAM_ACTION = "action"
        /**
         * Argument key that onViewCreated reads the parcelable content from.
         */
        const val DIALOG_CONTENT = "dialog_content"
    }

    /**
     * A null text or color leaves the button's inflated value in place.
     */
    private fun setTextAndColor(
        button: TextView,
        @StringRes textKeyRes: Int?,
        @ColorRes colorKeyRes: Int?
    ) {
        textKeyRes?.let { button.setText(it) }
        colorKeyRes?.let {
            button.setTextColor(ContextCompat.getColor(button.context, colorKeyRes))
        }
    }

    private fun bindButtonClick(
        button: View,
        buttonContent: ButtonContent,
        isNavController: Boolean
    ) {
        // The click handler runs before tracking. A null eventName skips tracking. isNavController
        // picks the nav-aware handler or the plain one.
        button.handleOnClickListener {
            if (isNavController) handleNavDialogButtonAction(
                buttonContent
            ) else handleDialogButtonAction(buttonContent)
            buttonContent.eventName?.let(AnalyticsHelper::trackEvent)
        }
    }

    private fun bindContent(
        content: DialogContentBase
    ) {
        val title = binding.title
        content.titleRes?.let { titleRes ->
            title.isVisible = true
            when (content) {
                is DialogScreenContent -> {
                    // The argument prefers its string resource and falls back to the literal
                    // second value, so (null, "42") yields "42".
                    val titleArg = content.titleArg?.let { argPair ->
                        argPair.first?.let { resId -> getString(resId) ?: argPair.second }
                            ?: argPair.second
                    }
                    // titleRes pairs a resource id with a literal fallback, and the resource wins.
                    // With an argument, the literal "%s left" and arg "3" give "3 left".
                    titleRes.first?.let {
                        titleArg?.let { arg -> title.text = getString(it, arg) } ?: title.setText(it)
                    } ?: titleRes.second?.let {
                        titleArg?.let { arg -> title.text = String.format(it, arg) } ?: run { title.text = it }
                    }
                }
                is DialogScreenStaticContent -> {
                    // Static content ignores the literal fallback and any arguments.
                    titleRes.first?.let { title.setText(it) }
                }
                else -> { }
            }
        } ?: run {
            // A null titleRes hides the title for any content type. For other subtypes the title
            // stays visible with its inflated text.
            title.isVisible = false
        }
        val message = binding.message

        when (content) {
            is DialogScreenContent -> {
                // A null messageRes leaves the message visibility and text as inflated.
                content.messageRes?.let { messageRes ->
                    message.isVisible = true
                    val messageArg = content.messageArg?.let { argPair ->
                        argPair.first?.let { resId -> getString(resId) ?: argPair.second }
                            ?: argPair.second
                    }
                    messageArg?.let { message.text = getString(messageRes, it) }
                        ?: message.setText(messageRes)
                }
            }
            is DialogScreenStaticContent -> {
                // Static content always shows its message resource, with no formatting.
                message.isVisible = true
                message.setText(content.messageRes)
            }
            else -> {
                message.isVisible = false
            }
        }

        // A missing flag defaults to navigation handling, so buttons use the plain handler only
        // when it is explicitly false.
        val navController = content.isNavController ?: true

        with(binding.infoMessageTextview) {
            content.infoMessage?.let { messageInfo ->
                isVisible = true
                messageInfo.drawableLeftIcon?.let {
                    val drawable = ContextCompat.getDrawable(context, it.imageResId)
                    it.imageResTint?.let { tint -> drawable?.getTintedDrawable(context, tint) }
                    // A dp size is converted to pixels and used for both width and height of the
                    // left icon.
                    val iconSize = UIHelper.convertDPToPX(context, InfoDialogFragmentKt.DRAWABLE_LEFT_ICON_SIZE)
                    setCompoundDrawablesWithIntrinsicBounds(
                        drawable?.getResizedDrawable(iconSize, iconSize), null, null, null
                    )
                }
                // Span mode needs spanMessageRes. Without it the whole info line is hidden, even
                // if the icon above was set.
                if (messageInfo.isMultiColorSpanTextView) {
                    messageInfo.spanMessageRes?.let { spanMessageRes ->
                        binding.infoMessageTextview.gravity = Gravity.CENTER
                        // The optional plain part comes first, joined by one space: "Read our"
                        // plus "terms" gives "Read our terms", with only the span part clickable.
                        val spanText = messageInfo.nonSpanMessageRes?.let {
                            "${getString(it)} ${getString(spanMessageRes)}"
                        } ?: getString(spanMessageRes)

                        text = spanText.combineTextsWithClickableSpan(
                            context,
                            spanMessageRes,
                            messageInfo.nonSpanMessageColorRes,
                            messageInfo.spanMessageColorRes
                        ) {
                            messageInfo.spanMessageLinkDestinationUrl?.let { url ->
                                context.openWebView(url, null, false, true)
                            }
                        }
                        // LinkMovementMethod is what routes touches to the clickable span. Without
                        // it, tapping the link would do nothing.
                        movementMethod = LinkMovementMethod.getInstance()
                    } ?: run {
                        isVisible = false
                    }
                } else {
                    // In plain mode a null text or color keeps the inflated value.
                    messageInfo.nonSpanMessageRes?.let { nonSpanMessageRes ->
                        setText(nonSpanMessageRes)
                    }
                    messageInfo.nonSpanMessageColorRes?.let { nonSpanMessageColorRes ->
                        setTextColor(ContextCompat.getColor(context, nonSpanMessageColorRes))
                    }
                }
            } ?: run {
                isVisible = false
            }
        }

        with(binding.actionButton1) {
            content.button1Content.let {
                // Each button is shown only when its content exists. All three buttons go through
                // the same text, color and click binding.
                isVisible = it != null
                it?.let {
                    setTextAndColor(this, it.btnStringRes, it.buttonTextColor)
                    bindButtonClick(this, it, navController)
                }
            }
        }

        with(binding.actionButton2) {
            content.button2Content.let {
                isVisible = it != null
                it?.let {
                    setTextAndColor(this, it.btnStringRes, it.buttonTextColor)
                    bindButtonClick(this, it, navController)
                }
            }
        }

        with(binding.actionButton3) {
            content.button3Content.let {
                isVisible = it != null
                it?.let {
                    setTextAndColor(this, it.btnStringRes, it.buttonTextColor)
                    bindButtonClick(this, it, navController)
                }
            }
        }

        binding.image.run {
            val imageRes = content.imageRes
            isVisible = imageRes != null
            imageRes?.let {
                setImageResource(
                    it.imageResId.takeIf { res -> res != 0 }
                        ?: requireContext().getResourceIdByAttr(it.imageAttrId)
                )
            }
            imageRes?.accessibilityContent?.let { contentDescription = context.getString(it) }
        }
        // A missing flag means the dialog can be cancelled. The same flag also decides whether
        // onDismiss posts a result.
        isCancelable = content.allowCancel ?: true
    }

    override fun getTheme(): Int {
        // Every instance uses the rounded-corner dialog style.
        return R.style.RoundedCornersDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment places the returned view in its own dialog
        // window.
        return inflater.inflate(
            R.layout.common_info_dialog, container, false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal while cancelable, including button and pause dismissals. A
        // non-cancelable dialog never posts a result.
        if (isCancelable) {
            content?.dismissKeyword?.let {
                // bundleOf takes the dismiss keyword as a key/value pair and delivers it to
                // listeners registered for "dialog_dismiss_key".
                setFragmentResult(
                    "dialog_dismiss_key",
                    bundleOf(it)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = arguments?.getParcelable(DIALOG_CONTENT)
        content?.run(::bindContent)
        // The observer is added after binding and is tied to the view lifecycle, so a pause can
        // only dismiss a dialog whose content is already set.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}
