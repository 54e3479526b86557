/*
 * Shared stateless BinaryOperator that casts both operands to Collectors$1a_ and returns what
 * Collectors.W gives for them.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class CollectorsBoxCombiner implements BinaryOperator {
    public static final CollectorsBoxCombiner INSTANCE;

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object lhs, final Object rhs) {
        // An operand of any other type makes this cast throw ClassCastException.
        return Collectors.W((Collectors$1a_) lhs, (Collectors$1a_) rhs);
    }

    static {
        INSTANCE = new CollectorsBoxCombiner();
    }
}
