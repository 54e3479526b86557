/*
 * Builds navigation directions for leaving the unsupported-OS screen: a manual-entry action with
 * an optional record, and a general dialog delegated to BgDfOcrNavGraphDirections. The
 * manual-entry type keeps its argument in a raw HashMap and converts it to a Bundle in
 * getArguments. It includes both the argument and the action id in equals and hashCode.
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

public class BGOSNotSupportedFragmentDirections {
  @NonNull
  public static ActionBgManualEntryFragment actionBgManualEntryFragment() {
    return new ActionBgManualEntryFragment();
  }

  @NonNull
  public static BgDfOcrNavGraphDirections.GeneralDialog generalDialog(
      @NonNull DialogScreenContent dialogContent) {
    // The returned dialog type comes from the graph-level directions, so its argument handling
    // lives there.
    return BgDfOcrNavGraphDirections.generalDialog(dialogContent);
  }

  public static class ActionBgManualEntryFragment implements NavDirections {
    /**
     * Holds bgRecord only after setBgRecord runs; null is stored as a real entry.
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
      // An unset record and one explicitly set to null differ here, though getBgRecord returns
      // null for both.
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
      // An unset or null record contributes 0: 31 * 1 + 0 = 31, then 31 * 31 = 961, plus the
      // action id.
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
        // The branch choice rests on the declared Record class; a null value always takes
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
          __outBundle.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
        } else if (Serializable.class.isAssignableFrom(Record.class)) {
          __outBundle.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
        } else {
          throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is still written, with null, so the receiving bundle always contains bgRecord.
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
}
