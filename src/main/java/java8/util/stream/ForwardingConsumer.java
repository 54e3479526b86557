/*
 * A Consumer that passes every value it accepts, unchanged, to the stored o6_2 delegate; each
 * factory call builds a new wrapper.
 */
package java8.util.stream;

import java8.util.function.Consumer;

public final class ForwardingConsumer implements Consumer {
    public final o6_2 delegate;

    public ForwardingConsumer(o6_2 delegate) {
        this.delegate = delegate;
    }

    public static Consumer lambdaFactory$(o6_2 delegate) {
        return new ForwardingConsumer(delegate);
    }

    @Override
    public void accept(Object t) {
        delegate.accept(t);
    }
}
