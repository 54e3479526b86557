// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.HistoryClient from
// play-services-fitness, which no registry serves). It reads the account's step history from the stand-in
// Google Fit cloud (com.velvevia.stubdevice.GoogleFitCloud): a read without an account fails with
// SIGN_IN_REQUIRED, one by an account that has not granted Fit's activity scope fails as Fit does (5000, OAuth
// consent needed). An aggregate read gives a bucket per bucket duration with the steps that started in it, summed;
// a plain read gives the step deltas themselves, each with its device (or fails with NETWORK_ERROR while the cloud
// is told to fail plain reads).
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velvevia.stubdevice.GoogleFitCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    private static final int NEEDS_OAUTH_PERMISSIONS = 5000;
    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (request == null) {
            throw new NullPointerException("Must set the read request");
        }
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        // Only Fit's activity read scope is checked here, whatever the request reads, while Google
        // Fit checks the scopes of the requested data types.
        if (!GoogleSignIn.hasPermissions(account, new Scope("https://www.googleapis.com/auth/fitness.activity.read"))) {
            return Tasks.forException(new ApiException(new Status(NEEDS_OAUTH_PERMISSIONS)));
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<GoogleFitCloud.Steps> history = GoogleFitCloud.history(account.getEmail() != null ? account.getEmail() : String.valueOf(account.getAccount()));
        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> dataSets = new ArrayList<>();
        if (!request.getAggregatedDataSources().isEmpty()) {
            // Only the first aggregated source is read, so each bucket holds one data set; Google
            // Fit gives a data set for each aggregate in the request.
            DataSource source = request.getAggregatedDataSources().get(0);
            long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
            for (long from = start; from < end; from += size) {
                long to = Math.min(from + size, end);
                int sum = 0;
                long first = Long.MAX_VALUE;
                long last = Long.MIN_VALUE;
                for (GoogleFitCloud.Steps steps : history) {
                    if (steps.start() >= from && steps.start() < to) {
                        sum += steps.steps();
                        first = Math.min(first, steps.start());
                        last = Math.max(last, steps.end());
                    }
                }
                List<DataPoint> points = new ArrayList<>();
                if (sum > 0) points.add(point(source, first, last, sum));
                buckets.add(new Bucket(from, to, List.of(new DataSet(source, points))));
            }
        } else {
            if (GoogleFitCloud.plainReadFails()) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR)));
            }
            for (DataType type : request.getDataTypes()) {
                DataSource source = new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED)
                        .setAppPackageName("com.google.android.gms").build();
                List<DataPoint> points = new ArrayList<>();
                for (GoogleFitCloud.Steps steps : history) {
                    if (type.equals(DataType.TYPE_STEP_COUNT_DELTA) && steps.start() >= start && steps.end() <= end) {
                        points.add(point(new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_RAW)
                                .setDevice(steps.device()).build(), steps.start(), steps.end(), steps.steps()));
                    }
                }
                dataSets.add(new DataSet(source, points));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets, dataSets));
    }

    private static DataPoint point(DataSource source, long start, long end, int steps) {
        return new DataPoint(source, TimeUnit.MILLISECONDS.toNanos(start), TimeUnit.MILLISECONDS.toNanos(end),
                Map.of(Field.FIELD_STEPS, new Value(Field.FORMAT_INT32, steps)));
    }
}
