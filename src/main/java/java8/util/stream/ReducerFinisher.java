/*
 * Shared stateless Function that casts its argument to Collectors$1b_ and returns the value of its
 * c method.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class ReducerFinisher implements Function {
    public static final ReducerFinisher INSTANCE;

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object collectorsReducer) {
        // A null argument throws NullPointerException at this call.
        return ((Collectors$1b_) collectorsReducer).c();
    }

    static {
        INSTANCE = new ReducerFinisher();
    }
}
