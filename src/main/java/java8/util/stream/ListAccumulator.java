/*
 * A stateless BiConsumer that appends each new element to the end of a List container; a list that
 * does not support add throws UnsupportedOperationException.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.BiConsumer;

public final class ListAccumulator implements BiConsumer {
    public static final ListAccumulator INSTANCE = new ListAccumulator();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(Object container, Object newElement) {
        ((List) container).add(newElement);
    }
}
