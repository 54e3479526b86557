/*
 * Holds the single required integer deviceId and moves it between a Bundle and a key-value map.
 * fromBundle reads and checks the value, and toBundle writes it back. The nested Builder gathers
 * values into a map, which the constructor then copies.
 */
package com.velvevia.ccm.deviceflex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BGVitalSnapFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public BGVitalSnapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public BGVitalSnapFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the source map, such as further Builder setters, do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BGVitalSnapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BGVitalSnapFragmentArgs __result = new BGVitalSnapFragmentArgs();
    // Sets the class loader on the bundle before reading, so its contents can be unmarshalled with
    // this class's loader.
    bundle.setClassLoader(BGVitalSnapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      int deviceId;
      deviceId = bundle.getInt("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      // deviceId has no fallback value, so a bundle without it is rejected rather than read as 0.
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getDeviceId() {
    // Unboxes the stored Integer, so deviceId must be present. On an object made by the
    // no-argument constructor, get returns null and the unboxing throws NullPointerException.
    // equals, hashCode and toString share that precondition through this call.
    return (int) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Leaves the key out when it is absent, so passing this output to fromBundle would then throw.
    if (arguments.containsKey("deviceId")) {
      int deviceId = (int) arguments.get("deviceId");
      __outBundle.putInt("deviceId", deviceId);
    }
    return __outBundle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BGVitalSnapFragmentArgs that = (BGVitalSnapFragmentArgs) object;
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For deviceId 5 the result is 31 * 1 + 5 = 36.
    result = 31 * result + getDeviceId();
    return result;
  }

  @Override
  public String toString() {
    return "BGVitalSnapFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(BGVitalSnapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int deviceId) {
      this.arguments.put("deviceId", deviceId);
    }

    @NonNull
    public BGVitalSnapFragmentArgs build() {
      BGVitalSnapFragmentArgs result = new BGVitalSnapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(int deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getDeviceId() {
      return (int) arguments.get("deviceId");
    }
  }
}
