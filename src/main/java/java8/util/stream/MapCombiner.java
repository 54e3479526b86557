/*
 * Shared stateless BinaryOperator that casts both operands to Map and returns the result of
 * Collectors.F0 on them.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

public final class MapCombiner implements BinaryOperator {
    public static final MapCombiner INSTANCE;

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object map, final Object map2) {
        // The casts use raw Map types, and a non-Map operand throws ClassCastException.
        return Collectors.F0((Map) map, (Map) map2);
    }

    static {
        INSTANCE = new MapCombiner();
    }
}
