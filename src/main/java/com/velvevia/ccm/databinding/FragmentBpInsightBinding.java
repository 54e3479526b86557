/*
 * Wraps the fragment_bp_insight layout, whose LinearLayout root holds twenty-two child views found
 * by ID: dividers, nested LinearLayouts, an ImageView, a ProgressIndicator and many TextViews.
 * inflate builds the tree from the layout resource and hands its root to bind, which looks up
 * every child in a fixed order and packs them into one holder. Callers then read the public final
 * fields, none of which is reassigned after construction. If any child is missing, bind throws a
 * NullPointerException naming the first ID not found, so a layout that lacks a view never yields a
 * binding.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;
import com.velvevia.ccm.view.ProgressIndicator;

public final class FragmentBpInsightBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The divider fields are typed as plain View, so a view of any class carrying these IDs is
   * accepted without a narrowing cast.
   */
  @NonNull
  public final View bpInsightDivider;

  @NonNull
  public final View dailyInsightDivider;

  @NonNull
  public final LinearLayout dailyInsightLayout;

  @NonNull
  public final View dataDivider;

  @NonNull
  public final ImageView imgDailyInsightMain;

  @NonNull
  public final LinearLayout normalCheckLayout;

  /**
   * Typed as the app's ProgressIndicator, so the view with this ID must be an instance of that
   * class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Declared as a TextView, so bind requires the view with ID report_layout to be a TextView.
   */
  @NonNull
  public final TextView reportLayout;

  @NonNull
  public final TextView txtAcknowledgement;

  @NonNull
  public final TextView txtBpTimestamp;

  @NonNull
  public final TextView txtBpUnit;

  @NonNull
  public final TextView txtBpValue;

  @NonNull
  public final TextView txtDailyInsightAction;

  @NonNull
  public final TextView txtDailyInsightContent;

  @NonNull
  public final TextView txtDailyInsightLabel;

  @NonNull
  public final TextView txtDailyInsightTitle;

  @NonNull
  public final TextView txtOptionalMessage;

  @NonNull
  public final TextView txtOtherInsightsLabel;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final LinearLayout valueLayout;

  public FragmentBpInsightBinding(@NonNull LinearLayout rootView,
      @NonNull View bpInsightDivider, @NonNull View dailyInsightDivider,
      @NonNull LinearLayout dailyInsightLayout, @NonNull View dataDivider,
      @NonNull ImageView imgDailyInsightMain, @NonNull LinearLayout normalCheckLayout,
      @NonNull ProgressIndicator progressIndicator, @NonNull LinearLayout progressLayout,
      @NonNull TextView reportLayout, @NonNull TextView txtAcknowledgement,
      @NonNull TextView txtBpTimestamp, @NonNull TextView txtBpUnit, @NonNull TextView txtBpValue,
      @NonNull TextView txtDailyInsightAction, @NonNull TextView txtDailyInsightContent,
      @NonNull TextView txtDailyInsightLabel, @NonNull TextView txtDailyInsightTitle,
      @NonNull TextView txtOptionalMessage, @NonNull TextView txtOtherInsightsLabel,
      @NonNull TextView txtPending, @NonNull TextView txtTip, @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.bpInsightDivider = bpInsightDivider;
    this.dailyInsightDivider = dailyInsightDivider;
    this.dailyInsightLayout = dailyInsightLayout;
    this.dataDivider = dataDivider;
    this.imgDailyInsightMain = imgDailyInsightMain;
    this.normalCheckLayout = normalCheckLayout;
    this.progressIndicator = progressIndicator;
    this.progressLayout = progressLayout;
    this.reportLayout = reportLayout;
    this.txtAcknowledgement = txtAcknowledgement;
    this.txtBpTimestamp = txtBpTimestamp;
    this.txtBpUnit = txtBpUnit;
    this.txtBpValue = txtBpValue;
    this.txtDailyInsightAction = txtDailyInsightAction;
    this.txtDailyInsightContent = txtDailyInsightContent;
    this.txtDailyInsightLabel = txtDailyInsightLabel;
    this.txtDailyInsightTitle = txtDailyInsightTitle;
    this.txtOptionalMessage = txtOptionalMessage;
    this.txtOtherInsightsLabel = txtOtherInsightsLabel;
    this.txtPending = txtPending;
    this.txtTip = txtTip;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBpInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated detached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; parent
    // only supplies layout params, and the explicit addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bp_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBpInsightBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id on the view just searched
      // for.
      id = R.id.bp_insight_divider;
      View bpInsightDivider = ViewBindings.findChildViewById(rootView, id);
      if (bpInsightDivider == null) {
        break missingId;
      }

      id = R.id.daily_insight_divider;
      View dailyInsightDivider = ViewBindings.findChildViewById(rootView, id);
      if (dailyInsightDivider == null) {
        break missingId;
      }

      id = R.id.daily_insight_layout;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this ID of another class throws ClassCastException instead of breaking out.
      LinearLayout dailyInsightLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyInsightLayout == null) {
        break missingId;
      }

      id = R.id.data_divider;
      View dataDivider = ViewBindings.findChildViewById(rootView, id);
      if (dataDivider == null) {
        break missingId;
      }

      id = R.id.img_daily_insight_main;
      ImageView imgDailyInsightMain = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyInsightMain == null) {
        break missingId;
      }

      id = R.id.normal_check_layout;
      LinearLayout normalCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalCheckLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.report_layout;
      TextView reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.txt_acknowledgement;
      TextView txtAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (txtAcknowledgement == null) {
        break missingId;
      }

      id = R.id.txt_bp_timestamp;
      TextView txtBpTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtBpTimestamp == null) {
        break missingId;
      }

      id = R.id.txt_bp_unit;
      TextView txtBpUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtBpUnit == null) {
        break missingId;
      }

      id = R.id.txt_bp_value;
      TextView txtBpValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBpValue == null) {
        break missingId;
      }

      id = R.id.txt_daily_insight_action;
      TextView txtDailyInsightAction = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyInsightAction == null) {
        break missingId;
      }

      id = R.id.txt_daily_insight_content;
      TextView txtDailyInsightContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyInsightContent == null) {
        break missingId;
      }

      id = R.id.txt_daily_insight_label;
      TextView txtDailyInsightLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyInsightLabel == null) {
        break missingId;
      }

      id = R.id.txt_daily_insight_title;
      TextView txtDailyInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyInsightTitle == null) {
        break missingId;
      }

      id = R.id.txt_optional_message;
      TextView txtOptionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionalMessage == null) {
        break missingId;
      }

      id = R.id.txt_other_insights_label;
      TextView txtOtherInsightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherInsightsLabel == null) {
        break missingId;
      }

      id = R.id.txt_pending;
      TextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all twenty-two children were found.
      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root class throws ClassCastException rather
      // than the missing-view error.
      return new FragmentBpInsightBinding((LinearLayout) rootView, bpInsightDivider,
          dailyInsightDivider, dailyInsightLayout, dataDivider, imgDailyInsightMain,
          normalCheckLayout, progressIndicator, progressLayout, reportLayout, txtAcknowledgement,
          txtBpTimestamp, txtBpUnit, txtBpValue, txtDailyInsightAction, txtDailyInsightContent,
          txtDailyInsightLabel, txtDailyInsightTitle, txtOptionalMessage, txtOtherInsightsLabel,
          txtPending, txtTip, valueLayout);
    }
    // Reached only through a break: if txt_bp_unit is absent, the search stops there after
    // txt_bp_timestamp succeeded, id still holds R.id.txt_bp_unit, and its resource name goes into
    // the message; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
