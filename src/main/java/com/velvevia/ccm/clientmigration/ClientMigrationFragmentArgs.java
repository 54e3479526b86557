/*
 * Carries migrationStatus, the single required navigation argument for the client-migration
 * screen, stored in a private map under that key. fromBundle reads and validates it from a Bundle.
 * toBundle writes it back as Parcelable or Serializable, depending on the type. The Builder fills
 * its own map and build passes it to the private constructor, which copies it. equals, hashCode
 * and toString all read through getMigrationStatus.
 */
package com.velvevia.ccm.clientmigration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ClientMigrationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; when the key is absent, getMigrationStatus returns null.
   */
  private final HashMap argumentsMap = new HashMap();

  private ClientMigrationFragmentArgs() {
  }

  private ClientMigrationFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach args that are already
    // built.
    this.argumentsMap.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClientMigrationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ClientMigrationFragmentArgs __result = new ClientMigrationFragmentArgs();
    // The class loader is set so the bundle can unmarshal the app's own Parcelable or Serializable
    // type.
    bundle.setClassLoader(ClientMigrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("migrationStatus")) {
      // Throws when the type is neither Parcelable nor Serializable; an enum passes the check
      // because every Java enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(ClientMigrationStatus.class) && !Serializable.class
          .isAssignableFrom(ClientMigrationStatus.class)) {
        throw new UnsupportedOperationException(ClientMigrationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ClientMigrationStatus migrationStatus = (ClientMigrationStatus) bundle.get("migrationStatus");
      // A key that is present but holds null is rejected as well as a missing key.
      if (migrationStatus == null) {
        throw new IllegalArgumentException("Argument \"migrationStatus\" is marked as non-null but was passed a null value.");
      }
      __result.argumentsMap.put("migrationStatus", migrationStatus);
    } else {
      // The argument has no default, so a bundle without the key cannot produce args.
      throw new IllegalArgumentException("Required argument \"migrationStatus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ClientMigrationStatus getMigrationStatus() {
    return (ClientMigrationStatus) argumentsMap.get("migrationStatus");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, an empty Bundle is returned.
    if (argumentsMap.containsKey("migrationStatus")) {
      ClientMigrationStatus migrationStatus = (ClientMigrationStatus) argumentsMap.get("migrationStatus");
      // A Parcelable type, or a null value, goes through putParcelable; otherwise a Serializable
      // type goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(ClientMigrationStatus.class) || migrationStatus == null) {
        __result.putParcelable("migrationStatus", Parcelable.class.cast(migrationStatus));
      } else if (Serializable.class.isAssignableFrom(ClientMigrationStatus.class)) {
        __result.putSerializable("migrationStatus", Serializable.class.cast(migrationStatus));
      } else {
        throw new UnsupportedOperationException(ClientMigrationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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
    ClientMigrationFragmentArgs that = (ClientMigrationFragmentArgs) object;
    // Key presence is compared first because an absent key and a null value both read as null
    // through the getter.
    if (argumentsMap.containsKey("migrationStatus") != that.argumentsMap.containsKey("migrationStatus")) {
      return false;
    }
    if (getMigrationStatus() != null ? !getMigrationStatus().equals(that.getMigrationStatus()) : that.getMigrationStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the status hash; with no status, the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getMigrationStatus() != null ? getMigrationStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClientMigrationFragmentArgs{"
        + "migrationStatus=" + getMigrationStatus()
        + "}";
  }

  public static class Builder {
    private final HashMap argumentsMap = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ClientMigrationFragmentArgs original) {
      // Copies an existing args object's map so a single value can be changed and rebuilt.
      this.argumentsMap.putAll(original.argumentsMap);
    }

    public Builder(@NonNull ClientMigrationStatus migrationStatus) {
      if (migrationStatus == null) {
        throw new IllegalArgumentException("Argument \"migrationStatus\" is marked as non-null but was passed a null value.");
      }
      this.argumentsMap.put("migrationStatus", migrationStatus);
    }

    @NonNull
    public ClientMigrationFragmentArgs build() {
      ClientMigrationFragmentArgs result = new ClientMigrationFragmentArgs(argumentsMap);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMigrationStatus(@NonNull ClientMigrationStatus migrationStatus) {
      if (migrationStatus == null) {
        throw new IllegalArgumentException("Argument \"migrationStatus\" is marked as non-null but was passed a null value.");
      }
      this.argumentsMap.put("migrationStatus", migrationStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ClientMigrationStatus getMigrationStatus() {
      return (ClientMigrationStatus) argumentsMap.get("migrationStatus");
    }
  }
}
