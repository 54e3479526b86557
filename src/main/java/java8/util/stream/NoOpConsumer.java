/*
 * A stateless Consumer whose accept discards every argument, null included, and has no side
 * effects.
 */
package java8.util.stream;

import java8.util.function.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public static Consumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(Object t) {
        // do nothing
    }
}
