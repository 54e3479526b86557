/*
 * Builds navigation directions for leaving the device-list screen. Two actions carry no arguments
 * and use ActionOnlyNavDirections with just an action id. The manual-entry, OCR vital-snap and
 * general-dialog actions have their own types, which store arguments in a raw HashMap keyed by
 * argument name. Each typed direction turns that map into a Bundle in getArguments, and its equals
 * and hashCode cover both the stored arguments and the action id, so two directions built with the
 * same values compare equal.
 */
package com.velvevia.ccm.deviceflex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;
import com.belnovel.mobile.record.Record;

import java.io.Serializable;
import java.util.HashMap;

public class BGDeviceListFragmentDirections {
  @NonNull
  public static NavDirections actionBgCheckWithMeterFragment() {
    // Only the action id is carried; no argument map or Bundle conversion is involved.
    return new ActionOnlyNavDirections(R.id.action_bg_check_with_meter_fragment);
  }

  @NonNull
  public static NavDirections actionBgPairReduxFragment() {
    return new ActionOnlyNavDirections(R.id.action_bg_pair_redux_fragment);
  }

  @NonNull
  public static ActionBgManualEntryFragment actionBgManualEntryFragment() {
    return new ActionBgManualEntryFragment();
  }

  @NonNull
  public static ActionBgDfOcrVitalSnapFragment actionBgDfOcrVitalSnapFragment(int deviceId) {
    return new ActionBgDfOcrVitalSnapFragment(deviceId);
  }

  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    // Unlike the meter-check and unsupported-OS directions, this class declares its own
    // GeneralDialog type instead of delegating to the graph directions.
    return new GeneralDialog(dialogContent);
  }

  public static class ActionBgManualEntryFragment implements NavDirections {
    /**
     * Left empty until setBgRecord runs; a call with null still creates the key.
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
      // Key presence is compared before the values, so an unset record and a record set to null
      // are not equal, even though both getters return null.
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
      // Null records hash as 0, so an unset direction hashes to 961 plus the action id.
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
        // The declared class, not the instance, picks the branch; a null record always goes
        // through putParcelable and so skips the exception.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written with null even when it was never set, so readers always find bgRecord
        // in the bundle.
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
      // deviceId is always set at construction, which keeps the unboxing in getDeviceId away from
      // a missing key.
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
      // Both device ids are present by construction, so this compares the unboxed ints directly.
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
      // For deviceId 5: 31 * (31 * 1 + 5) = 1116, then the action id is added.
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

  public static class GeneralDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
      // Null is refused up front, so the dialog_content key holds a non-null value from
      // construction on.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      // The same null check as the constructor keeps that guarantee after the content is replaced.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.general_dialog;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GeneralDialog that = (GeneralDialog) object;
      // The constructor always stores dialog_content, so this presence check only differs if the
      // public map is edited directly.
      if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
        return false;
      }
      if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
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
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      // Example: for content with hash h the result is 31 * (31 + h), that is 961 + 31h, plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // If DialogScreenContent is neither Parcelable nor Serializable and the value is non-null,
        // building the bundle throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Unlike the manual-entry action, nothing is written when the key is absent.
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      // Reads straight from the map; the value is non-null as long as it was set through the
      // constructor or the setter.
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    @Override
    public String toString() {
      // Prints the action id followed by the content's own toString.
      return "GeneralDialog(actionId="
          + getActionId()
          + "){"
          + "dialogContent="
          + getDialogContent()
          + "}";
    }
  }
}
