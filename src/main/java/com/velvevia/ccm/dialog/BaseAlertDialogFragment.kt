/*
 * Builds an AlertDialog from a Parcelable DialogContentBase passed under the "dialog_content"
 * argument. onCreateDialog resolves the title, message and icon one way for DialogScreenContent
 * (resource ids plus an optional format argument) and another way for DialogScreenStaticContent (a
 * title id and a ready message string). It then wires up to three buttons, whose clicks go through
 * performButtonAction. The parsed content is kept in a field so that onDismiss can publish its
 * dismissKeyword as a fragment result when the dialog is cancelable.
 */
package com.velvevia.ccm.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.extensions.handleDialogButtonAction
import com.velvevia.ccm.extensions.handleNavDialogButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogContentBase
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.DialogScreenStaticContent

class BaseAlertDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog. It stays null when the arguments carry no content, and then onDismiss
     * publishes nothing.
     */
    private var dialogContent: DialogContentBase? = null

    /**
     * isNavController chooses between the navigation-based handler and the plain dialog handler
     * for the button's action. The analytics event is tracked after the action, and only when the
     * button carries an eventName.
     */
    private fun performButtonAction(isNavController: Boolean, content: ButtonContent) {

        if (isNavController) {
            handleNavDialogButtonAction(content)
        } else {
            handleDialogButtonAction(content)
        }

        content.eventName?.let {
            AnalyticsHelper.trackEvent(it)
        }
    }

    @Suppress("ComplexMethod")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // When the fragment is detached or its activity is finishing, this returns the default
        // dialog before reading the arguments, so dialogContent stays null.
        if (activity == null || requireActivity().isFinishing) {
            return super.onCreateDialog(savedInstanceState)
        }

        dialogContent = arguments?.getParcelable("dialog_content")

        val builder = AlertDialog.Builder(requireActivity())

        dialogContent?.let { info ->

            var title: String? = null
            var message: String? = null
            var imageResId: Int? = null

            if (info is DialogScreenContent) {
                // Handle title
                info.titleRes?.let { titleRes ->

                    val titleArg: String? = info.titleArg?.let { titleArgPair ->
                        titleArgPair.first?.let { stringId ->
                            getString(stringId)
                        } ?: titleArgPair.second ?: getString(R.string.empty_string)
                    }

                    // For the format argument, a string resource id wins over the literal second
                    // value; if both are null, the empty string resource is used. The title then
                    // comes from the resource id formatted with that argument, or else from the
                    // literal template through String.format. For example, titleRes = (null, "Step
                    // %s") with titleArg = (null, "2") gives "Step 2".
                    title = titleRes.first?.let { titleResId ->
                        getString(titleResId, titleArg)
                    } ?: titleRes.second?.format(titleArg)
                }
            } else if (info is DialogScreenStaticContent) {
                // Static content sets the title on the builder directly and ignores the literal
                // second element.
                info.titleRes?.let { titleRes ->
                    titleRes.first?.let { titleResId ->
                        builder.setTitle(titleResId)
                    }
                }
            }

            // Handle dialog must visit navigation
            val isNavController = info.isNavController ?: true
            // The message argument follows the same rule as the title's, but messageRes is a plain
            // resource id with no literal fallback.
            if (info is DialogScreenContent) {
                // Handle message
                info.messageRes?.let { messageRes ->

                    val messageId: Int = messageRes
                    val messageArg: String? = info.messageArg?.let { messageArgPair ->
                        messageArgPair.first?.let { stringId ->
                            getString(stringId)
                        } ?: messageArgPair.second ?: getString(R.string.empty_string)
                    }

                    message = getString(messageId, messageArg)
                }
            } else if (info is DialogScreenStaticContent) {
                // Static content already holds the final message string. That string may be null,
                // which leaves the dialog without a message.
                message = info.messageRes
            }

            // Handle dialog image
            info.imageRes?.let { imageRes ->
                imageResId = if (imageRes.imageResId == 0) {
                    // An imageResId of 0 means no drawable was given directly, so the drawable is
                    // resolved through the theme attribute instead.
                    requireContext().getResourceIdByAttr(imageRes.imageAttrId)
                } else {
                    imageRes.imageResId
                }
            }

            imageResId?.let {
                builder.setIcon(it)
            }

            // Handle first button
            info.button1Content?.let { btn1Info ->
                builder.setPositiveButton(btn1Info.btnStringRes) { _, _ ->
                    performButtonAction(isNavController, btn1Info)
                }
            }

            // Handle second button
            info.button2Content?.let { btn2Info ->
                builder.setNegativeButton(btn2Info.btnStringRes) { _, _ ->
                    performButtonAction(isNavController, btn2Info)
                }
            }

            // Handle third button
            info.button3Content?.let { btn3Info ->
                builder.setNeutralButton(btn3Info.btnStringRes) { _, _ ->
                    performButtonAction(isNavController, btn3Info)
                }
            }

            // Title and message are applied last. For static content the title was already set on
            // the builder above.
            title?.let { builder.setTitle(it) }
            message?.let { builder.setMessage(it) }

            // When the content leaves allowCancel null, cancelling is allowed. The same flag
            // decides whether onDismiss sends a result.
            isCancelable = info.allowCancel ?: true
        }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A non-cancelable dialog sends no result. The keyword pair becomes a one-entry bundle, so
        // listeners on "dialog_dismiss_key" read the value under the pair's first element.
        if (isCancelable) {
            dialogContent?.let { info ->
                info.dismissKeyword?.let { keyword ->
                    setFragmentResult("dialog_dismiss_key", bundleOf(keyword))
                }
            }
        }
    }
}
