/*
 * Accumulator for a ConcurrentMap container: each accept passes the key mapper, the value mapper,
 * the merger, the container and the new element to Collectors.w0. The three functions are set once
 * in the constructor and reused unchanged for every element.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;

public final class ConcurrentMapMergeAccumulator implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;
    public final BinaryOperator merger;

    public ConcurrentMapMergeAccumulator(Function keyMapper, Function valueMapper, BinaryOperator merger) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.merger = merger;
    }

    public static BiConsumer lambdaFactory$(Function keyMapper, Function valueMapper, BinaryOperator merger) {
        return new ConcurrentMapMergeAccumulator(keyMapper, valueMapper, merger);
    }

    @Override
    public void accept(Object container, Object newElement) {
        // Only the container is cast; the element is passed as is.
        Collectors.w0(keyMapper, valueMapper, merger, (ConcurrentMap) container, newElement);
    }
}
