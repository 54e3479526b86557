/*
 * A stateless DoubleConsumer that discards every double it receives, NaN and infinities included,
 * so a call never changes any state.
 */
package java8.util.stream;

import java8.util.function.DoubleConsumer;

public final class NoOpDoubleConsumer implements DoubleConsumer {
    public static final NoOpDoubleConsumer INSTANCE = new NoOpDoubleConsumer();

    public static DoubleConsumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(double t) {
        // do nothing
    }
}
