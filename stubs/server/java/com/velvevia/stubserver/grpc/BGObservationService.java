/*
 * Stand-in back end (stubs/server): the BG gRPC service: the readings the app sends (entered by hand, read from a
 * meter's photo or over Bluetooth) are stored with the member's other readings (rest/BGRoutes) and answered with
 * the stored observation's name, one answer per reading in the order they came.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonObject;
import com.velvevia.protobuf.grpc.external.device.bg.BGServiceGrpc;
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.BGObservation;
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsRequest;
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.CreateUserBacklogBGObservationsResponse;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BGRoutes;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

public final class BGObservationService extends BGServiceGrpc.BGServiceImplBase {

    @Override
    public StreamObserver<CreateUserBacklogBGObservationsRequest> createUserBacklogBGObservations(
            StreamObserver<CreateUserBacklogBGObservationsResponse> responses) {
        Member member = GrpcAuth.member();
        return new StreamObserver<>() {
            @Override
            public void onNext(CreateUserBacklogBGObservationsRequest request) {
                BGObservation sent = request.getBgObservation();
                if (sent.getReadingCount() == 0 || !sent.hasDeviceMeasurementTime()) {
                    responses.onError(Status.INVALID_ARGUMENT.withDescription("a reading and its time are required")
                            .asRuntimeException());
                    return;
                }
                JsonObject stored = BGRoutes.add(member, Math.round(sent.getReading(0).getValue()),
                        sent.getDeviceMeasurementTime().getTimeStamp().getSeconds(),
                        sent.getDeviceMeasurementTime().getTzOffset(), tags(sent));
                responses.onNext(CreateUserBacklogBGObservationsResponse.newBuilder()
                        .setBgObservation(sent.toBuilder().setName(request.getParent() + "/" + stored.get("id")))
                        .build());
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                responses.onCompleted();
            }
        };
    }

    /**
     * The REST eat codes of the gRPC meals (NONE, BEFORE_BREAKFAST, AFTER_BREAKFAST, BEFORE_LUNCH, AFTER_LUNCH,
     * BEFORE_DINNER, AFTER_DINNER, OTHER, NO_MEAL): before breakfast, lunch, dinner 6-8; after them 9-11; snack 12;
     * no meal 13 (0: none). The REST feeling codes are 9-17, the gRPC ones FEEL_FINE=1 ... OTHER_FEELING=9.
     */
    private static final int[] EAT_CODES = {0, 6, 9, 7, 10, 8, 11, 12, 13};

    /** The reading's tags as the REST list gives them. */
    private static JsonObject tags(BGObservation sent) {
        JsonObject tags = Json.obj("source", sent.getSourceValue(), "entry_type", sent.getEntryTypeValue(),
                "eat_code", EAT_CODES[sent.getMealValue()],
                "feeling_code", sent.getFeelingValue() == 0 ? 0 : sent.getFeelingValue() + 8, "is_control", false);
        if (sent.hasDevice()) {
            tags.add("partner_device", Json.obj("brand", sent.getDevice().getBrand(),
                    "model", sent.getDevice().getModel(), "device_id", sent.getDevice().getDeviceId()));
        }
        return tags;
    }
}
