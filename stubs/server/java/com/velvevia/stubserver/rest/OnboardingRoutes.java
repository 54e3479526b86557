/*
 * Stand-in back end (stubs/server): the member's enhanced onboarding and health-journey launchpad (the app's
 * OnboardingResource). The onboarding flow named by the account's "onboarding" is shown until the member completes or
 * skips it (a skipped flow leaves the home card that reopens it, until dismissed); the launchpad's tasks are the
 * account's "launchpad" names, each done once the app reports it, with the card's minimized and completion-notified
 * flags kept as the app sets them. A member with neither has none (404).
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;

public final class OnboardingRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("GET", "/service-member/v1/users/me/onboarding", this::onboarding);
        router.member("POST", "/service-member/v1/users/me/onboarding", this::updateOnboarding);
        router.member("GET", "/service-member/v1/users/me/launchpad", this::launchpad);
        router.member("PATCH", "/service-member/v1/users/me/launchpad", this::updateLaunchpad);
    }

    /** The member's onboarding state, seeded on first use from the account's flow name. */
    private static JsonObject state(Member member) {
        return member.data("onboarding.state", () -> Json.obj("showFlow", true,
                "flowName", Json.string(member.account, "onboarding"), "showHomeCard", false, "showOneAppCard", false));
    }

    private Reply onboarding(Call call) {
        if (!call.member.account.has("onboarding")) return Reply.error(404, "not_found", "no onboarding for this member");
        JsonObject state = state(call.member);
        synchronized (state) {
            return Reply.ok(state.deepCopy());
        }
    }

    /** The app's {status, flowName}: COMPLETED or SKIPPED ends the flow, *_DISMISSED closes the card it names. */
    private Reply updateOnboarding(Call call) {
        if (!call.member.account.has("onboarding")) return Reply.error(404, "not_found", "no onboarding for this member");
        String status = String.valueOf(Json.string(call.json(), "status"));
        JsonObject state = state(call.member);
        synchronized (state) {
            switch (status) {
                case "COMPLETED": state.addProperty("showFlow", false); state.addProperty("showHomeCard", false); break;
                case "SKIPPED": state.addProperty("showFlow", false); state.addProperty("showHomeCard", true); break;
                case "CARD_DISMISSED": state.addProperty("showHomeCard", false); break;
                case "ONEAPP_CARD_DISMISSED": state.addProperty("showOneAppCard", false); break;
                default: return Reply.error(400, "invalid_request", "unknown status " + status);
            }
        }
        return Reply.status(204);
    }

    /** The launchpad's flags as the app last set them and the names of the tasks done. */
    private static JsonObject launchpadState(Member member) {
        return member.data("launchpad.state", () -> Json.obj("minimized", false, "completionNotified", false,
                "done", new JsonArray()));
    }

    private Reply launchpad(Call call) {
        if (!call.member.account.has("launchpad")) return Reply.error(404, "not_found", "no launchpad for this member");
        JsonObject state = launchpadState(call.member);
        synchronized (state) {
            return Reply.ok(answer(call.member, state));
        }
    }

    /** The app's {completionNotified?, item?: {name, completed}, minimized?}: each field given changes the launchpad. */
    private Reply updateLaunchpad(Call call) {
        if (!call.member.account.has("launchpad")) return Reply.error(404, "not_found", "no launchpad for this member");
        JsonObject sent = call.json();
        JsonObject state = launchpadState(call.member);
        synchronized (state) {
            if (sent.has("minimized")) state.add("minimized", sent.get("minimized"));
            if (sent.has("completionNotified")) state.add("completionNotified", sent.get("completionNotified"));
            JsonObject item = sent.has("item") ? sent.getAsJsonObject("item") : null;
            if (item != null && item.get("completed").getAsBoolean() && !state.getAsJsonArray("done").contains(item.get("name"))) {
                state.getAsJsonArray("done").add(item.get("name"));
            }
            return Reply.ok(answer(call.member, state));
        }
    }

    /** The app's LaunchpadStatusResponse: the account's tasks in order, each done or not, with the counts. */
    private static JsonObject answer(Member member, JsonObject state) {
        JsonArray items = new JsonArray();
        int done = 0;
        for (JsonElement name : member.account.getAsJsonArray("launchpad")) {
            boolean completed = state.getAsJsonArray("done").contains(name);
            if (completed) done++;
            items.add(Json.obj("name", name.getAsString(), "completed", completed));
        }
        return Json.obj("completed", done == items.size(), "completedItemCount", done,
                "completionNotified", state.get("completionNotified"), "items", items,
                "minimized", state.get("minimized"), "totalItemCount", items.size());
    }
}
