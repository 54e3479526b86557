/*
 * Carries the single optional Record argument of the manual entry screen, keyed "bgRecord" in a
 * raw map. fromBundle reads it from a Bundle and toBundle writes it back, choosing Parcelable or
 * Serializable storage from the Record class. Builder starts empty or from an existing instance's
 * map, and build() copies that map into a new instance. equals compares key presence and the
 * record, while hashCode and toString use the record alone.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.belnovel.mobile.record.Record;

import java.io.Serializable;
import java.util.HashMap;

public class BGManualEntryFragmentArgs implements NavArgs {
  /**
   * Raw map read by every accessor; after fromBundle it always holds "bgRecord", possibly mapped
   * to null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public BGManualEntryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public BGManualEntryFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later puts on either map stay separate, though the Record
    // object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BGManualEntryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BGManualEntryFragmentArgs __result = new BGManualEntryFragmentArgs();
    // The class loader is needed to unmarshal the stored record.
    bundle.setClassLoader(BGManualEntryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bgRecord")) {
      // The check looks at the Record class, not the stored value, so it gives the same answer for
      // every bundle.
      if (Parcelable.class.isAssignableFrom(Record.class) || Serializable.class.isAssignableFrom(Record.class)) {
        Record bgRecord = (Record) bundle.get("bgRecord");
        __result.arguments.put("bgRecord", bgRecord);
      } else {
        throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null, so the result compares equal to one read from
      // a bundle that holds a null record.
      __result.arguments.put("bgRecord", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Record getBgRecord() {
    return (Record) arguments.get("bgRecord");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bgRecord")) {
      Record bgRecord = (Record) arguments.get("bgRecord");
      // A null record takes the Parcelable branch; casting null succeeds, so the key is written
      // with a null value.
      if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
        __result.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
      } else if (Serializable.class.isAssignableFrom(Record.class)) {
        __result.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
      } else {
        throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An instance from the no-arg constructor has no key, yet the bundle still gets "bgRecord"
      // mapped to null.
      __result.putSerializable("bgRecord", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BGManualEntryFragmentArgs that = (BGManualEntryFragmentArgs) object;
    // An empty map and one holding null differ here, though both hash to 31 (31 * 1 + 0).
    if (arguments.containsKey("bgRecord") != that.arguments.containsKey("bgRecord")) {
      return false;
    }
    if (getBgRecord() != null ? !getBgRecord().equals(that.getBgRecord()) : that.getBgRecord() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBgRecord() != null ? getBgRecord().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BGManualEntryFragmentArgs{");
    sb.append("bgRecord=").append(getBgRecord());
    sb.append("}");
    return sb.toString();
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BGManualEntryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public BGManualEntryFragmentArgs build() {
      BGManualEntryFragmentArgs result = new BGManualEntryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBgRecord(@Nullable Record bgRecord) {
      this.arguments.put("bgRecord", bgRecord);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Record getBgRecord() {
      return (Record) arguments.get("bgRecord");
    }
  }
}
