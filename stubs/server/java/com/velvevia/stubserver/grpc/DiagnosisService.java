/*
 * Stand-in back end (stubs/server): the enrollment Diagnosis gRPC service. It answers the signed-in member's programs
 * (with their status) and diagnoses, which enrollment gives a member: seeded from the account's "programs"
 * ({"PROGRAM": "STATUS"}) and "diagnoses" ([{"type", "variant"}]) fields and kept per member, so that a status another
 * service changes (programs(member)) is what is answered from then on.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.protobuf.Empty;
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.DiagnosisGrpc;
import com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse;
import com.velvevia.stubserver.Member;
import io.grpc.stub.StreamObserver;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiagnosisService extends DiagnosisGrpc.DiagnosisImplBase {

    /** The member's programs by name, with their status names (synchronize on it to change it). */
    public static Map<String, String> programs(Member member) {
        return member.data("home.programs", () -> {
            Map<String, String> programs = new LinkedHashMap<>();
            if (member.account.has("programs")) {
                member.account.getAsJsonObject("programs").entrySet()
                        .forEach(e -> programs.put(e.getKey(), e.getValue().getAsString()));
            }
            return programs;
        });
    }

    @Override
    public void getDiagnosesAndPrograms(Empty request, StreamObserver<GetDiagnosesAndProgramsResponse> response) {
        Member member = GrpcAuth.member();
        GetDiagnosesAndProgramsResponse.Builder answer = GetDiagnosesAndProgramsResponse.newBuilder()
                .setUserUuid(member.id);
        Map<String, String> programs = programs(member);
        synchronized (programs) {
            programs.forEach((name, status) -> answer.addPrograms(GetDiagnosesAndProgramsResponse.Program.newBuilder()
                    .setId(ProgramOuterClass.Program.Values.valueOf(name))
                    .setStatus(ProgramOuterClass.ProgramStatus.Values.valueOf(status))));
        }
        if (member.account.has("diagnoses")) {
            for (JsonElement d : member.account.getAsJsonArray("diagnoses")) {
                answer.addDiagnoses(GetDiagnosesAndProgramsResponse.Diagnosis.newBuilder()
                        .setType(Diagnosis.DiagnosisType.Value.valueOf(d.getAsJsonObject().get("type").getAsString()))
                        .setVariant(Diagnosis.DiagnosisVariant.Value.valueOf(
                                d.getAsJsonObject().get("variant").getAsString())));
            }
        }
        response.onNext(answer.build());
        response.onCompleted();
    }
}
