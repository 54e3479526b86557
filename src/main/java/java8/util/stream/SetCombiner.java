/*
 * Shared stateless BinaryOperator that casts both operands to Set and returns Collectors.z0
 * applied to them.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BinaryOperator;

public final class SetCombiner implements BinaryOperator {
    public static final SetCombiner INSTANCE;

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object set, final Object set2) {
        // A non-Set operand throws ClassCastException.
        return Collectors.z0((Set) set, (Set) set2);
    }

    static {
        INSTANCE = new SetCombiner();
    }
}
