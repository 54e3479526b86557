/*
 * Wraps a Collector as a Supplier: each get passes the stored collector to Collectors.Q and
 * returns its result, and each factory call builds a new wrapper.
 */
package java8.util.stream;

import java8.util.function.Supplier;

public final class CollectorSupplier implements Supplier {
    public final Collector collector;

    public CollectorSupplier(Collector collector) {
        this.collector = collector;
    }

    public static Supplier lambdaFactory$(Collector collector) {
        return new CollectorSupplier(collector);
    }

    @Override
    public Object get() {
        return Collectors.Q(collector);
    }
}
