package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BinaryOperator;

/**
 * Turns a BiConsumer into a BinaryOperator that accumulates into and returns the left operand.
 */
public final class ConsumerMerger implements BinaryOperator {
    public final BiConsumer consumer;

    public ConsumerMerger(final BiConsumer consumer) {
        this.consumer = consumer;
    }

    public static BinaryOperator lambdaFactory$(final BiConsumer biConsumer) {
        return new ConsumerMerger(biConsumer);
    }

    /**
     * The left operand doubles as the result, so it must be a mutable container that the consumer
     * accumulates into.
     */
    @Override
    public Object apply(final Object o, final Object o2) {
        this.consumer.accept(o, o2);
        return o;
    }
}
