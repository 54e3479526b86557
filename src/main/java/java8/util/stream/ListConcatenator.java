/*
 * A stateless binary operator that combines two List containers: it casts both to List and returns
 * what Collectors.x0 gives for them.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.BinaryOperator;

public final class ListConcatenator implements BinaryOperator {
    public static final ListConcatenator INSTANCE = new ListConcatenator();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object one, Object two) {
        return Collectors.x0((List) one, (List) two);
    }
}
