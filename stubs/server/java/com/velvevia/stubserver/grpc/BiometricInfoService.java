/*
 * Stand-in back end (stubs/server): the BiometricInfo gRPC service: the range label of the member's latest blood
 * pressure, heart rate and weight, computed from the readings the app has sent (BPRoutes, WeightRoutes). Blood
 * pressure: in range under 140/90, very out of range from 180/120; heart rate: in range 50-100, very out of range
 * under 40 or over 130; weight: out of range when it rose 3 lb or more over the day before's reading, or 5 lb or more
 * over the week.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonObject;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.Label;
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoGrpc;
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback;
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest;
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.ReadingLabel;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BPRoutes;
import com.velvevia.stubserver.rest.WeightRoutes;
import io.grpc.stub.StreamObserver;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BiometricInfoService extends BiometricInfoGrpc.BiometricInfoImplBase {

    @Override
    public void getBiometricFeedback(GetBiometricFeedbackRequest request, StreamObserver<BiometricFeedback> responses) {
        Member member = GrpcAuth.member();
        BiometricFeedback.Builder feedback = BiometricFeedback.newBuilder();
        JsonObject bp = latest(copy(BPRoutes.readings(member)), "readingTime");
        if (bp != null) {
            int systolic = bp.get("systolic").getAsInt();
            int diastolic = bp.get("diastolic").getAsInt();
            Label.Values label = systolic >= 180 || diastolic >= 120 ? Label.Values.VERY_OUT_OF_RANGE
                    : systolic >= 140 || diastolic >= 90 ? Label.Values.OUT_OF_RANGE : Label.Values.IN_RANGE;
            feedback.setLastBloodPressure(label(bp, label));
            if (bp.has("heartRate") && bp.get("heartRate").getAsInt() > 0) {
                int rate = bp.get("heartRate").getAsInt();
                feedback.setLastHeartRate(label(bp, rate < 40 || rate > 130 ? Label.Values.VERY_OUT_OF_RANGE
                        : rate < 50 || rate > 100 ? Label.Values.OUT_OF_RANGE : Label.Values.IN_RANGE));
            }
        }
        List<JsonObject> weights = new ArrayList<>();
        for (JsonObject reading : copy(WeightRoutes.readings(member))) {
            if (!reading.get("isIrregular").getAsBoolean()) weights.add(reading);
        }
        JsonObject weight = latest(weights, "measurementTime");
        if (weight != null) {
            OffsetDateTime at = time(weight, "measurementTime");
            double pounds = weight.get("normalizedWeightLb").getAsDouble();
            boolean rose = false;
            for (JsonObject earlier : weights) {
                OffsetDateTime then = time(earlier, "measurementTime");
                if (!then.isBefore(at)) continue;
                double gain = pounds - earlier.get("normalizedWeightLb").getAsDouble();
                if ((!then.isBefore(at.minusDays(1)) && gain >= 3) || (!then.isBefore(at.minusDays(7)) && gain >= 5)) rose = true;
            }
            feedback.setLastWeight(label(weight, rose ? Label.Values.OUT_OF_RANGE : Label.Values.IN_RANGE));
        }
        responses.onNext(feedback.build());
        responses.onCompleted();
    }

    private static ReadingLabel label(JsonObject reading, Label.Values label) {
        return ReadingLabel.newBuilder().setReadingId(reading.get("id").getAsLong()).setLabel(label).build();
    }

    private static List<JsonObject> copy(List<JsonObject> readings) {
        synchronized (readings) {
            return new ArrayList<>(readings);
        }
    }

    private static JsonObject latest(List<JsonObject> readings, String timeField) {
        return readings.stream().max(Comparator.comparing(r -> time(r, timeField))).orElse(null);
    }

    private static OffsetDateTime time(JsonObject reading, String field) {
        return OffsetDateTime.parse(Json.string(reading, field));
    }
}
