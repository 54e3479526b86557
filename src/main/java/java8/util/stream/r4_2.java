/*
 * Stateless BiConsumer kept as one shared instance; accept casts both arguments to long[] and
 * passes them, left first, to s4_2.H.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

public final class r4_2 implements BiConsumer {

    public static final r4_2 a = new r4_2();

    public static BiConsumer lambdaFactory$() {
        return a;
    }

    @Override
    public void accept(final Object left, final Object right) {
        s4_2.H((long[]) left, (long[]) right);
    }

}
