/*
 * Stateless ObjIntConsumer kept as one shared instance; accept casts the container to long[] and
 * forwards it, with the int value, to s4_2.G.
 */
package java8.util.stream;

import java8.util.function.ObjIntConsumer;

public final class q4_2 implements ObjIntConsumer {

    public static final q4_2 a = new q4_2();

    public static ObjIntConsumer lambdaFactory$() {
        return a;
    }

    @Override
    public void accept(final Object container, final int value) {
        s4_2.G((long[]) container, value);
    }

}
