/*
 * Navigation actions out of the pairing screen, each packaging its arguments for the navigation
 * component. Each direction class keeps its arguments in a map keyed by the destination's argument
 * names. getArguments turns that map into a Bundle, and getActionId reports a fixed action id.
 * equals and hashCode compare both, so two directions with the same arguments and action are
 * interchangeable. generalDialog hands off to the nav graph's own directions instead of declaring
 * a class here.
 */
package com.velvevia.ccm.deviceflex.ble;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.BgDfOcrNavGraphDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class PairFragmentDirections {
    @NonNull
    public static ActionBgDfOcrVitalSnapFragment actionBgDfOcrVitalSnapFragment(int deviceId) {
        return new ActionBgDfOcrVitalSnapFragment(deviceId);
    }

    @NonNull
    public static MemberSupportAlertDialog memberSupportAlertDialog(
            @NonNull DialogContentBase dialogContent) {
        return new MemberSupportAlertDialog(dialogContent);
    }

    @NonNull
    public static BgDfOcrNavGraphDirections.GeneralDialog generalDialog(
            @NonNull DialogScreenContent dialogContent) {
        return BgDfOcrNavGraphDirections.generalDialog(dialogContent);
    }

    public static class ActionBgDfOcrVitalSnapFragment implements NavDirections {
        /**
         * Raw map from argument name to value. Keys must match the destination's argument names,
         * because getArguments copies them into the Bundle under the same keys.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionBgDfOcrVitalSnapFragment(int deviceId) {
            // Always stored, so for instances built here getDeviceId's unboxing cast never meets a
            // missing key.
            this.arguments.put("deviceId", deviceId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionBgDfOcrVitalSnapFragment setDeviceId(int deviceId) {
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Only keys that are present get copied. The constructor always sets this one, so the
            // Bundle always carries deviceId.
            if (this.arguments.containsKey("deviceId")) {
                int deviceId = (int) this.arguments.get("deviceId");
                result.putInt("deviceId", deviceId);
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.action_bg_df_ocr_vital_snap_fragment;
        }

        @SuppressWarnings("unchecked")
        public int getDeviceId() {
            return (int) this.arguments.get("deviceId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBgDfOcrVitalSnapFragment that = (ActionBgDfOcrVitalSnapFragment) object;
            // Key presence is compared before values, so a key missing on one side fails the
            // comparison instead of reaching the value check.
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != that.getDeviceId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination. With deviceId 7, result becomes 31*1+7 = 38,
            // then 31*38 plus the action id, that is 1178 plus the action id.
            int result = 1;
            result = 31 * result + getDeviceId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBgDfOcrVitalSnapFragment(actionId=" + getActionId() + "){"
                    + "deviceId=" + getDeviceId()
                    + "}";
        }
    }

    public static class MemberSupportAlertDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public MemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
            // Checked at runtime as well, because the NonNull annotation alone does not stop Java
            // callers from passing null.
            if (dialogContent == null) {
                throw new IllegalArgumentException(
                        "Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dialog_content", dialogContent);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public MemberSupportAlertDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException(
                        "Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dialog_content", dialogContent);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("dialog_content")) {
                DialogContentBase dialogContent = (DialogContentBase) this.arguments.get("dialog_content");
                // The check tests the declared class, not the instance, so the branch taken is the
                // same on every call. A Parcelable content type goes through putParcelable and a
                // Serializable one through putSerializable. Any other type throws
                // UnsupportedOperationException when the Bundle is built. The null test lets a
                // null value through as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
                    result.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
                    result.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.member_support_alert__dialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DialogContentBase getDialogContent() {
            return (DialogContentBase) this.arguments.get("dialog_content");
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
            if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
                return false;
            }
            // Null-aware comparison: two null contents count as equal, and otherwise the content's
            // own equals decides.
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
            // Null content adds 0, which matches the rule in equals that null equals null.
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
}
