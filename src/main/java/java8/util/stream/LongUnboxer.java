/*
 * A stateless ToLongFunction that unboxes a Long to its primitive value; null throws
 * NullPointerException, and any other type throws ClassCastException.
 */
package java8.util.stream;

import java8.util.function.ToLongFunction;

public final class LongUnboxer implements ToLongFunction {
    public static final LongUnboxer INSTANCE = new LongUnboxer();

    public static ToLongFunction lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(Object value) {
        return ((Long) value).longValue();
    }
}
