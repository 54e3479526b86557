/*
 * Binds one device-flex empty-state content object into a RecyclerView row, showing either a BLE
 * sync-instructions layout or a standard layout with title, primary and secondary buttons, warning
 * text and info text. setup is the entry point: it asks BLEDeviceUtils.showDFBLESyncCard() which
 * layout applies and then runs the matching private extension binders on the views from the
 * binding. Every button tap goes to the single clickAction callback given at construction,
 * carrying a DFStartDestination or null.
 */
package com.velvevia.ccm.bg

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import com.velvevia.ccm.databinding.BgDeviceFlexEmptyStateBinding
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.extensions.setTitleTextBoldSpan
import com.velvevia.ccm.model.DFEmptyStateContent
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DFStartDestination
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView

/**
 * useNullDestination is read only when the primary button is bound for a NOT_CONNECTED meter.
 */
internal class BGDeviceFlexEmptyStateViewHolder(
    val binding: BgDeviceFlexEmptyStateBinding,
    private val clickAction: (DFStartDestination?) -> Unit,
    private val useNullDestination: Boolean
) : NonStickyViewHolder(binding.root) {

    /**
     * Shows the info line when infoText is present and otherwise sets it GONE, so a recycled row
     * does not keep another item's text visible.
     */
    private fun TextView.bindInfoText(content: DFEmptyStateContent) {
        content.infoText?.let {
            setText(it)
            this.visibility = View.VISIBLE
        } ?: run {
            this.visibility = View.GONE
        }
    }

    /**
     * Maps the meter state to the destination the primary button reports, for example CONNECTED
     * sends CHECK_YOUR_METER; for any state not listed, the label is still set but no listener is
     * attached here.
     */
    private fun MaterialButton.bindPrimaryButton(content: DFEmptyStateContent) {
        setText(content.primaryButton)
        when (content.dfMeterState) {
            DFMeterState.CONNECTED -> {
                this.handleOnClickListener {
                    clickAction.invoke(DFStartDestination.CHECK_YOUR_METER)
                }
            }
            DFMeterState.NOT_CONNECTED -> {
                // With useNullDestination true the tap reports null instead of OS_NOT_SUPPORTED.
                if (useNullDestination) {
                    this.handleOnClickListener {
                        clickAction.invoke(null)
                    }
                } else {
                    this.handleOnClickListener {
                        clickAction.invoke(DFStartDestination.OS_NOT_SUPPORTED)
                    }
                }
            }
            // NOT_AVAILABLE and OS_NOT_SUPPORTED both lead to MANUAL_ENTRY.
            DFMeterState.NOT_AVAILABLE -> {
                this.handleOnClickListener {
                    clickAction.invoke(DFStartDestination.MANUAL_ENTRY)
                }
            }
            DFMeterState.OS_NOT_SUPPORTED -> {
                this.handleOnClickListener {
                    clickAction.invoke(DFStartDestination.MANUAL_ENTRY)
                }
            }
            else -> {
                // ignore it
            }
        }
    }

    /**
     * A secondary button appears only when secondaryButton is set, and its tap always reports null
     * rather than a destination.
     */
    private fun Button.bindSecondaryButton(content: DFEmptyStateContent) {
        content.secondaryButton?.let {
            setText(it)
            this.handleOnClickListener {
                clickAction.invoke(null)
            }
            this.visibility = View.VISIBLE
        } ?: run { this.visibility = View.GONE }
    }

    private fun DrawableLeftTopAlignedTextView.bindWarningText(content: DFEmptyStateContent) {
        content.warningText?.let {
            setText(it)
            this.visibility = View.VISIBLE
        } ?: run {
            this.visibility = View.GONE
        }
    }

    /**
     * The two branches hide each other's views explicitly, because a recycled row may still show
     * the other layout.
     */
    fun setup(emptyStateContent: DFEmptyStateContent) {
        if (BLEDeviceUtils.showDFBLESyncCard()) {
            binding.emptyStateBleTitleTextView.bindSyncInstructions(binding.emptyStateBleGroup, emptyStateContent)
            binding.bgEmptyStateTitleTextView.visibility = View.GONE
            binding.bgEmptyStateButton.visibility = View.GONE
        } else {
            binding.bgEmptyStateTitleTextView.setText(emptyStateContent.titleText)
            binding.bgEmptyStateTitleTextView.visibility = View.VISIBLE
            binding.bgEmptyStateButton.visibility = View.VISIBLE
            binding.emptyStateBleGroup.visibility = View.GONE

            // These four binders run only in the standard layout, so the warning, secondary button
            // and info views are left as they are while the sync card is shown.
            binding.bgEmptyStateButton.bindPrimaryButton(emptyStateContent)
            binding.bgEmptyStateWarningTextView.bindWarningText(emptyStateContent)
            binding.bgEmptyStateSetMeterButton.bindSecondaryButton(emptyStateContent)
            binding.bgEmptyStateInfoTextView.bindInfoText(emptyStateContent)
        }
    }

    /**
     * A function object that, when called with any view, reports CHECK_BLE_METER through the
     * owning holder's clickAction.
     */
    internal class CheckBleMeterListener(private val holder: BGDeviceFlexEmptyStateViewHolder):
        (View) -> Unit {
        override fun invoke(view: View) {
            holder.clickAction(DFStartDestination.CHECK_BLE_METER)
        }
    }

    /**
     * Builds the title from titleText with syncInstructionContent passed to setTitleTextBoldSpan;
     * if syncInstructionContent is null, neither the text nor the group's visibility is changed.
     */
    private fun TextView.bindSyncInstructions(constraintGroup: Group, emptyStateContent: DFEmptyStateContent) {
        emptyStateContent.syncInstructionContent?.let {
            setText(context.getString(emptyStateContent.titleText).setTitleTextBoldSpan(it, true))
            constraintGroup.visibility = View.VISIBLE
        }
    }
}
