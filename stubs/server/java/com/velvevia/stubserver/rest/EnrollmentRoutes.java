/*
 * Stand-in back end (stubs/server): the app's EnrollmentResource (an access code for the move to the other app) and
 * the migration web page that the app opens with it (gardafen_migration_url): opening the page with a live code
 * completes the member's move, which the OneAppMigration gRPC service then reports.
 */
package com.velvevia.stubserver.rest;

import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.OneAppMigrationService;

public final class EnrollmentRoutes implements Router.Area {
    private final Members members = Members.get();

    @Override
    public void register(Router router) {
        router.member("GET", "/v1/users/me/auth/accessCodeFromJWT",
                call -> Reply.ok(Json.obj("code", members.issue("migration", call.member, 600))));
        router.open("GET", "/migration", this::migrate);
    }

    private Reply migrate(Call call) {
        Member member = members.check("migration", call.query("authCode"));
        if (member == null) return Reply.html("<html><body><h1>This link has expired.</h1></body></html>");
        members.revoke(call.query("authCode"));
        OneAppMigrationService.completed(member).set(true);
        return Reply.html("<html><body><h1>Your account has moved.</h1></body></html>");
    }
}
