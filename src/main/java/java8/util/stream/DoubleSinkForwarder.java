/*
 * Adapts a Sink to DoubleConsumer, so each double accepted is handed straight to the wrapped sink.
 */
package java8.util.stream;

import java8.util.function.DoubleConsumer;

public final class DoubleSinkForwarder implements DoubleConsumer {
    public final Sink sink;

    public DoubleSinkForwarder(final Sink sink) {
        this.sink = sink;
    }

    /**
     * A new wrapper is built on each call.
     */
    public static DoubleConsumer lambdaFactory$(final Sink sink) {
        return new DoubleSinkForwarder(sink);
    }

    @Override
    public void accept(final double n) {
        this.sink.accept(n);
    }
}
