/*
 * Builds navigation directions for leaving the meter-check screen: a manual-entry action with an
 * optional record, an OCR vital-snap action carrying a device id, and a general dialog taken from
 * BgDfOcrNavGraphDirections. Each direction keeps its arguments in a raw HashMap keyed by argument
 * name. getArguments copies that map into a Bundle for the navigation library, while equals and
 * hashCode compare both the arguments and the action id.
 */
package com.velvevia.ccm.deviceflex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.BgDfOcrNavGraphDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;
import com.belnovel.mobile.record.Record;

import java.io.Serializable;
import java.util.HashMap;

public class BGCheckWithMeterFragmentDirections {
  @NonNull
  public static ActionBgManualEntryFragment actionBgManualEntryFragment() {
    return new ActionBgManualEntryFragment();
  }

  @NonNull
  public static ActionBgDfOcrVitalSnapFragment actionBgDfOcrVitalSnapFragment(int deviceId) {
    return new ActionBgDfOcrVitalSnapFragment(deviceId);
  }

  @NonNull
  public static BgDfOcrNavGraphDirections.GeneralDialog generalDialog(
      @NonNull DialogScreenContent dialogContent) {
    // Delegates to the graph-level dialog action, so no dialog type is declared in this class.
    return BgDfOcrNavGraphDirections.generalDialog(dialogContent);
  }

  public static class ActionBgManualEntryFragment implements NavDirections {
    /**
     * Starts empty; a bgRecord entry exists only after setBgRecord is called, even when it is
     * called with null.
     */
    public final HashMap arguments = new HashMap();

    public ActionBgManualEntryFragment() {
    }

    @NonNull
    public ActionBgManualEntryFragment setBgRecord(@Nullable Record bgRecord) {
      arguments.put("bgRecord", bgRecord);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_bg_manual_entry_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionBgManualEntryFragment that = (ActionBgManualEntryFragment) object;
      // Comparing key presence first keeps a never-set record distinct from one explicitly set to
      // null, although both read back as null.
      if (arguments.containsKey("bgRecord") != that.arguments.containsKey("bgRecord")) {
        return false;
      }
      if (getBgRecord() != null ? !getBgRecord().equals(that.getBgRecord()) : that.getBgRecord() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With no record the result is 31 * (31 * 1 + 0) + actionId, that is 961 plus the action id;
      // int overflow simply wraps.
      result = 31 * result + (getBgRecord() != null ? getBgRecord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bgRecord")) {
        Record bgRecord = (Record) arguments.get("bgRecord");
        // The branch depends on the declared Record class, not on the instance; a null value is
        // always written through putParcelable, so a null never reaches the Serializable or
        // exception paths.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even when unset, the key is written with a null value, so the receiving bundle always
        // contains bgRecord.
        __outBundle.putSerializable("bgRecord", null);
      }
      return __outBundle;
    }

    @Nullable
    public Record getBgRecord() {
      return (Record) arguments.get("bgRecord");
    }

    @Override
    public String toString() {
      return "ActionBgManualEntryFragment(actionId="
          + getActionId()
          + "){"
          + "bgRecord="
          + getBgRecord()
          + "}";
    }
  }

  public static class ActionBgDfOcrVitalSnapFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionBgDfOcrVitalSnapFragment(int deviceId) {
      // The constructor always stores deviceId, so the key is present and the unboxing in
      // getDeviceId never meets a missing entry.
      arguments.put("deviceId", deviceId);
    }

    @NonNull
    public ActionBgDfOcrVitalSnapFragment setDeviceId(int deviceId) {
      arguments.put("deviceId", deviceId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_bg_df_ocr_vital_snap_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionBgDfOcrVitalSnapFragment that = (ActionBgDfOcrVitalSnapFragment) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: deviceId 5 gives 31 * (31 + 5) = 1116, then the action id is added.
      result = 31 * result + getDeviceId();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("deviceId")) {
        int deviceId = (int) arguments.get("deviceId");
        __outBundle.putInt("deviceId", deviceId);
      }
      return __outBundle;
    }

    public int getDeviceId() {
      // Casting the stored Integer back to int unboxes it; the value comes from the constructor or
      // from setDeviceId.
      return (int) arguments.get("deviceId");
    }

    @Override
    public String toString() {
      return "ActionBgDfOcrVitalSnapFragment(actionId="
          + getActionId()
          + "){"
          + "deviceId="
          + getDeviceId()
          + "}";
    }
  }
}
