/*
 * A stateless Consumer that discards each object passed to it; the factory always returns the same
 * shared instance.
 */
package java8.util.stream;

import java8.util.function.Consumer;

public final class NoOpObjectConsumer implements Consumer {
    public static final NoOpObjectConsumer INSTANCE = new NoOpObjectConsumer();

    public static Consumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(Object t) {
        // do nothing
    }
}
