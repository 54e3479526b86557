/*
 * Merges two Timestamps: each nonzero seconds or nanos field of the second overrides the first's.
 */
package com.velvevia.protobuf.common.types;

import com.google.protobuf.Timestamp;

public final class TimestampMerger {

    public static Timestamp mergeTimestamps(Timestamp target,
                                            Timestamp timestamp) {
        return Timestamp.newBuilder(target).mergeFrom(timestamp).buildPartial();
    }
}
