/*
 * Renders a card that shows the Dexcom connection status and opens the Dexcom connect screen when
 * tapped. setup observes the connect state from the holder's view model, which it uses as a
 * BGReadingViewModel. For each state it updates the texts, the end icon and the description's end
 * constraint, and it logs a click event chosen from the last state seen. It then requests a fetch.
 */
package com.velvevia.ccm.bg

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.BgDexcomConnectStatusBinding
import com.velvevia.ccm.repository.DexcomRepository.DexcomConnectState
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.BGReadingViewModel

class DexcomConnectViewHolder(val binding: BgDexcomConnectStatusBinding) :
    NonStickyViewHolder(binding.root) {
    private fun onDexcomStateChanged(state: DexcomConnectState?) {
        // These defaults stay in place for NONE and for a null state.
        var content = R.string.dexcom_fresh_desc
        var desc = R.string.connect_dexcom
        // These params are changed in place and assigned back below, so the new constraint is
        // applied.
        val constraintParams = binding.descLabel.layoutParams as ConstraintLayout.LayoutParams
        when (state) {
            DexcomConnectState.CONNECTED -> {
                content = R.string.dexcom_auth_desc
                desc = R.string.manage_connection_dexcom
                // Unsetting the end constraint means the description is no longer bounded by the
                // device image.
                constraintParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                binding.descLabel.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_connected, 0
                )
            }
            DexcomConnectState.NOT_CONNECTED -> {
                alignDescToDeviceImage(constraintParams)
                content = R.string.dexcom_not_connected_desc
                desc = R.string.manage_connection_dexcom
            }
            else -> alignDescToDeviceImage(constraintParams)
        }
        binding.descLabel.layoutParams = constraintParams
        binding.descLabel.setText(content)
        binding.stateCta.setText(desc)
    }

    /**
     * Used for every state except CONNECTED; it also clears any ic_connected icon set by an
     * earlier CONNECTED state.
     */
    private fun alignDescToDeviceImage(constraintParams: ConstraintLayout.LayoutParams) {
        constraintParams.endToStart = binding.deviceImage.id
        binding.descLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun setup() {
        // setup requires viewModel to be a BGReadingViewModel; the cast throws otherwise.
        val vm = viewModel as BGReadingViewModel
        // Stays null until the first emission, and in that case a click logs the de-auth event.
        var state: DexcomConnectState? = null
        // The holder itself is passed as the lifecycle owner for the observation.
        vm.getDexcomConnectState().observe(this) {
            state = it
            onDexcomStateChanged(it)
        }
        itemView.handleOnClickListener { view ->
            val event = when (state) {
                DexcomConnectState.CONNECTED -> EventsHelper.EventNames.dexcomCardAuthorizedClicked
                DexcomConnectState.NONE -> EventsHelper.EventNames.dexcomCardFirstTimeClicked
                else -> EventsHelper.EventNames.dexcomCardDeAuthClicked
            }
            AnalyticsHelper.trackEvent(event.eventName)
            view.findNavController().navigate(BGMetricsFragmentDirections.actionDexcomConnect())
        }
        // Requested after the observer is attached, so the fetched state reaches
        // onDexcomStateChanged.
        vm.fetchDexcomConnectState()
        // Gives the title and the call to action spoken role descriptions of card and button.
        UIHelper.setRoleDescriptionForView(
            binding.headerTitle,
            R.string.accessibility_role_card
        )
        UIHelper.setRoleDescriptionForView(
            binding.stateCta,
            R.string.accessibility_role_button
        )
    }
}
