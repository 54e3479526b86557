/*
 * Binds the fragment_step_connect layout, which has three service rows and a done button with
 * footer texts, to typed final fields. Each row is a RelativeLayout container with its own icon,
 * label, status text and sync-check image, giving eighteen child views plus the LinearLayout root.
 * inflate builds the layout and passes the root to bind. bind looks up every child by id in a
 * fixed order and throws on the first one absent, so callers can use any field without a null
 * check.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentStepConnectBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot and attached by inflate when asked.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of three RelativeLayout containers, one per service row; each row's icon, label, status
   * and sync-check views are separate fields below.
   */
  @NonNull
  public final RelativeLayout containerFitbit;

  @NonNull
  public final RelativeLayout containerGoogleFit;

  @NonNull
  public final RelativeLayout containerSamsungHealth;

  /**
   * Icon, label, status and sync-check fields follow in the same four-part pattern for each of the
   * three rows, so code that updates one row can mirror the others.
   */
  @NonNull
  public final ImageView fitbitIcon;

  @NonNull
  public final TextView fitbitLabel;

  @NonNull
  public final TextView fitbitStatus;

  @NonNull
  public final ImageView fitbitSyncCheck;

  @NonNull
  public final ImageView googleFitIcon;

  @NonNull
  public final TextView googleFitLabel;

  @NonNull
  public final TextView googleFitStatus;

  @NonNull
  public final ImageView googleFitSyncCheck;

  @NonNull
  public final ImageView samsungHealthIcon;

  @NonNull
  public final TextView samsungHealthLabel;

  @NonNull
  public final TextView samsungHealthStatus;

  @NonNull
  public final ImageView samsungHealthSyncCheck;

  /**
   * The only button bound from this layout.
   */
  @NonNull
  public final MaterialButton stepConnectDone;

  @NonNull
  public final TextView stepConnectFooterText;

  @NonNull
  public final TextView stepConnectTroubleSyncingInfo;

  /**
   * Takes the root and eighteen children in field order; bind supplies them in the same order, and
   * no argument is checked here.
   */
  public FragmentStepConnectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerFitbit, @NonNull RelativeLayout containerGoogleFit,
      @NonNull RelativeLayout containerSamsungHealth, @NonNull ImageView fitbitIcon,
      @NonNull TextView fitbitLabel, @NonNull TextView fitbitStatus,
      @NonNull ImageView fitbitSyncCheck, @NonNull ImageView googleFitIcon,
      @NonNull TextView googleFitLabel, @NonNull TextView googleFitStatus,
      @NonNull ImageView googleFitSyncCheck, @NonNull ImageView samsungHealthIcon,
      @NonNull TextView samsungHealthLabel, @NonNull TextView samsungHealthStatus,
      @NonNull ImageView samsungHealthSyncCheck, @NonNull MaterialButton stepConnectDone,
      @NonNull TextView stepConnectFooterText, @NonNull TextView stepConnectTroubleSyncingInfo) {
    this.rootView = rootView;
    this.containerFitbit = containerFitbit;
    this.containerGoogleFit = containerGoogleFit;
    this.containerSamsungHealth = containerSamsungHealth;
    this.fitbitIcon = fitbitIcon;
    this.fitbitLabel = fitbitLabel;
    this.fitbitStatus = fitbitStatus;
    this.fitbitSyncCheck = fitbitSyncCheck;
    this.googleFitIcon = googleFitIcon;
    this.googleFitLabel = googleFitLabel;
    this.googleFitStatus = googleFitStatus;
    this.googleFitSyncCheck = googleFitSyncCheck;
    this.samsungHealthIcon = samsungHealthIcon;
    this.samsungHealthLabel = samsungHealthLabel;
    this.samsungHealthStatus = samsungHealthStatus;
    this.samsungHealthSyncCheck = samsungHealthSyncCheck;
    this.stepConnectDone = stepConnectDone;
    this.stepConnectFooterText = stepConnectFooterText;
    this.stepConnectTroubleSyncingInfo = stepConnectTroubleSyncingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout parameters matching that
    // parent; the next step attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_step_connect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepConnectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any failed lookup breaks out with id naming the
    // missing view, and only a full set reaches the return inside the block.
    missingId: {
      // The three containers are found first, so if a container and a view inside it are both
      // absent, the container's id is the one reported.
      id = R.id.container_fitbit;
      RelativeLayout containerFitbit = ViewBindings.findChildViewById(rootView, id);
      if (containerFitbit == null) {
        break missingId;
      }

      id = R.id.container_google_fit;
      RelativeLayout containerGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (containerGoogleFit == null) {
        break missingId;
      }

      id = R.id.container_samsung_health;
      RelativeLayout containerSamsungHealth = ViewBindings.findChildViewById(rootView, id);
      if (containerSamsungHealth == null) {
        break missingId;
      }

      // Row views are searched in the tree below the root as a whole, so a view with this id is
      // accepted even if it sits outside its container.
      id = R.id.fitbit_icon;
      ImageView fitbitIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitbitIcon == null) {
        break missingId;
      }

      id = R.id.fitbit_label;
      TextView fitbitLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitbitLabel == null) {
        break missingId;
      }

      id = R.id.fitbit_status;
      TextView fitbitStatus = ViewBindings.findChildViewById(rootView, id);
      if (fitbitStatus == null) {
        break missingId;
      }

      id = R.id.fitbit_sync_check;
      ImageView fitbitSyncCheck = ViewBindings.findChildViewById(rootView, id);
      if (fitbitSyncCheck == null) {
        break missingId;
      }

      id = R.id.google_fit_icon;
      ImageView googleFitIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleFitIcon == null) {
        break missingId;
      }

      id = R.id.google_fit_label;
      TextView googleFitLabel = ViewBindings.findChildViewById(rootView, id);
      if (googleFitLabel == null) {
        break missingId;
      }

      id = R.id.google_fit_status;
      TextView googleFitStatus = ViewBindings.findChildViewById(rootView, id);
      if (googleFitStatus == null) {
        break missingId;
      }

      id = R.id.google_fit_sync_check;
      ImageView googleFitSyncCheck = ViewBindings.findChildViewById(rootView, id);
      if (googleFitSyncCheck == null) {
        break missingId;
      }

      id = R.id.samsung_health_icon;
      ImageView samsungHealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (samsungHealthIcon == null) {
        break missingId;
      }

      id = R.id.samsung_health_label;
      TextView samsungHealthLabel = ViewBindings.findChildViewById(rootView, id);
      if (samsungHealthLabel == null) {
        break missingId;
      }

      id = R.id.samsung_health_status;
      TextView samsungHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (samsungHealthStatus == null) {
        break missingId;
      }

      id = R.id.samsung_health_sync_check;
      ImageView samsungHealthSyncCheck = ViewBindings.findChildViewById(rootView, id);
      if (samsungHealthSyncCheck == null) {
        break missingId;
      }

      // The button and two footer texts are checked last; a layout lacking only these still fails
      // after all eighteen lookups up to here have run.
      id = R.id.step_connect_done;
      MaterialButton stepConnectDone = ViewBindings.findChildViewById(rootView, id);
      if (stepConnectDone == null) {
        break missingId;
      }

      id = R.id.step_connect_footer_text;
      TextView stepConnectFooterText = ViewBindings.findChildViewById(rootView, id);
      if (stepConnectFooterText == null) {
        break missingId;
      }

      id = R.id.step_connect_trouble_syncing_info;
      TextView stepConnectTroubleSyncingInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepConnectTroubleSyncingInfo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to LinearLayout here,
      // after all children are known to exist.
      return new FragmentStepConnectBinding((LinearLayout) rootView, containerFitbit,
          containerGoogleFit, containerSamsungHealth, fitbitIcon, fitbitLabel, fitbitStatus,
          fitbitSyncCheck, googleFitIcon, googleFitLabel, googleFitStatus, googleFitSyncCheck,
          samsungHealthIcon, samsungHealthLabel, samsungHealthStatus, samsungHealthSyncCheck,
          stepConnectDone, stepConnectFooterText, stepConnectTroubleSyncingInfo);
    }
    // Resolves the id saved before the failed lookup into its resource name, giving a message that
    // names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
