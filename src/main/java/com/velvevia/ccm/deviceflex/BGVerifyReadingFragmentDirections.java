/*
 * Builds two navigation actions: a manual-entry action that carries an optional record, and a
 * dialog action that is passed on to the graph-wide directions. The action object keeps its record
 * in an untyped map. It turns that map into a Bundle only when getArguments is called, choosing
 * Parcelable or Serializable storage by the record's type.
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

public class BGVerifyReadingFragmentDirections {
  @NonNull
  public static ActionBgManualEntry actionBgManualEntry() {
    // Starts with an empty argument map, so unless setBgRecord is called the resulting bundle
    // carries a null bgRecord.
    return new ActionBgManualEntry();
  }

  @NonNull
  public static BgDfOcrNavGraphDirections.GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    // Delegates to the graph-level factory, so the returned action type and its id come from
    // BgDfOcrNavGraphDirections.
    return BgDfOcrNavGraphDirections.generalDialog(dialogContent);
  }

  public static class ActionBgManualEntry implements NavDirections {
    /**
     * Holds bgRecord only after setBgRecord runs. Whether the key exists, not just its value,
     * affects both getArguments and equals.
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
        // A null record takes the Parcelable branch even when Record is not Parcelable, because
        // casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Writes the key with a null value so the receiving side always finds bgRecord present.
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
      // An action whose record was set to null explicitly differs from one whose record was never
      // set, though getBgRecord returns null for both.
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
      // With no record and action id A, the result is 31 * (31 * 1 + 0) + A, that is 961 + A.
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
}
