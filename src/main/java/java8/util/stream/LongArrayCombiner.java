/*
 * Shared stateless BinaryOperator that casts both operands to long[] and returns whatever
 * Collectors.s0 yields for them.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class LongArrayCombiner implements BinaryOperator {
    public static final LongArrayCombiner INSTANCE;

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object lhs, final Object rhs) {
        // If either operand is not a long[], the cast throws ClassCastException.
        return Collectors.s0((long[]) lhs, (long[]) rhs);
    }

    static {
        INSTANCE = new LongArrayCombiner();
    }
}
