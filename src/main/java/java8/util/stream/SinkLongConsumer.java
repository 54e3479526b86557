/*
 * A LongConsumer that passes each long it receives, unchanged, to the accept method of the stored
 * Sink; each factory call builds a new wrapper.
 */
package java8.util.stream;

import java8.util.function.LongConsumer;

public final class SinkLongConsumer implements LongConsumer {
    public final Sink sink;

    public SinkLongConsumer(Sink sink) {
        this.sink = sink;
    }

    public static LongConsumer lambdaFactory$(Sink sink) {
        return new SinkLongConsumer(sink);
    }

    @Override
    public void accept(long t) {
        sink.accept(t);
    }
}
