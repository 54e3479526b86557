/*
 * Shows a small acknowledgement dialog from an inflated layout with a title, a subtitle and one
 * action view. The companion factory stores the two string resource ids in the fragment arguments,
 * and onCreateDialog reads them back when it builds the dialog, so the text survives fragment
 * recreation. Tapping the action view calls onActionClicked, which subclasses can override; by
 * default it just dismisses.
 */
package com.velvevia.ccm.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velvevia.ccm.R

open class BaseAckDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogType = LayoutInflater.from(activity).inflate(R.layout.base_ack_dialog, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogType)

        val txtTitle = dialogType.findViewById<TextView>(R.id.txt_dialog_title)
        val txtSubtitle = dialogType.findViewById<TextView>(R.id.txt_dialog_subtitle)
        val btnAckAction = dialogType.findViewById<TextView>(R.id.txt_dialog_action)

        // A dialog made without newInstance has no arguments, so both views keep the layout's own
        // text; if a key is missing, getInt falls back to R.string.empty_string.
        arguments?.let {
            txtTitle.setText(it.getInt(PARAM_TITLE_RES_ID, R.string.empty_string))
            txtSubtitle.setText(it.getInt(PARAM_SUBTITLE_RES_ID, R.string.empty_string))
        }

        btnAckAction.setOnClickListener {
            onActionClicked()
        }

        return builder.create()
    }

    /**
     * This is the hook for subclasses. An override that doesn't call super leaves the dialog open
     * after the tap.
     */
    open fun onActionClicked() {
        dismiss()
    }

    companion object {
        private const val PARAM_TITLE_RES_ID = "PARAM_TITLE_RES_ID"
        private const val PARAM_SUBTITLE_RES_ID = "PARAM_SUBTITLE_RES_ID"

        /**
         * JvmStatic lets Java callers write BaseAckDialog.newInstance(...) without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance(titleResId: Int,
                        subtitleResId: Int): BaseAckDialog {
            return BaseAckDialog().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_TITLE_RES_ID, titleResId)
                    putInt(PARAM_SUBTITLE_RES_ID, subtitleResId)
                }
            }
        }
    }
}
