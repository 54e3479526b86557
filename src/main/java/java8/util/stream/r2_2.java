/*
 * Consumer that binds a BiConsumer and a fixed value; accept forwards the BiConsumer, that value
 * and the incoming element to Collectors.I.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public final class r2_2 implements Consumer {

    public final BiConsumer a;
    public final Object b;

    public r2_2(final BiConsumer consumer, final Object value) {
        this.a = consumer;
        this.b = value;
    }

    public static Consumer lambdaFactory$(final BiConsumer consumer, final Object value) {
        return new r2_2(consumer, value);
    }

    @Override
    public void accept(final Object t) {
        // b stays the same across calls; only t changes.
        Collectors.I(a, b, t);
    }

}
