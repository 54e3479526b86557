/*
 * Adapts a Sink to IntConsumer, forwarding every int it accepts to the wrapped sink unchanged.
 */
package java8.util.stream;

import java8.util.function.IntConsumer;

public final class IntSinkForwarder implements IntConsumer {
    public final Sink sink;

    public IntSinkForwarder(final Sink sink) {
        this.sink = sink;
    }

    /**
     * Returns a new forwarder on every call.
     */
    public static IntConsumer lambdaFactory$(final Sink sink) {
        return new IntSinkForwarder(sink);
    }

    @Override
    public void accept(final int value) {
        this.sink.accept(value);
    }
}
