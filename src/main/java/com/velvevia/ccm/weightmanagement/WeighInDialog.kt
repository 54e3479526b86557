/*
 * Shows a weigh-in dialog whose layout is data-bound to a WeightViewModel, with an image that
 * follows the view model's device bundle. The action button starts a weight sync on a background
 * coroutine and closes the dialog at once. onCreateDialog needs createDialogLayout to run first,
 * because that call sets the binding.
 */
package com.velvevia.ccm.weightmanagement

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.WeighInDialogBinding
import com.velvevia.ccm.dialog.BaseDialog
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.repository.WeightRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeighInDialog : BaseDialog() {

    private val weightViewModel: WeightViewModel by viewModels()
    private lateinit var binding: WeighInDialogBinding


    override fun createDialogLayout(): View {
        super.createDialogLayout()
        // Inflated with no parent, as the view is handed to the AlertDialog builder rather than
        // attached here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.weigh_in_dialog, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = weightViewModel
        return binding.root
    }

    private fun syncAndDismiss() {
        // The scope is not tied to the dialog, so the sync is not cancelled when the dialog goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            val weightRepository = WeightRepository()
            weightRepository.syncWeights()
        }
        // Runs without waiting for the sync launched above.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = createDialogLayout()
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        binding.dialogAction.setOnClickListener {
            syncAndDismiss()
        }

        // The device bundle value itself is unused. Each emission re-reads deviceImage, a
        // theme attribute that is resolved to a drawable here.
        weightViewModel.deviceBundle.observe(this, Observer {
            binding.dialogImage.setImageResource(requireContext().getResourceIdByAttr(weightViewModel.deviceImage))
        })
        return builder.create()
    }
}
