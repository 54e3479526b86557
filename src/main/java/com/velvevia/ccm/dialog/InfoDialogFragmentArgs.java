/*
 * Holds the one required navigation argument, "dialog_content", in a map keyed by that string.
 * fromBundle reads and checks it from a Bundle, and toBundle writes it back as a Parcelable or
 * Serializable. Builder builds a new argument set or copies an existing one, and build copies the
 * builder's map into a fresh instance. equals, hashCode and toString all read through
 * getDialogContent, so two instances compare by that one value.
 */
package com.velvevia.ccm.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class InfoDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; it is public and mutable, so anything put here shows up
   * in toBundle and equals.
   */
  public final HashMap arguments = new HashMap();

  public InfoDialogFragmentArgs() {
  }

  /**
   * Entries are copied, so later changes to the passed map do not reach this instance, though the
   * stored values themselves are shared.
   */
  public InfoDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoDialogFragmentArgs __result = new InfoDialogFragmentArgs();
    // Setting the class loader lets the Bundle resolve the app's DialogContentBase subclass when
    // it unpacks the stored value.
    bundle.setClassLoader(InfoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dialog_content")) {
      DialogContentBase dialogContent;
      // The check looks at the declared type, not the runtime value, so its result is the same on
      // every call; if it fails, the value is never read.
      if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || Serializable.class.isAssignableFrom(DialogContentBase.class)) {
        dialogContent = (DialogContentBase) bundle.get("dialog_content");
      } else {
        throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here; a key that is absent altogether is
      // rejected in the else branch below.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dialog_content", dialogContent);
    } else {
      throw new IllegalArgumentException("Required argument \"dialog_content\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DialogContentBase getDialogContent() {
    // The stored value is cast as it is; an instance made with the empty constructor has no entry,
    // so this returns null.
    return (DialogContentBase) arguments.get("dialog_content");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dialog_content")) {
      DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
      // A null value also goes through putParcelable, so the key is still written with a null
      // value, and fromBundle rejects that value.
      if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
        __result.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
      } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
        __result.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
      } else {
        throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    InfoDialogFragmentArgs that = (InfoDialogFragmentArgs) object;
    // Presence is compared apart from the value, so a missing key and a key holding null count as
    // unequal.
    if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
      return false;
    }
    if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so null content gives 31*1+0 = 31 and non-null content gives 31 plus its own
    // hash.
    result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("InfoDialogFragmentArgs{dialogContent=")
        .append(getDialogContent())
        .append("}").toString();
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries so the builder can change them without touching the original.
     */
    public Builder(InfoDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public InfoDialogFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting earlier results.
      InfoDialogFragmentArgs result = new InfoDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) arguments.get("dialog_content");
    }
  }
}
