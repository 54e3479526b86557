package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;

/**
 * Turns a BiConsumer into a BinaryOperator that accumulates into and returns the left operand.
 */
public final class ConsumerReducer implements BinaryOperator {
    public final BiConsumer consumer;

    public ConsumerReducer(final BiConsumer consumer) {
        this.consumer = consumer;
    }

    public static BinaryOperator lambdaFactory$(final BiConsumer biConsumer) {
        return new ConsumerReducer(biConsumer);
    }

    /**
     * Returning the left operand lets an in-place BiConsumer serve as a combiner; the right
     * operand is never returned.
     */
    @Override
    public Object apply(final Object o, final Object o2) {
        this.consumer.accept(o, o2);
        return o;
    }
}
