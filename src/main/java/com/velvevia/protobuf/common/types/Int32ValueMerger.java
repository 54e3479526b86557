/*
 * Merges two Int32Value messages: the second's value wins unless zero, so merging 0 into 5 keeps
 * 5.
 */
package com.velvevia.protobuf.common.types;

import com.google.protobuf.Int32Value;

public final class Int32ValueMerger {

    public static Int32Value mergeInt32Values(Int32Value target,
                                              Int32Value int32Value) {
        return Int32Value.newBuilder(target).mergeFrom(int32Value).buildPartial();
    }
}
