/*
 * Adapts a plain Runnable to a Play Services task failure callback, running it on any failure.
 */
package com.gardafen.members.sdk.utils;

import com.google.android.gms.tasks.OnFailureListener;

public final class RunnableFailureListener implements OnFailureListener  {

    public final Runnable onFailureAction;

    public RunnableFailureListener(Runnable onFailureAction) {
        this.onFailureAction = onFailureAction;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is not inspected or passed on; every failure runs the same action.
        onFailureAction.run();
    }
}
