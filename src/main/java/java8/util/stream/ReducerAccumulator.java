/*
 * Shared stateless BiConsumer that casts its first argument to Collectors$1b_ and calls its a
 * method with the second argument.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

public final class ReducerAccumulator implements BiConsumer {
    public static final ReducerAccumulator INSTANCE;

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    /**
     * The element itself is passed on without a cast.
     */
    @Override
    public void accept(final Object collectorsReducer, final Object o) {
        ((Collectors$1b_) collectorsReducer).a(o);
    }

    static {
        INSTANCE = new ReducerAccumulator();
    }
}
