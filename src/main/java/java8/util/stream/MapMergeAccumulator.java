/*
 * Accumulator for a plain Map container: each accept passes the key mapper, the value mapper, the
 * merger, the container and the new element to Collectors.y0. It matches the ConcurrentMap
 * accumulator except for the container's type.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;

public final class MapMergeAccumulator implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;
    public final BinaryOperator merger;

    public MapMergeAccumulator(Function keyMapper, Function valueMapper, BinaryOperator merger) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.merger = merger;
    }

    public static BiConsumer lambdaFactory$(Function keyMapper, Function valueMapper, BinaryOperator merger) {
        return new MapMergeAccumulator(keyMapper, valueMapper, merger);
    }

    @Override
    public void accept(Object container, Object newElement) {
        // Only the container is cast; a container that is not a Map throws ClassCastException
        // before y0 runs.
        Collectors.y0(keyMapper, valueMapper, merger, (Map) container, newElement);
    }
}
