/*
 * Builds navigation requests for two dialog destinations, each carrying one DialogContentBase
 * under the argument name "dialog_content". A static factory creates each request, and navigation
 * reads getActionId() for the destination and getArguments() for a Bundle built from the arguments
 * map. The two nested classes differ only in their action id and class name, and equals checks
 * getClass(), so a request of one class never equals a request of the other. The constructor and
 * the setter both refuse null, so content is in place before navigation uses the request.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class BgMetricsNavigationDirections {
  /**
   * Each factory only forwards to the matching constructor, so the constructor's null check
   * applies here too.
   */
  @NonNull
  public static BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContent) {
    return new BgMetricsScreenStripReorderDialog(dialogContent);
  }

  @NonNull
  public static MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return new MemberSupportAlertDialog(dialogContent);
  }

  public static class MemberSupportAlertDialog implements NavDirections {
    /**
     * Holds each argument by its name and is the request's only state; getArguments,
     * getDialogContent, equals and hashCode all read this one map.
     */
    public final HashMap arguments = new HashMap();

    public MemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
      // Rejecting null here puts "dialog_content" in the map at construction, so the containsKey
      // check in getArguments passes for any request built this way.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public MemberSupportAlertDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
      // Same null rule as the constructor; the put overwrites the earlier content, and returning
      // this lets calls chain.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        // The branch depends on the declared type DialogContentBase, not the runtime object:
        // Parcelable first, then Serializable. A null value also takes the first branch, where the
        // cast passes null through and the Bundle stores null.
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Reached only when DialogContentBase implements neither interface, so the failure shows
          // up when the Bundle is built, not when the request is constructed.
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Destination id in the navigation graph; equals, hashCode and toString all include it.
      return R.id.member_support_alert__dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) arguments.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MemberSupportAlertDialog that = (MemberSupportAlertDialog) object;
      // Equality needs the same key presence, then equal content by its own equals (two nulls
      // count as equal), then the same action id.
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
      // Starting from 1, content hash h gives 31 + h, and action id a then gives 31 * (31 + h) +
      // a, that is 961 + 31h + a. Null content counts as h = 0, and int overflow just wraps.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MemberSupportAlertDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  /**
   * Same shape as MemberSupportAlertDialog: one non-null "dialog_content" argument and the same
   * Bundle, equality and hash rules. Only the action id and the name in toString differ.
   */
  public static class BgMetricsScreenStripReorderDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public BgMetricsScreenStripReorderDialog(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public BgMetricsScreenStripReorderDialog setDialogContent(
        @NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Besides the class itself, this id is the only thing that sets this request apart from the
      // other dialog request here.
      return R.id.bg_metrics_screen_strip_reorder_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) arguments.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      BgMetricsScreenStripReorderDialog that = (BgMetricsScreenStripReorderDialog) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "BgMetricsScreenStripReorderDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
