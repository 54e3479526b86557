/*
 * Accumulator that passes the stored Function, the stored BiConsumer, the container and each new
 * element to Collectors.x. Neither the container nor the element is cast, so this class imposes no
 * type of its own.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Function;

public final class FunctionAccumulator implements BiConsumer {
    public final Function function;
    public final BiConsumer consumer;

    public FunctionAccumulator(Function function, BiConsumer consumer) {
        this.function = function;
        this.consumer = consumer;
    }

    public static BiConsumer lambdaFactory$(Function function, BiConsumer consumer) {
        return new FunctionAccumulator(function, consumer);
    }

    @Override
    public void accept(Object container, Object newElement) {
        Collectors.x(function, consumer, container, newElement);
    }
}
