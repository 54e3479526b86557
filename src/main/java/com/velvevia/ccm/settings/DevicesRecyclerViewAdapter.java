/*
 * Lists device items as fixed-width tiles, each a third of the display width. Binding sets the
 * image and a name built by BGContent from the item. A tap logs an analytics event chosen by
 * device category, then opens DeviceDetailActivity with the category name as an extra. The list is
 * kept by reference, so changes made to it after construction show only when the adapter is
 * notified.
 */
package com.velvevia.ccm.settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGContent;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.devices.DeviceDetailActivity;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.hypertension.BPDeviceSpecificEventsKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DeviceItem}.
 */
public class DevicesRecyclerViewAdapter extends RecyclerView.Adapter<DevicesRecyclerViewAdapter.DevicesViewHolder> {

    /**
     * Holds the caller's list directly. It may be null, in which case getItemCount reports zero
     * rows.
     */
    public final List<DeviceItem> deviceItems;
    public final BGContent bgContent;

    public DevicesRecyclerViewAdapter(List<DeviceItem> items) {
        deviceItems = items;
        // One BGContent per adapter, reused for every bound row's name.
        bgContent = new BGContent();
    }

    @NonNull
    @Override
    public DevicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_feed_device_item, parent, false);
        // Integer division, so 1080 px gives 360 px per tile and 1081 px also gives 360. The
        // inflated layout params are replaced with fresh RecyclerView.LayoutParams that wrap the
        // content height.
        int itemWidth = UIHelper.getDisplayWidthInPixels()/3;ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);view.setLayoutParams(params);
        return new DevicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesViewHolder holder, int position) {
        final DeviceItem item = deviceItems.get(position);

        // An id of 0 means no image, and the image view is then cleared.
        if (item.getImageResId() != 0) {
            // The stored id is passed through getResourceIdByAttr with the image view before being
            // set, so it is treated as input to that lookup rather than used as a drawable id
            // directly.
            holder.getDeviceImage().setImageResource(ViewExtensionsKt.getResourceIdByAttr(holder.deviceImage, item.getImageResId()));
        } else {
            // Clearing is needed because holders are recycled, and an old image would otherwise
            // stay on a tile with no image.
            holder.getDeviceImage().setImageDrawable(null);
        }
        holder.getDeviceName().setText(bgContent.getDeviceName(holder.deviceName.getContext(), item));
        // The listener is replaced on each bind so a recycled holder acts on its current item. It
        // returns null because the Kotlin function type expects a Unit result and a Java lambda
        // must return a value.
        ViewExtensionsKt.handleOnClickListener(holder.itemView, (v) -> {
            onDeviceClicked(holder.itemView.getContext(), item);
            return null;
        });
        UIHelper.setRoleDescriptionForView(holder.deviceName, R.string.accessibility_role_button);
    }

    @Override
    public int getItemCount() {
        return this.deviceItems != null ? this.deviceItems.size() : 0;
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deviceImage;
        public final TextView deviceName;

        public DevicesViewHolder(View view) {
            super(view);
            deviceImage = view.findViewById(R.id.device_image);
            deviceName = view.findViewById(R.id.device_name);
        }

        public ImageView getDeviceImage() {
            return this.deviceImage;
        }

        public TextView getDeviceName() {
            return this.deviceName;
        }
    }

    /**
     * A null context stops before any analytics or navigation. Categories other than the three
     * checked log no event but still open the detail screen.
     */
    public final void onDeviceClicked(Context context, DeviceItem deviceItem) {
        if (context == null) {
            return;
        }
        if (deviceItem.getDeviceCategory() == DeviceCategory.BP_MONITOR) {
            AnalyticsHelper.trackEvent(BPDeviceSpecificEventsKt.profileBPDeviceClicked(deviceItem.getDeviceBundle()), null);
        } else if (deviceItem.getDeviceCategory() == DeviceCategory.BG_METER) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileDevicesBGClicked.getEventName(), null);
        } else if (deviceItem.getDeviceCategory() == DeviceCategory.WEIGHT_SCALE) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileDevicesWeightClicked.getEventName(), null);
        }
        Intent deviceDetailIntent = new Intent(context, DeviceDetailActivity.class);
        // The category is sent as the enum constant's name string, not as the enum value itself.
        deviceDetailIntent.putExtra("extra_device_category", deviceItem.getDeviceCategory().name());
        ContextExtensionsKt.startActivity(context, deviceDetailIntent);
    }
}
