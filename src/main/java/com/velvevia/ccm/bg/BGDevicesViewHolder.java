/*
 * Binds the BG devices card. setup shows the last sync time when the reading has a timestamp and
 * hides that line otherwise. It also observes the card icon id from the view model, using the
 * holder itself as lifecycle owner. It then fills in the meter name and sets a click handler. A
 * click logs an analytics event and opens DeviceDetailActivity for the BG meter category.
 */
package com.velvevia.ccm.bg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.devices.DeviceDetailActivity;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.BGReadingViewModel;

import kotlin.Unit;

public class BGDevicesViewHolder extends NonStickyViewHolder {
  public Context context;
  public TextView mlastBGSyncText;
  public View mCardContainer;
  public ImageView mCardImageView;
  public TextView mMeterName;

  public BGDevicesViewHolder(@NonNull View itemView) {
    super(itemView);
    this.context = itemView.getContext();
    this.mlastBGSyncText = itemView.findViewById(R.id.devices_card_note);
    this.mCardContainer = itemView.findViewById(R.id.bg_feed_devices_container);
    this.mCardImageView = itemView.findViewById(R.id.devices_card_image);
    this.mMeterName = itemView.findViewById(R.id.devices_card_subtitle);
    UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.devices_card_title), R.string.accessibility_role_card);
    UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.devices_card_action), R.string.accessibility_role_button);
  }

  private Unit onDevicesClicked(View ignored) {
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsDevicesClicked.getEventName(), null);
    // The Intent is only built and started when a context is present, while the analytics event
    // above is logged either way.
    if (context != null) {
     Intent intent = new Intent(context, DeviceDetailActivity.class);
     // The category is passed as the enum constant's name string, which the detail screen has to
     // map back by name.
     intent.putExtra("extra_device_category", DeviceCategory.BG_METER.name());
     ContextExtensionsKt.startActivity(context, intent);
    }
    return null;
  }

  public void setup(BGReading bgReading) {
    // Both checks are needed, because a reading without a timestamp has nothing to format. In that
    // case the note is set to GONE, so it takes no space.
    if (bgReading != null && bgReading.dateTime != null) {
      mlastBGSyncText.setVisibility(View.VISIBLE);
      mlastBGSyncText.setText(context.getString(R.string.bg_feed_devices_sync_text, JodaDateTimeConverterKt.abbrMonthDayTime(bgReading.dateTime, true, false, null)));
    } else {
      mlastBGSyncText.setVisibility(View.GONE);
    }
    ((BGReadingViewModel)viewModel).getBgIconId().observe(this, id -> setCardIcon(id));
    // The icon changes through the observer, but its spoken description stays the same fixed
    // string.
    mCardImageView.setContentDescription(context.getString(R.string.accessibility_bg_check_with_meter_image));
    // Receives the possibly null reading, so the device name lookup must handle the case where no
    // reading exists.
    mMeterName.setText(new BGContent().getDeviceName(context, bgReading));
    ViewExtensionsKt.handleOnClickListener(mCardContainer, view -> BGDevicesViewHolder.this.onDevicesClicked(view));
  }

  private void setCardIcon(Integer id) {
    // The observed id is treated as a theme attribute and resolved to a drawable resource against
    // this image view.
    mCardImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mCardImageView, id));
  }
}
