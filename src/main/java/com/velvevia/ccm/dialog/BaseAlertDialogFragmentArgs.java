/*
 * Carries one required navigation argument, "dialog_content" of type DialogContentBase, in a raw
 * HashMap. fromBundle validates and reads it from a Bundle. toBundle writes it back as a
 * Parcelable or a Serializable, depending on which interface DialogContentBase implements. The
 * Builder creates or copies the map. Equality and hashing depend only on the content value.
 */
package com.velvevia.ccm.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class BaseAlertDialogFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public BaseAlertDialogFragmentArgs() {
    }

    public BaseAlertDialogFragmentArgs(HashMap argumentsMap) {
        // Copies the map's entries, while the content objects themselves are shared with the
        // source map.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BaseAlertDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BaseAlertDialogFragmentArgs __result = new BaseAlertDialogFragmentArgs();
        // Sets the class loader so app-defined Parcelable classes can be unmarshalled from the
        // bundle.
        bundle.setClassLoader(BaseAlertDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dialog_content")) {
            // Tests the declared type, not the stored instance, so for a given DialogContentBase
            // class this branch always goes the same way.
            if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || Serializable.class.isAssignableFrom(DialogContentBase.class)) {
                DialogContentBase dialogContent = (DialogContentBase) bundle.get("dialog_content");
                if (dialogContent == null) {
                    // A key that is present but mapped to null is rejected just like a missing
                    // one.
                    throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("dialog_content", dialogContent);
            } else {
                throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dialog_content\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public DialogContentBase getDialogContent() {
        // Returns whatever is mapped, so an object made with the no-argument constructor yields
        // null here.
        return (DialogContentBase) arguments.get("dialog_content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is absent, an empty bundle is returned.
        if (arguments.containsKey("dialog_content")) {
            DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
            // The Parcelable path is also taken for a null value, so null is written as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
                __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
            } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
                // Used only when DialogContentBase is Serializable but not Parcelable.
                __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
            } else {
                throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

        BaseAlertDialogFragmentArgs that = (BaseAlertDialogFragmentArgs) object;
        // Presence is compared first. For example, one side absent and the other holding null
        // gives false here, while both absent gives true below, because both contents read as
        // null.
        if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
            return false;
        }
        return getDialogContent() != null ? getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no content the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseAlertDialogFragmentArgs{" +
                "dialogContent=" + getDialogContent() +
                "}";
    }

    public static class Builder {

        public final HashMap arguments = new HashMap();

        public Builder(BaseAlertDialogFragmentArgs original) {
            // Copies an existing args object's entries so one value can be changed without
            // touching the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull DialogContentBase dialogContent) {
            // The null check runs at runtime because the annotation alone does not stop a null
            // being passed.
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dialog_content", dialogContent);
        }

        @NonNull
        public BaseAlertDialogFragmentArgs build() {
            // build copies the builder's map, so later builder changes do not affect args already
            // built.
            BaseAlertDialogFragmentArgs result = new BaseAlertDialogFragmentArgs(arguments);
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

        @NonNull
        public DialogContentBase getDialogContent() {
            return (DialogContentBase) arguments.get("dialog_content");
        }
    }
}
