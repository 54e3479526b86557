/*
 * Wraps a Sink as a DoubleConsumer that passes each value to that sink unchanged.
 */
package java8.util.stream;

import java8.util.function.DoubleConsumer;

public final class DoubleSinkRelay implements DoubleConsumer {
    /**
     * Set once, so a relay always feeds the same sink.
     */
    public final Sink sink;

    public DoubleSinkRelay(final Sink sink) {
        this.sink = sink;
    }

    public static DoubleConsumer lambdaFactory$(final Sink sink) {
        return new DoubleSinkRelay(sink);
    }

    @Override
    public void accept(final double n) {
        this.sink.accept(n);
    }
}
