package com.velvevia.ccm.homescreen

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.velvevia.ccm.databinding.WeightGoalReachedDialogBinding
import com.velvevia.ccm.dialog.BaseDialog
import com.velvevia.ccm.weightmanagement.SetGoalWeightActivity

/**
 * Congratulates the user on reaching the goal weight; its action opens the screen for setting a
 * new goal.
 */
class WeightGoalReachedDialog : BaseDialog() {

    override fun createDialogLayout(): View {
        val binding = WeightGoalReachedDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.txtCongratsAction.setOnClickListener { onSetNewGoalClicked() }
        return binding.root
    }

    private fun onSetNewGoalClicked() {
        startActivity(Intent(requireContext(), SetGoalWeightActivity::class.java))
        dismiss()
    }
}
