/*
 * Consumer that captures a StreamSpliterators.d_2 owner and a downstream Consumer; accept passes
 * both, plus the element, to the static StreamSpliterators.d_2.a.
 */
package java8.util.stream;

import java8.util.function.Consumer;

public final class p6_2 implements Consumer {

    public final StreamSpliterators.d_2 a;
    public final Consumer b;

    public p6_2(final StreamSpliterators.d_2 owner, final Consumer consumer) {
        this.a = owner;
        this.b = consumer;
    }

    public static Consumer lambdaFactory$(final StreamSpliterators.d_2 owner, final Consumer consumer) {
        return new p6_2(owner, consumer);
    }

    @Override
    public void accept(final Object t) {
        // The arguments go in the order owner, consumer, element.
        StreamSpliterators.d_2.a(a, b, t);
    }

}
