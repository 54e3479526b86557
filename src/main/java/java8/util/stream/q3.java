/*
 * Stateless DoubleBinaryOperator returning Math.min of its two operands; a NaN operand yields NaN,
 * and -0.0 counts as smaller than 0.0.
 */
package java8.util.stream;

import java8.util.function.DoubleBinaryOperator;

public final class q3 implements DoubleBinaryOperator {

    public static final q3 a = new q3();

    public static DoubleBinaryOperator lambdaFactory$() {
        return a;
    }

    @Override
    public double applyAsDouble(final double left, final double right) {
        return Math.min(left, right);
    }

}
