/*
 * Holds the devices card, whose nested RecyclerView lists the devices held by a MeDevicesFeedItem.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.UIHelper;

public class MeDevicesViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView devicesList;

    public MeDevicesViewHolder(View itemView) {
        super(itemView);
        devicesList = itemView.findViewById(R.id.devices_list);
        UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.devices_card_title), R.string.accessibility_role_card);
    }

    /**
     * Each call builds a new DevicesRecyclerViewAdapter over the item's current list and replaces
     * the previous adapter; the list passed is null if it was never set.
     */
    public void setupWithContent(MeDevicesFeedItem content) {
        DevicesRecyclerViewAdapter adapter = new DevicesRecyclerViewAdapter(content.getCurrentDeviceItems());
        devicesList.setAdapter(adapter);
    }
}
