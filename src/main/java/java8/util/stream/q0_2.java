/*
 * BiConsumer holding a ToIntFunction; accept forwards the mapper, the container cast to long[],
 * and the element to Collectors.n.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToIntFunction;

public final class q0_2 implements BiConsumer {

    public final ToIntFunction a;

    public q0_2(final ToIntFunction mapper) {
        this.a = mapper;
    }

    public static BiConsumer lambdaFactory$(final ToIntFunction mapper) {
        return new q0_2(mapper);
    }

    @Override
    public void accept(final Object container, final Object element) {
        // A container that is not a long[] throws ClassCastException.
        Collectors.n(a, (long[]) container, element);
    }

}
