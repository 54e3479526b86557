// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.result.DataReadResponse
// from play-services-fitness, which no registry serves): the buckets and data sets of a read.
// With no Google Fit account behind the stand-in, a response holds neither.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

public class DataReadResponse {

    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;

    public DataReadResponse() {
        this.buckets = Collections.emptyList();
        this.dataSets = Collections.emptyList();
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
