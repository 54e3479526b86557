package com.velvevia.ccm.launchpad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.DeviceItemBinding
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * The adapter class for the RecyclerView of CCM devices bringing up.  This class define and handle
 * the actual delivery and handling logic of data for rendering the device information on the screen.
 *
 * @property handleDeviceActivation the callback invoked with the clicked view and its device content
 * when a device's activation button is clicked.
 */
class DevicesAdapter(private val handleDeviceActivation: (View, DevicesPageContent) -> Unit): ListAdapter<DevicesPageContent, RecyclerView.ViewHolder>(DevicesDiffCallback()) {
    /**
     * Creates a new view holder for the device item.  This method delegates to a new supported ViewHolder
     * that's generated using the binding instance.
     *
     * @param parent the parent view for the ViewHolder.
     * @param viewType an integer representing the type of the view.
     *
     * @return a newly created RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    /**
     * Binds the data to the view representing this position of item in the set.
     *
     * @param holder the ViewHolder to bind the data onto based on the position.
     * @param position an integer representing the current position of the item in the set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeviceViewHolder).bind(getItem(position))
    }

    /**
     * Provides a reference to the views that represent the device item on the bringing up screen.
     * Each view can have pictures, textual information,  and interactions related to the activation
     * actions associated with the device representing this view.
     *
     * @property binding The additional view elements that represent each item of the bringing up screen.
     */
    inner class DeviceViewHolder(val binding: DeviceItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * This method binds the metadata of the DevicesPageContent instance passed in as the deviceInfo.
         * The DevicesPageContent instance deviceInfo is used to derive information about the view's
         * composition.
         *
         * When the activation button is clicked, [DevicesAdapter.handleDeviceActivation]
         * will be called to handle the actual interaction.
         *
         * @param deviceInfo the device content to show in this view.
         */
        fun bind(deviceInfo: DevicesPageContent) {
            with(binding) {
                deviceHeader.text = root.resources.getString(deviceInfo.deviceTitle)
                deviceBody.text = root.resources.getString(deviceInfo.deviceBodyText)
                // A nonzero imageResId is used directly. 0 means no direct drawable, so the
                // drawable is resolved from the theme attribute imageAttrId. With no deviceImage
                // the ImageView is not touched.
                deviceInfo.deviceImage?.let{ _deviceImage-> 
                    deviceImage.setImageResource(_deviceImage.imageResId.takeIf { it != 0 } ?: deviceImage.context.getResourceIdByAttr(deviceInfo.deviceImage!!.imageAttrId))
                }
                val deviceActivated = deviceInfo.isActivated
                // An activated device shows the activated text and check and hides the button.
                // Otherwise only the button shows. All three are set on every bind because holders
                // are reused.
                deviceButton.visibility = if (deviceActivated) View.GONE else View.VISIBLE
                activateDevice.visibility = if (deviceActivated) View.VISIBLE else View.GONE
                activatedDeviceCheck.visibility = if (deviceActivated) View.VISIBLE else View.GONE
                deviceButton.text = root.resources.getString(deviceInfo.button)
                activateDevice.text = root.resources.getString(deviceInfo.activatedText)

                // The listener is replaced on each bind so a click reports the item currently
                // bound, not one this holder showed before.
                deviceButton.handleOnClickListener {
                    handleDeviceActivation(it, deviceInfo)    
                }
                UIHelper.setRoleDescriptionForView(deviceButton, R.string.accessibility_role_button)
                // The description is set only while the button is visible. It is the button label
                // followed directly by the device title.
                if (!deviceActivated)  {
                    deviceButton.contentDescription = root.resources.getString(deviceInfo.button) +
                            root.resources.getString(deviceInfo.deviceTitle)
                }
            }
        }
    }

    /**
     * Provides the comparison logic for how the DiffUtil can check whether certain ItemViews in the
     * adapter need to be updated based on their business metadata.  DiffUtil is an utility for the
     * RecyclerView to update ItemViews more efficiently on certain data changes in one of the ViewHolders
     * used by the view.
     *
     * This DiffCallback provides the basis information to help DiffUtil determine whether to update
     * a DeviceItemBinding with certain DevicesPageContent and bind information to the UI or not.
     *
     */
    class DevicesDiffCallback : DiffUtil.ItemCallback<DevicesPageContent>() {
        /**
         * Relies on DevicesPageContent equality. Any difference it reports rebinds the row.
         */
        override fun areContentsTheSame(oldItem: DevicesPageContent, newItem: DevicesPageContent): Boolean {
            return oldItem == newItem
        }

        /**
         * Items are identified by their title resource id, so two entries sharing a title count as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: DevicesPageContent, newItem: DevicesPageContent): Boolean {
            return oldItem.deviceTitle == newItem.deviceTitle
        }
    }

}
