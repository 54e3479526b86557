/*
 * Singleton that shows BaseDialogs under string keys and refuses a second dialog while one with
 * the same key is still registered. Keys are released through a dismiss listener, and show is
 * synchronized so concurrent calls cannot both register the same key.
 */
package com.velvevia.ccm.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public enum DialogManager {
    INSTANCE;

    private final static String TAG = DialogManager.class.getName();

    private Map<String, BaseDialog> dialogsMap = new HashMap<>();

    public synchronized void show(FragmentActivity activity, BaseDialog dialog, final String key) {
        // A null or finishing activity returns silently without registering the key.
        if (activity == null || activity.isFinishing()) return;

        if (!dialogsMap.containsKey(key)) {
            dialogsMap.put(key, dialog);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);

            dialog.show(ft, key);

            // Removes the key once the dialog is dismissed, so a dialog that is never dismissed
            // blocks its key for good.
            dialog.addOnDismissListener(dismissedDialog -> dialogsMap.remove(key));
        } else {
            Logger.w(TAG, "Duplicate dialog");
        }
    }
}
