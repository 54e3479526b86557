/*
 * A stateless binary operator that casts both arguments to Node and joins them into a new
 * o5_2.f_2, with the left operand first and the right second.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

public final class NodePairJoiner implements BinaryOperator {
    public static final NodePairJoiner INSTANCE = new NodePairJoiner();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object one, Object two) {
        return new o5_2.f_2<>((Node) one, (Node) two);
    }
}
