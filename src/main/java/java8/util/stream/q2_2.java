/*
 * Stateless BinaryOperator kept as one shared instance; apply casts both operands to Collection
 * and returns Collectors.v0(left, right).
 */
package java8.util.stream;

import java.util.Collection;

import java8.util.function.BinaryOperator;

public final class q2_2 implements BinaryOperator {

    public static final q2_2 a = new q2_2();

    public static BinaryOperator lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(final Object left, final Object right) {
        // An operand that is not a Collection throws ClassCastException before Collectors.v0 is
        // reached.
        return Collectors.v0((Collection) left, (Collection) right);
    }

}
