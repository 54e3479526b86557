/*
 * Stateless BinaryOperator kept as one shared instance; apply casts both operands to long[] and
 * returns Collectors.o(left, right).
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class r0_2 implements BinaryOperator {

    public static final r0_2 a = new r0_2();

    public static BinaryOperator lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(final Object left, final Object right) {
        // An operand that is not a long[] throws ClassCastException.
        return Collectors.o((long[]) left, (long[]) right);
    }

}
