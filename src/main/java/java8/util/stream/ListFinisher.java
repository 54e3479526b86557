/*
 * Shared stateless Function that casts its argument to List and returns Collectors.B0 applied to
 * it.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.Function;

public final class ListFinisher implements Function {
    public static final ListFinisher INSTANCE;

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object list) {
        // A non-List argument throws ClassCastException.
        return Collectors.B0((List) list);
    }

    static {
        INSTANCE = new ListFinisher();
    }
}
