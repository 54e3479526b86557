/*
 * Accumulator built from a BiConsumer and a Function: each accept passes both, with the container
 * and the new element, to Collectors.H. Neither the container nor the element is cast here, so any
 * type check is left to H.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Function;

public final class MappingAccumulator implements BiConsumer {
    public final BiConsumer accumulator;
    public final Function finisher;

    public MappingAccumulator(BiConsumer accumulator, Function finisher) {
        this.accumulator = accumulator;
        this.finisher = finisher;
    }

    public static BiConsumer lambdaFactory$(BiConsumer accumulator, Function finisher) {
        return new MappingAccumulator(accumulator, finisher);
    }

    @Override
    public void accept(Object container, Object newElement) {
        Collectors.H(accumulator, finisher, container, newElement);
    }
}
