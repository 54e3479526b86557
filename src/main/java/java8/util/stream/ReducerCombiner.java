/*
 * Shared stateless BinaryOperator that casts both operands to Collectors$1b_ and returns the first
 * one's b applied to the second.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class ReducerCombiner implements BinaryOperator {
    public static final ReducerCombiner INSTANCE;

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object collectorsReducer, final Object collectorsReducer2) {
        // Order matters here, because the left operand is the receiver.
        return ((Collectors$1b_) collectorsReducer).b((Collectors$1b_) collectorsReducer2);
    }

    static {
        INSTANCE = new ReducerCombiner();
    }
}
