/*
 * Builds the navigation directions for leaving the Dexcom connect screen: a plain action to the
 * auth screen, a result dialog that carries arguments, and two dialogs passed on to
 * BgMetricsNavigationDirections. ActionAuthResultDialog keeps its arguments in a map keyed by
 * name. The constructor needs the image content, and chained setters add three optional resource
 * ids. getArguments turns the map into the Bundle used for navigation, writing 0 for any id never
 * set. equals, hashCode and toString read the same map.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.BgMetricsNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.ImageContent;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public class DexcomConnectFragmentDirections {
  @NonNull
  public static NavDirections actionDexcomAuth() {
    return new ActionOnlyNavDirections(R.id.action_dexcom_auth);
  }

  @NonNull
  public static ActionAuthResultDialog actionAuthResultDialog(
      @NonNull ImageContent PARAM_IMAGE_RESOURCE) {
    return new ActionAuthResultDialog(PARAM_IMAGE_RESOURCE);
  }

  /**
   * This dialog action and the next one forward unchanged to BgMetricsNavigationDirections.
   */
  @NonNull
  public static BgMetricsNavigationDirections.BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return BgMetricsNavigationDirections.bgMetricsScreenStripReorderDialog(dialogContentBase);
  }

  @NonNull
  public static BgMetricsNavigationDirections.MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return BgMetricsNavigationDirections.memberSupportAlertDialog(dialogContentBase);
  }

  @SuppressWarnings("unchecked")
  public static class ActionAuthResultDialog implements NavDirections {
    /**
     * Values are ImageContent or boxed Integer, keyed by argument name; whether a key is present
     * records whether that argument was set, and both getArguments and equals check it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAuthResultDialog(@NonNull ImageContent PARAM_IMAGE_RESOURCE) {
      // Null is also rejected at runtime, since the annotation alone doesn't stop a caller passing
      // it.
      if (PARAM_IMAGE_RESOURCE == null) {
        throw new IllegalArgumentException("Argument \"PARAM_IMAGE_RESOURCE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PARAM_IMAGE_RESOURCE", PARAM_IMAGE_RESOURCE);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthResultDialog setPARAMIMAGERESOURCE(@NonNull ImageContent PARAM_IMAGE_RESOURCE) {
      if (PARAM_IMAGE_RESOURCE == null) {
        throw new IllegalArgumentException("Argument \"PARAM_IMAGE_RESOURCE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PARAM_IMAGE_RESOURCE", PARAM_IMAGE_RESOURCE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthResultDialog setPARAMTITLERESOURCEID(int PARAM_TITLE_RESOURCE_ID) {
      // The int is boxed into the map; calling again overwrites the earlier id.
      this.arguments.put("PARAM_TITLE_RESOURCE_ID", PARAM_TITLE_RESOURCE_ID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthResultDialog setPARAMSUBTITLERESOURCEID(int PARAM_SUBTITLE_RESOURCE_ID) {
      this.arguments.put("PARAM_SUBTITLE_RESOURCE_ID", PARAM_SUBTITLE_RESOURCE_ID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthResultDialog setPARAMACTIONTEXTRESOURCEID(int PARAM_ACTION_TEXT_RESOURCE_ID) {
      this.arguments.put("PARAM_ACTION_TEXT_RESOURCE_ID", PARAM_ACTION_TEXT_RESOURCE_ID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of the navigation action this object triggers, the same for every instance.
      return R.id.action_auth_result_dialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later map changes don't alter a bundle already
      // returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("PARAM_IMAGE_RESOURCE")) {
        ImageContent PARAM_IMAGE_RESOURCE = (ImageContent) arguments.get("PARAM_IMAGE_RESOURCE");
        // The image is written as a Parcelable when ImageContent implements Parcelable, or when
        // the value is null; otherwise it is written as a Serializable. A class that is neither
        // throws UnsupportedOperationException here, at call time.
        if (Parcelable.class.isAssignableFrom(ImageContent.class) || PARAM_IMAGE_RESOURCE == null) {
          __result.putParcelable("PARAM_IMAGE_RESOURCE", (Parcelable) Parcelable.class.cast(PARAM_IMAGE_RESOURCE));
        } else if (Serializable.class.isAssignableFrom(ImageContent.class)) {
          __result.putSerializable("PARAM_IMAGE_RESOURCE", (Serializable) Serializable.class.cast(PARAM_IMAGE_RESOURCE));
        } else {
          throw new UnsupportedOperationException(ImageContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("PARAM_TITLE_RESOURCE_ID")) {
        // The cast unboxes the Integer the setter stored.
        int PARAM_TITLE_RESOURCE_ID = (int) arguments.get("PARAM_TITLE_RESOURCE_ID");
        __result.putInt("PARAM_TITLE_RESOURCE_ID", PARAM_TITLE_RESOURCE_ID);
      } else {
        // An unset id is written as 0, so the receiver always finds the key and reads 0 rather
        // than a missing entry.
        __result.putInt("PARAM_TITLE_RESOURCE_ID", 0);
      }
      if (arguments.containsKey("PARAM_SUBTITLE_RESOURCE_ID")) {
        int PARAM_SUBTITLE_RESOURCE_ID = (int) arguments.get("PARAM_SUBTITLE_RESOURCE_ID");
        __result.putInt("PARAM_SUBTITLE_RESOURCE_ID", PARAM_SUBTITLE_RESOURCE_ID);
      } else {
        __result.putInt("PARAM_SUBTITLE_RESOURCE_ID", 0);
      }
      if (arguments.containsKey("PARAM_ACTION_TEXT_RESOURCE_ID")) {
        int PARAM_ACTION_TEXT_RESOURCE_ID = (int) arguments.get("PARAM_ACTION_TEXT_RESOURCE_ID");
        __result.putInt("PARAM_ACTION_TEXT_RESOURCE_ID", PARAM_ACTION_TEXT_RESOURCE_ID);
      } else {
        __result.putInt("PARAM_ACTION_TEXT_RESOURCE_ID", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ImageContent getPARAMIMAGERESOURCE() {
      // Reads the stored value straight from the map, with no default.
      return (ImageContent) arguments.get("PARAM_IMAGE_RESOURCE");
    }

    @SuppressWarnings("unchecked")
    public int getPARAMTITLERESOURCEID() {
      // Call only after the title id has been set: unlike getArguments there is no default here,
      // and unboxing an absent value throws NullPointerException.
      return (int) arguments.get("PARAM_TITLE_RESOURCE_ID");
    }

    @SuppressWarnings("unchecked")
    public int getPARAMSUBTITLERESOURCEID() {
      return (int) arguments.get("PARAM_SUBTITLE_RESOURCE_ID");
    }

    @SuppressWarnings("unchecked")
    public int getPARAMACTIONTEXTRESOURCEID() {
      return (int) arguments.get("PARAM_ACTION_TEXT_RESOURCE_ID");
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // An exact class match rather than instanceof, so a subclass instance is never equal to this
      // class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthResultDialog that = (ActionAuthResultDialog) object;
      // For each argument, both presence and value must match, and then the action id; any
      // difference returns false.
      if (arguments.containsKey("PARAM_IMAGE_RESOURCE") != that.arguments.containsKey("PARAM_IMAGE_RESOURCE")) {
          return false;
      }
      // A null-safe comparison that defers to ImageContent.equals when this side is non-null.
      if (getPARAMIMAGERESOURCE() != null ? !getPARAMIMAGERESOURCE().equals(that.getPARAMIMAGERESOURCE()) : that.getPARAMIMAGERESOURCE() != null) {
          return false;
      }
      if (arguments.containsKey("PARAM_TITLE_RESOURCE_ID") != that.arguments.containsKey("PARAM_TITLE_RESOURCE_ID")) {
          return false;
      }
      if (getPARAMTITLERESOURCEID() != that.getPARAMTITLERESOURCEID()) {
          return false;
      }
      if (arguments.containsKey("PARAM_SUBTITLE_RESOURCE_ID") != that.arguments.containsKey("PARAM_SUBTITLE_RESOURCE_ID")) {
          return false;
      }
      if (getPARAMSUBTITLERESOURCEID() != that.getPARAMSUBTITLERESOURCEID()) {
          return false;
      }
      if (arguments.containsKey("PARAM_ACTION_TEXT_RESOURCE_ID") != that.arguments.containsKey("PARAM_ACTION_TEXT_RESOURCE_ID")) {
          return false;
      }
      if (getPARAMACTIONTEXTRESOURCEID() != that.getPARAMACTIONTEXTRESOURCEID()) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Uses the usual multiplier of 31 over the same fields equals compares, so equal objects
      // hash alike; a null image adds 0.
      result = 31 * result + (getPARAMIMAGERESOURCE() != null ? getPARAMIMAGERESOURCE().hashCode() : 0);
      result = 31 * result + getPARAMTITLERESOURCEID();
      result = 31 * result + getPARAMSUBTITLERESOURCEID();
      result = 31 * result + getPARAMACTIONTEXTRESOURCEID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Lists the action id and all four arguments, read through the getters.
      return "ActionAuthResultDialog(actionId=" + getActionId() + "){"
          + "PARAMIMAGERESOURCE=" + getPARAMIMAGERESOURCE()
          + ", PARAMTITLERESOURCEID=" + getPARAMTITLERESOURCEID()
          + ", PARAMSUBTITLERESOURCEID=" + getPARAMSUBTITLERESOURCEID()
          + ", PARAMACTIONTEXTRESOURCEID=" + getPARAMACTIONTEXTRESOURCEID()
          + "}";
    }
  }
}
