/*
 * Bundles a controller, an action, a HUD flag and an optional field. When run, it posts an
 * ActionDispatchRunnable to the main activity's handler, so the dispatch runs there and not on the
 * calling thread.
 */
package com.gardafen.members.sdk.controllers.shared;

import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;

public class ActionRunnable implements Runnable {
    public final BaseViewController controller;
    public final Action action;
    public final boolean showHud;
    public final Field field;

    public ActionRunnable(BaseViewController controller, Action action, boolean showHud, Field field) {
        this.controller = controller;
        this.action = action;
        this.showHud = showHud;
        this.field = field;
    }

    @Override public void run() {
        controller.mainAct.getHandler().post(new ActionDispatchRunnable(this));
    }

}
