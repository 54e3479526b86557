/*
 * Carries out one screen action on the handler thread it is posted to, using the controller,
 * action, HUD flag and field held by its ActionRunnable. With showHud set it opens a HUD view that
 * the controller builds for the action. Otherwise it rebuilds the controller's URL request and
 * sends the action's path through a GardafenAPIRequest. The action's value is edited in place, so
 * the shared Action keeps the stripped path afterwards.
 */
package com.gardafen.members.sdk.controllers.shared;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.CallToActionButton;

import org.json.JSONObject;

public class ActionDispatchRunnable implements Runnable {
    public final ActionRunnable actionRunnable;

    public ActionDispatchRunnable(ActionRunnable actionRunnable) {
        this.actionRunnable = actionRunnable;
    }

    @Override public void run() {
        // Drop one leading slash so the value becomes a relative path, e.g. "/members/plan"
        // becomes "members/plan"; replaceFirst removes only that first slash.
        if (this.actionRunnable.action.value.startsWith("/")) {
            this.actionRunnable.action.value = this.actionRunnable.action.value.replaceFirst("\\/", "");
        }
        if (this.actionRunnable.showHud) {
            // The message falls back to this localized text unless the action data has a "message"
            // key; the title stays null when there is no "title" key.
            String message = ApiInstance.activityHelper.getLocalizedString("One moment please...");
            String title = null;
            JSONObject data = this.actionRunnable.action.data;
            if (data != null && data.has("message")) {
                message = this.actionRunnable.action.data.optString("message");
            }
            data = this.actionRunnable.action.data;
            if (data != null && data.has("title")) {
                title = this.actionRunnable.action.data.optString("title");
            }
            Logger.TDLogI(this, " showing HUD view : " + message);
            // The HUD gets the current request params, not rebuilt ones; a call-to-action button
            // that triggered the action has its spinner stopped once the HUD is shown.
            this.actionRunnable.controller.mainAct.showHUDView(this.actionRunnable.controller.buildHudController(this.actionRunnable.action), title, message, this.actionRunnable.controller.urlRequest.params, this.actionRunnable.action, this.actionRunnable.field);
            if (this.actionRunnable.field != null && this.actionRunnable.field.view != null && (this.actionRunnable.field.view instanceof CallToActionButton)) {
                ((CallToActionButton)this.actionRunnable.field.view).stopActivityIndicatorView();
            }
        } else {
            this.actionRunnable.controller.urlRequest = this.actionRunnable.controller.buildURLRequest();
            // The member id is added only for a signed-in user outside the auth overlay, and it is
            // skipped when parsing gives -1.
            if (!(ApiInstance.currentUser == null || this.actionRunnable.controller.isAuthOverlay())) {
                int loggedInId = Misc.parseInt(ApiInstance.currentUser.getMemberID());
                if (loggedInId != -1) {
                    this.actionRunnable.controller.urlRequest.params.put("logged_in_member_id", loggedInId);
                }
            }
            String str = this.actionRunnable.action.method;
            // Only the exact string "GET" selects GET; null, "get" or any other method is sent as
            // POST.
            GardafenAPI.HTTPMethod method = (str == null || !str.equals("GET")) ? GardafenAPI.HTTPMethod.POST : GardafenAPI.HTTPMethod.GET;
            this.actionRunnable.controller.new GardafenAPIRequest(this.actionRunnable.field, method).execute(new String[]{this.actionRunnable.action.value});
        }
    }
}
