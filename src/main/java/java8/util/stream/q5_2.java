/*
 * Stateless BinaryOperator kept as one shared instance; it joins two Node.OfDouble operands into a
 * new o5_2.f_2.a_2, built from left then right.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class q5_2 implements BinaryOperator {

    public static final q5_2 a = new q5_2();

    public static BinaryOperator lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(final Object left, final Object right) {
        return new o5_2.f_2.a_2((Node.OfDouble) left, (Node.OfDouble) right);
    }

}
