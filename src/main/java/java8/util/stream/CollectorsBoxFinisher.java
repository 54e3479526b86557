/*
 * Shared stateless Function that casts its argument to Collectors$1a_ and returns the result of
 * Collectors.X on it.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class CollectorsBoxFinisher implements Function {
    public static final CollectorsBoxFinisher INSTANCE;

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object collectorsBox) {
        return Collectors.X((Collectors$1a_) collectorsBox);
    }

    static {
        // Built once, when the class loads.
        INSTANCE = new CollectorsBoxFinisher();
    }
}
