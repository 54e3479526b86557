/*
 * Stateless Function kept as one shared instance; apply casts its argument to long[] and returns
 * Collectors.p of that array.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class s0_2 implements Function {

    public static final s0_2 a = new s0_2();

    public static Function lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(final Object container) {
        return Collectors.p((long[]) container);
    }

}
