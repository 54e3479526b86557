/*
 * Weight dialog built from a data-bound layout backed by a WeightViewModel. Its cancel button only
 * dismisses. Its next button starts a background weight sync and dismisses at once, without
 * waiting for the sync. The dialog image is re-resolved from the view model's device image
 * attribute each time deviceBundle emits. Every dismissal path reaches onDismiss, and for the
 * "check" action argument that also closes the hosting activity.
 */
package com.velvevia.ccm.homescreen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.AddWeightDialogBinding
import com.velvevia.ccm.dialog.BaseDialog
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.weightmanagement.WeightViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddWeightClickDialog : BaseDialog() {

    /**
     * viewModels() scopes this view model to this dialog fragment, not to the activity.
     */
    private val viewModel: WeightViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(action: String?) = AddWeightClickDialog().also {
            it.arguments = Bundle().apply {
                putString("action", action)
            }
        }
    }

    override fun createDialogLayout(): View {
        super.createDialogLayout()
        val inflater = LayoutInflater.from(requireContext())

        val dialogDataBinding =
            DataBindingUtil.inflate<AddWeightDialogBinding>(
                inflater,
                R.layout.add_weight_dialog, null, false
            )

        // Without a lifecycle owner, LiveData bindings in the layout would not update the views.
        dialogDataBinding.lifecycleOwner = this
        dialogDataBinding.viewModel = viewModel
        return dialogDataBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated once here, and the same root is given to the AlertDialog and used
        // for the listeners and the observer.
        val root = createDialogLayout()

        val dialog: Dialog = AlertDialog.Builder(requireContext())
            .setView(root)
            .create()
        root.findViewById<TextView>(R.id.weight_dialog_cancel).setOnClickListener { dismiss() }
        root.findViewById<TextView>(R.id.weight_dialog_next).setOnClickListener {
            syncAndDismiss()
        }
        // The emitted value is unused; each emission only triggers a fresh lookup of
        // viewModel.deviceImage.
        viewModel.deviceBundle.observe(this) {
            root.let {
                val image = it.findViewById<ImageView>(R.id.dialog_image)
                image.setImageResource(
                    image.getResourceIdByAttr(viewModel.deviceImage),
                )
            }
        }
        return dialog
    }

    private fun syncAndDismiss() {
        // The scope is not tied to the dialog's lifecycle, so the sync outlives the dismiss() call
        // that follows.
        CoroutineScope(Dispatchers.IO).launch {
            WeightRepository().syncWeights()
        }
        dismiss()
    }

    /**
     * This runs for cancel, next and any other dismissal alike, so the "check" action closes the
     * activity whichever way the dialog is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arguments?.let {
            val strValue = it.getString("action")
            when (strValue) {
                "check" -> {
                    activity?.finish()
                }
            }
        }
    }
}
