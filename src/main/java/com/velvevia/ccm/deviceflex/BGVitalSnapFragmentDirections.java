/*
 * Builds three navigation actions: a manual-entry action with an optional record, a verify-reading
 * action whose record is required, and a dialog action passed on to the graph-wide directions.
 * Each action object keeps its arguments in its own untyped map and returns a fixed action id from
 * R.id. It converts the map to a Bundle in getArguments. The two action classes differ in null
 * handling. Manual entry accepts a null record and even defaults to one. Verify reading rejects
 * null in its constructor and its setter, so its map always has the key.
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

public class BGVitalSnapFragmentDirections {
  @NonNull
  public static ActionBgManualEntry actionBgManualEntry() {
    // Returns an action with no record set, so its bundle then holds a null bgRecord.
    return new ActionBgManualEntry();
  }

  @NonNull
  public static ActionBgVerifyReading actionBgVerifyReading(@NonNull Record bgRecord) {
    // The constructor throws IllegalArgumentException for a null record, so any action built here
    // holds one.
    return new ActionBgVerifyReading(bgRecord);
  }

  @NonNull
  public static BgDfOcrNavGraphDirections.GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return BgDfOcrNavGraphDirections.generalDialog(dialogContent);
  }

  public static class ActionBgManualEntry implements NavDirections {
    /**
     * Contains bgRecord only after setBgRecord runs, and null is allowed as a stored value.
     */
    public final HashMap arguments = new HashMap();

    public ActionBgManualEntry() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBgManualEntry setBgRecord(@Nullable Record bgRecord) {
      this.arguments.put("bgRecord", bgRecord);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bgRecord")) {
        Record bgRecord = (Record) arguments.get("bgRecord");
        // Null goes through putParcelable whatever Record's type is, because
        // Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          // Reached only when Record is neither Parcelable nor Serializable. That is a fixed
          // property of the class, so in that case every non-null record fails here.
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is always written, here with null, so the destination can read bgRecord without
        // checking whether it is present.
        __outBundle.putSerializable("bgRecord", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_bg_manual_entry;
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
      ActionBgManualEntry that = (ActionBgManualEntry) object;
      // Presence is compared before value, so a record set to null and one never set are unequal.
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
      // The hash is 31 * (31 + recordHash) + actionId, and a null record counts as 0.
      result = 31 * result + (getBgRecord() != null ? getBgRecord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Record getBgRecord() {
      return (Record) arguments.get("bgRecord");
    }

    @Override
    public String toString() {
      return "ActionBgManualEntry(actionId=" + getActionId() + "){"
          + "bgRecord=" + getBgRecord()
          + "}";
    }
  }

  public static class ActionBgVerifyReading implements NavDirections {
    /**
     * Always contains bgRecord with a non-null value, since both the constructor and setBgRecord
     * refuse null.
     */
    public final HashMap arguments = new HashMap();

    public ActionBgVerifyReading(@NonNull Record bgRecord) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what stops a
      // null from reaching the map.
      if (bgRecord == null) {
        throw new IllegalArgumentException("Argument \"bgRecord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bgRecord", bgRecord);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBgVerifyReading setBgRecord(@NonNull Record bgRecord) {
      // Same guard as the constructor, keeping the map's non-null invariant after later updates
      // too.
      if (bgRecord == null) {
        throw new IllegalArgumentException("Argument \"bgRecord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bgRecord", bgRecord);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for this class, since the constructor stores the key, so no fallback branch
      // writing null is present.
      if (arguments.containsKey("bgRecord")) {
        Record bgRecord = (Record) arguments.get("bgRecord");
        // For a non-null record the branch follows Record's type: Parcelable first, then
        // Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_bg_verify_reading;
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
      ActionBgVerifyReading that = (ActionBgVerifyReading) object;
      // Both sides always hold the key, so equality comes down to the record's equals and the
      // action id.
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
      result = 31 * result + (getBgRecord() != null ? getBgRecord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Record getBgRecord() {
      // Can be marked non-null because the constructor and setter guarantee that the stored record
      // is never null.
      return (Record) arguments.get("bgRecord");
    }

    @Override
    public String toString() {
      return "ActionBgVerifyReading(actionId=" + getActionId() + "){"
          + "bgRecord=" + getBgRecord()
          + "}";
    }
  }
}
