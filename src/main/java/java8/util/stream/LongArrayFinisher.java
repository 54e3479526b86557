/*
 * Shared stateless Function that casts its argument to long[] and returns Collectors.t0 of that
 * array.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class LongArrayFinisher implements Function {
    public static final LongArrayFinisher INSTANCE;

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object array) {
        return Collectors.t0((long[]) array);
    }

    static {
        // Created once, when the class loads.
        INSTANCE = new LongArrayFinisher();
    }
}
