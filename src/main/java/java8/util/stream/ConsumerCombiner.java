/*
 * Turns a BiConsumer into a BinaryOperator: apply lets the consumer fold the right argument into
 * the left one, then returns the left.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;

public final class ConsumerCombiner implements BinaryOperator {
    public final BiConsumer consumer;

    public ConsumerCombiner(BiConsumer consumer) {
        this.consumer = consumer;
    }

    public static BinaryOperator lambdaFactory$(BiConsumer consumer) {
        return new ConsumerCombiner(consumer);
    }

    @Override
    public Object apply(Object left, Object right) {
        consumer.accept(left, right);
        // The result is the left object itself, so the consumer must change it in place; a change
        // made only to right does not show up in the result.
        return left;
    }
}
