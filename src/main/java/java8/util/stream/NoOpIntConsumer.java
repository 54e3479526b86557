/*
 * A stateless IntConsumer that discards every int it receives; the factory always returns the same
 * shared instance.
 */
package java8.util.stream;

import java8.util.function.IntConsumer;

public final class NoOpIntConsumer implements IntConsumer {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public static IntConsumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(int t) {
        // do nothing
    }
}
