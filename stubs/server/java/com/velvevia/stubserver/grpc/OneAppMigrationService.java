/*
 * Stand-in back end (stubs/server): the OneAppMigration gRPC service: whether the member may move to the
 * other app, from the account's "migration" seed ({eligible, benefits}) and whether the member has completed
 * the move (member data "migration.completed", set by the migration web page).
 */
package com.velvevia.stubserver.grpc;

import com.gardafen.protobuf.common.user.oneapp_migration.MigrationStatusOuterClass.MigrationStatus;
import com.google.gson.JsonObject;
import com.velvevia.protobuf.grpc.external.enrollment.OneAppMigrationGrpc;
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.BenefitsOffered;
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest;
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneAppMigrationService extends OneAppMigrationGrpc.OneAppMigrationImplBase {

    /** Whether the member has completed the move. */
    public static AtomicBoolean completed(Member member) {
        return member.data("migration.completed", AtomicBoolean::new);
    }

    @Override
    public void getOneAppMigrationInfo(GetOneAppMigrationInfoRequest request,
            StreamObserver<GetOneAppMigrationInfoResponse> responses) {
        Member member = GrpcAuth.member();
        JsonObject seed = member.account.has("migration") ? member.account.getAsJsonObject("migration") : new JsonObject();
        boolean done = completed(member).get();
        String benefits = Json.string(seed, "benefits");
        GetOneAppMigrationInfoResponse.MigrationInfo.Builder info = GetOneAppMigrationInfoResponse.MigrationInfo.newBuilder()
                .setIsClientOneappEnabled(seed.has("eligible"))
                .setIsUserEligibleForOneappMigration(!done && seed.has("eligible") && seed.get("eligible").getAsBoolean())
                .setCurrentMigrationStatus(done ? MigrationStatus.Values.COMPLETED : MigrationStatus.Values.UNKNOWN)
                .setBenefitsOffered(benefits == null ? BenefitsOffered.Values.UNKNOWN : BenefitsOffered.Values.valueOf(benefits));
        responses.onNext(GetOneAppMigrationInfoResponse.newBuilder().setMigrationInfo(info).build());
        responses.onCompleted();
    }
}
