/*
 * Shared stateless IntFunction that maps an int to its boxed Integer.
 */
package java8.util.stream;

import java8.util.function.IntFunction;

public final class IntToObjectBoxer implements IntFunction {
    public static final IntToObjectBoxer INSTANCE;

    public static IntFunction lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final int n) {
        // Autoboxed through Integer.valueOf, so apply(5) returns Integer 5.
        return n;
    }

    static {
        INSTANCE = new IntToObjectBoxer();
    }
}
