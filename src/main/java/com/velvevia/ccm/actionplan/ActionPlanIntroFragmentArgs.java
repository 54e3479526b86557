/*
 * Holds the two required arguments of the action plan intro screen, an InfoContent and a
 * ScreenType, and converts them to and from a Bundle. fromBundle reads arguments from a Bundle: a
 * missing or null value throws IllegalArgumentException, and a type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException. toBundle writes the map back out. The nested
 * Builder creates new argument sets or copies existing ones, checks each value as it is set, and
 * on build copies its map into a new args object.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.InfoContent;
import com.velvevia.ccm.model.ScreenType;

import java.io.Serializable;
import java.util.HashMap;

public class ActionPlanIntroFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by content and screenType, the same layout Builder uses, so instances can be
   * copied between them with putAll.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; fromBundle fills it, and the getters return null until then.
   */
  public ActionPlanIntroFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public ActionPlanIntroFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActionPlanIntroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActionPlanIntroFragmentArgs __result = new ActionPlanIntroFragmentArgs();
    // The class loader is set first so that the Parcelable or Serializable values under content
    // and screenType can be resolved to the app's classes when read.
    bundle.setClassLoader(ActionPlanIntroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("content")) {
      // The check is made on the declared class, so if InfoContent implements neither interface
      // the method throws whenever the key is present.
      if (Parcelable.class.isAssignableFrom(InfoContent.class) || Serializable.class.isAssignableFrom(InfoContent.class)) {
        InfoContent content = (InfoContent) bundle.get("content");
        if (content == null) {
          throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("content", content);
      } else {
        throw new UnsupportedOperationException(InfoContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Neither argument has a default. A Bundle without content fails here, before screenType is
      // even looked at.
      throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("screenType")) {
      if (Parcelable.class.isAssignableFrom(ScreenType.class) || Serializable.class.isAssignableFrom(ScreenType.class)) {
        ScreenType screenType = (ScreenType) bundle.get("screenType");
        if (screenType == null) {
          throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("screenType", screenType);
      } else {
        throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InfoContent getContent() {
    return (InfoContent) arguments.get("content");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ScreenType getScreenType() {
    return (ScreenType) arguments.get("screenType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written, so args made with the no-argument constructor
    // produce an empty Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("content")) {
      InfoContent content = (InfoContent) arguments.get("content");
      // A null value goes down the Parcelable branch because Class.cast accepts null, and it is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(InfoContent.class) ||
          content == null) {
        __result.putParcelable("content", (Parcelable) Parcelable.class.cast(content));
      } else if (Serializable.class.isAssignableFrom(InfoContent.class)) {
        __result.putSerializable("content", (Serializable) Serializable.class.cast(content));
      } else {
        throw new UnsupportedOperationException(InfoContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("screenType")) {
      ScreenType screenType = (ScreenType) arguments.get("screenType");
      if (Parcelable.class.isAssignableFrom(ScreenType.class) ||
          screenType == null) {
        __result.putParcelable("screenType", (Parcelable) Parcelable.class.cast(screenType));
      } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
        __result.putSerializable("screenType", (Serializable) Serializable.class.cast(screenType));
      } else {
        throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ActionPlanIntroFragmentArgs that = (ActionPlanIntroFragmentArgs) object;
    // Key presence is checked before the value for each argument, so an absent key and one mapped
    // to null compare as different.
    if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
      return false;
    }
    if (getScreenType() != null ? !getScreenType().equals(that.getScreenType()) : that.getScreenType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31 multiplier over content and then screenType; null contributes 0.
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionPlanIntroFragmentArgs{"
        + "content=" + getContent()
        + ", screenType=" + getScreenType()
        + "}";
  }

  /**
   * Starts either from both required values or from a copy of existing args. build copies the map
   * into a new ActionPlanIntroFragmentArgs, so later setter calls on the builder do not change
   * args it has already built.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoContent content, @NonNull ScreenType screenType) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
    }

    /**
     * Copies entries without null checks, so whatever the original holds, including missing keys,
     * is carried over.
     */
    public Builder(ActionPlanIntroFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlanIntroFragmentArgs build() {
      ActionPlanIntroFragmentArgs result = new ActionPlanIntroFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContent(@NonNull InfoContent content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @NonNull
    public Builder setScreenType(@NonNull ScreenType screenType) {
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InfoContent getContent() {
      return (InfoContent) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScreenType getScreenType() {
      return (ScreenType) arguments.get("screenType");
    }
  }
}
