/*
 * Carries the single required bgRecord argument for the verify-reading screen between a Bundle and
 * a typed object. fromBundle reads and checks the record, and toBundle writes it back. The Builder
 * assembles a raw HashMap, and build copies it into a new instance. equals, hashCode and toString
 * use only that argument.
 */
package com.velvevia.ccm.deviceflex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belnovel.mobile.record.Record;

import java.io.Serializable;
import java.util.HashMap;

public class BGVerifyReadingFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public BGVerifyReadingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public BGVerifyReadingFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the passed map, such as
    // further builder setters, do not reach it.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static BGVerifyReadingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BGVerifyReadingFragmentArgs __result = new BGVerifyReadingFragmentArgs();
    // Setting the class loader that loaded this class lets the bundle unmarshal the Record before
    // get is called.
    bundle.setClassLoader(BGVerifyReadingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bgRecord")) {
      // The type check runs before the read, so a Record class that is neither Parcelable nor
      // Serializable fails even when a value is present.
      if (!Parcelable.class.isAssignableFrom(Record.class) && !Serializable.class.isAssignableFrom(Record.class)) {
        throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Record bgRecord;
      bgRecord = (Record) bundle.get("bgRecord");
      // A present key holding null is rejected just like a missing key, so a result from
      // fromBundle always holds a non-null record.
      if (bgRecord == null) {
        throw new IllegalArgumentException("Argument \"bgRecord\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bgRecord", bgRecord);
    } else {
      throw new IllegalArgumentException("Required argument \"bgRecord\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Record getBgRecord() {
    return (Record) arguments.get("bgRecord");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bgRecord")) {
      Record bgRecord = (Record) arguments.get("bgRecord");
      // A null value is written through putParcelable regardless of the Record type.
      if (Parcelable.class.isAssignableFrom(Record.class) || bgRecord == null) {
        __result.putParcelable("bgRecord", (Parcelable) Parcelable.class.cast(bgRecord));
      } else if (Serializable.class.isAssignableFrom(Record.class)) {
        __result.putSerializable("bgRecord", (Serializable) Serializable.class.cast(bgRecord));
      } else {
        throw new UnsupportedOperationException(Record.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // With an empty map, as after the no-argument constructor, the bundle comes back with no
    // bgRecord key.
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BGVerifyReadingFragmentArgs that = (BGVerifyReadingFragmentArgs) object;
    if (arguments.containsKey("bgRecord") != that.arguments.containsKey("bgRecord")) {
      return false;
    }
    if (getBgRecord() != null ? !getBgRecord().equals(that.getBgRecord()) : that.getBgRecord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a record with hash h the result is 31 + h; an unset record gives 31.
    result = 31 * result + (getBgRecord() != null ? getBgRecord().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BGVerifyReadingFragmentArgs{"
        + "bgRecord=" + getBgRecord()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BGVerifyReadingFragmentArgs original) {
      // Starts from a copy of another instance's argument map, so edits to the builder's map leave
      // the original's map untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Record bgRecord) {
      if (bgRecord == null) {
        throw new IllegalArgumentException("Argument \"bgRecord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bgRecord", bgRecord);
    }

    @NonNull
    public BGVerifyReadingFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and built again
      // without affecting this result.
      BGVerifyReadingFragmentArgs result = new BGVerifyReadingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBgRecord(@NonNull Record bgRecord) {
      if (bgRecord == null) {
        throw new IllegalArgumentException("Argument \"bgRecord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bgRecord", bgRecord);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Record getBgRecord() {
      return (Record) arguments.get("bgRecord");
    }
  }
}
