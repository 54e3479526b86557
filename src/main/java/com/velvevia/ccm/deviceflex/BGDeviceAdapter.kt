/*
 * Shows a list of DFBGDevice entries by name in a RecyclerView and reports taps through the
 * onItemClick callback. Submitted lists are diffed with ItemDiffCallback, which matches rows by
 * peripheralId and then compares whole objects with equals to decide whether a row needs
 * rebinding.
 */
package com.velvevia.ccm.deviceflex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.databinding.BgDeviceItemBinding
import com.velvevia.ccm.model.DFBGDevice

class BGDeviceAdapter : ListAdapter<DFBGDevice, BGDeviceAdapter.DeviceViewHolder>(ItemDiffCallback()) {

    /**
     * Read at tap time, so it can be set or replaced after holders already exist, and when it is
     * null, taps do nothing.
     */
    var onItemClick: ((DFBGDevice) -> Unit)? = null

    inner class DeviceViewHolder(val binding: BgDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

            init {
                itemView.setOnClickListener { it.onItemClicked() }
            }

            private fun View.onItemClicked() {
                onItemClick?.let { onItemClick ->
                    val position = adapterPosition
                    // adapterPosition is NO_POSITION while the holder is not bound to a row, for
                    // example during removal, so the tap is dropped instead of calling getItem
                    // with -1.
                    if (position == RecyclerView.NO_POSITION) return@let
                    val device = getItem(position)
                    onItemClick(device)
                }
            }

            fun bind(device: DFBGDevice) {
                binding.deviceName.text = device.name
            }
        }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {

        val binding = BgDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<DFBGDevice>() {
        override fun areItemsTheSame(oldItem: DFBGDevice, newItem: DFBGDevice): Boolean {
            return oldItem.peripheralId == newItem.peripheralId
        }

        override fun areContentsTheSame(oldItem: DFBGDevice, newItem: DFBGDevice): Boolean {
            return oldItem == newItem
        }
    }
}
