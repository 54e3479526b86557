/*
 * Binds the contact coach card in the BG feed. The constructor finds the card container and tags
 * the title and action views with card and button accessibility roles. setup attaches a click
 * handler bound to one feed item. A click records two analytics events, then starts
 * CoachingActivity with the diabetes program name and that item's emphasized-coaching flag.
 */
package com.velvevia.ccm.bg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coaching.CoachingActivity;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class BGContactCoachViewHolder extends NonStickyViewHolder {
  public Context context;
  public RelativeLayout mContactCoachContainer;

  public BGContactCoachViewHolder(@NonNull View itemView) {
    super(itemView);
    this.context = itemView.getContext();
    this.mContactCoachContainer = itemView.findViewById(R.id.bg_feed_contact_coach_container);
    UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.contact_coach_title), R.string.accessibility_role_card);
    UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.contact_coach_action_title), R.string.accessibility_role_button);
  }

  /**
   * Reads the flag from the item at click time, not at setup, so a change to the item before the
   * tap is honoured. It returns null to satisfy the Unit-typed callback.
   */
  private Unit onContactCoachClicked(BGCoachFeedItem holder, View ignored) {
    AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.bgMetricsScheduleCoachingClicked.getEventName());
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsScheduleCoachingClicked.getEventName(), null);
    openCoachingActivity(holder.getEmphasizedCoachingEnabled());
    return null;
  }

  public final void openCoachingActivity(boolean emphasizedCoachingEnabled) {
    Intent intent = new Intent(context, CoachingActivity.class);
    // CoachingActivity reads the extras by these exact keys, so "metric_name" and
    // "emphasized_coaching_enabled" must match there.
    intent.putExtra("metric_name", ProgramName.DIABETES.name);
    intent.putExtra("emphasized_coaching_enabled", emphasizedCoachingEnabled);
    context.startActivity(intent);
  }

  /**
   * The lambda captures this item, so setup must run on every bind for the click to use the item
   * currently shown.
   */
  public void setup(BGCoachFeedItem holder) {
    ViewExtensionsKt.handleOnClickListener(mContactCoachContainer, view -> BGContactCoachViewHolder.this.onContactCoachClicked(holder, view));
  }
}
