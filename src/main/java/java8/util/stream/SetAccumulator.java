/*
 * A stateless BiConsumer that adds each element to a Set container; duplicates leave the set
 * unchanged, because Set.add ignores an element equal to one already present.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BiConsumer;

public final class SetAccumulator implements BiConsumer {
    public static final SetAccumulator INSTANCE = new SetAccumulator();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(Object container, Object newElement) {
        ((Set) container).add(newElement);
    }
}
