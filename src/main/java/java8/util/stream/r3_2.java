/*
 * Stateless DoubleBinaryOperator returning Math.max of its two operands; a NaN operand yields NaN,
 * and 0.0 counts as larger than -0.0.
 */
package java8.util.stream;

import java8.util.function.DoubleBinaryOperator;

public final class r3_2 implements DoubleBinaryOperator {

    public static final r3_2 a = new r3_2();

    public static DoubleBinaryOperator lambdaFactory$() {
        return a;
    }

    @Override
    public double applyAsDouble(final double left, final double right) {
        return Math.max(left, right);
    }

}
