/*
 * BiConsumer that captures a Function, a Supplier and a BiConsumer; accept casts its first
 * argument to ConcurrentMap and forwards all three captured values, the map and the element to
 * Collectors.B.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BiConsumer;
import java8.util.function.Function;
import java8.util.function.Supplier;

public final class r1_2 implements BiConsumer {

    public final Function a;
    public final Supplier b;
    public final BiConsumer c;

    public r1_2(final Function function, final Supplier supplier, final BiConsumer consumer) {
        this.a = function;
        this.b = supplier;
        this.c = consumer;
    }

    /**
     * Each call builds a fresh instance bound to the three given functions, kept in fields a, b
     * and c in that order.
     */
    public static BiConsumer lambdaFactory$(final Function function, final Supplier supplier, final BiConsumer consumer) {
        return new r1_2(function, supplier, consumer);
    }

    @Override
    public void accept(final Object map, final Object element) {
        Collectors.B(a, b, c, (ConcurrentMap) map, element);
    }

}
