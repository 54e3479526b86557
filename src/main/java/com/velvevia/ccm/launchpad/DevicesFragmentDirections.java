/*
 * Builds the four connect directions as new ActionOnlyNavDirections that hold only an action
 * resource id and no arguments. The navigation graph entry for each id decides the destination,
 * and every call allocates a fresh object.
 */
package com.velvevia.ccm.launchpad;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

public class DevicesFragmentDirections {
  @NonNull
  public static NavDirections bpConnectAction() {
    return new ActionOnlyNavDirections(R.id.bp_connect_action);
  }

  @NonNull
  public static NavDirections bgConnectAction() {
    return new ActionOnlyNavDirections(R.id.bg_connect_action);
  }

  @NonNull
  public static NavDirections stepsConnectAction() {
    return new ActionOnlyNavDirections(R.id.steps_connect_action);
  }

  @NonNull
  public static NavDirections scaleConnectAction() {
    return new ActionOnlyNavDirections(R.id.scale_connect_action);
  }
}
