/*
 * A stateless LongFunction that returns its long argument autoboxed as a Long; for example, 5
 * becomes Long.valueOf(5).
 */
package java8.util.stream;

import java8.util.function.LongFunction;

public final class LongBoxer implements LongFunction {
    public static final LongBoxer INSTANCE = new LongBoxer();

    public static LongFunction lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(long i) {
        return i;
    }
}
