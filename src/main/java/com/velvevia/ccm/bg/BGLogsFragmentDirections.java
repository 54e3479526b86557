/*
 * Builds the navigation request for editing one BG log entry. The reading id is stored boxed under
 * "bgReadingId" and written to the Bundle as a long. Equality and hashing cover the id and the
 * action id.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

import java.util.HashMap;

public class BGLogsFragmentDirections {
  @NonNull
  public static ActionBgLogEdit actionBgLogEdit(long bgReadingId) {
    return new ActionBgLogEdit(bgReadingId);
  }

  public static class ActionBgLogEdit implements NavDirections {
    /**
     * The constructor always stores "bgReadingId" as a Long, so getBgReadingId can unbox it
     * without checking.
     */
    public final HashMap arguments = new HashMap();

    public ActionBgLogEdit(long bgReadingId) {
      this.arguments.put("bgReadingId", bgReadingId);
    }

    @NonNull
    public ActionBgLogEdit setBgReadingId(long bgReadingId) {
      this.arguments.put("bgReadingId", bgReadingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("bgReadingId")) {
        // Unboxes the stored Long. putLong keeps the full 64-bit id for the destination to read
        // under the same key.
        long bgReadingId = (long) arguments.get("bgReadingId");
        __outBundle.putLong("bgReadingId", bgReadingId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_bg_log_edit;
    }

    public long getBgReadingId() {
      return (long) arguments.get("bgReadingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBgLogEdit that = (ActionBgLogEdit) object;
      // Key presence is compared first, so the unboxing getters below only run when both sides
      // hold the id.
      if (arguments.containsKey("bgReadingId") != that.arguments.containsKey("bgReadingId")) {
        return false;
      }
      if (getBgReadingId() != that.getBgReadingId()) {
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
      // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. Id 5 gives 5, so the
      // result is 31*(31+5) + actionId = 1116 + actionId. Id 4294967297 (high and low halves both
      // 1) folds to 0.
      result = 31 * result + (int)(getBgReadingId() ^ (getBgReadingId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBgLogEdit(actionId=" + getActionId() + "){"
          + "bgReadingId=" + getBgReadingId()
          + "}";
    }
  }
}
